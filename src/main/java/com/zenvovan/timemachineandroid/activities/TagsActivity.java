/*
 * Screen that lists the tags passed in by a caller, lets the user remove any of them after a
 * confirmation dialog, and returns the remaining list. show() starts it for a result with the list
 * under TAG_KEY and request code 243. initialize() reads that list back, builds one TagView per
 * entry in the same order, and hides the action bar. The list and the container's children are
 * kept in the same order, so a view's child index is also its position in the list.
 * doneButtonPressed() sends the edited list back under the same key with RESULT_OK.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.views.tags.TagView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class TagsActivity extends TMBaseActivity {

    /////////////////////////////////////////////////////////////////////////////////////////
    // Class constants
    /////////////////////////////////////////////////////////////////////////////////////////

    public static final int TAGS_REQUEST_CODE = 243;
    /**
     * Key for the tag list in both the starting intent and the result intent.
     */
    public static final String TAG_KEY = "tags";

    /////////////////////////////////////////////////////////////////////////////////////////
    // data
    /////////////////////////////////////////////////////////////////////////////////////////

    private ArrayList<String> _tags;

    /////////////////////////////////////////////////////////////////////////////////////////
    // view injected
    /////////////////////////////////////////////////////////////////////////////////////////

    @InjectView(R.id.hashtag_linear_layout)
    LinearLayout _hashTagLinearLayout;

    /////////////////////////////////////////////////////////////////////////////////////////
    // static methods
    /////////////////////////////////////////////////////////////////////////////////////////

    public static void show(final Activity parent, final ArrayList<String> tags) {
        Intent intent = new Intent(parent, TagsActivity.class);
        // The list travels in the intent, so the edits reach the caller through the result intent.
        intent.putStringArrayListExtra(TAG_KEY, tags);
        parent.startActivityForResult(intent, TAGS_REQUEST_CODE);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // TMBaseActivity implementation
    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_tags);
    }

    @Override
    protected void initialize(final Context context) {
        _tags = getIntent().getStringArrayListExtra(TAG_KEY);
        // Views are added in list order, which is what lets the removal dialog use a child index
        // as a list index.
        setupTagViews(_tags);
        hideActionBar();
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // internal
    /////////////////////////////////////////////////////////////////////////////////////////

    private void setupTagViews(List<String> tagStrings) {
        // An empty list adds no views; the done button then returns an empty list.
        for(final String tagString : tagStrings) {
            TagView tagView = new TagView(this);
            tagView.populate(tagString);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    new AlertDialog.Builder(TagsActivity.this)
                            .setMessage(getResources().getString(R.string.remove_tag_warning))
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The index is looked up when Yes is pressed, not when the
                                    // view was added, so it stays correct after earlier removals;
                                    // for example, with tags a, b, c, removing b leaves a and c,
                                    // c's view becomes child 1, and a later _tags.remove(1)
                                    // removes c.
                                    int index = _hashTagLinearLayout.indexOfChild(v);
                                    _tags.remove(index);
                                    // The list entry is removed before the view, and both at the
                                    // same index, so the two stay in step; index is an int, so
                                    // remove(int) removes by position.
                                    _hashTagLinearLayout.removeView(v);
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // User cancelled the dialog
                                }
                            }).show();
                }});
            _hashTagLinearLayout.addView(tagView);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // Click methods
    /////////////////////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.done_button)
    @DebugLog
    void doneButtonPressed() {
        // Returns _tags even when nothing was removed; calling finish right after setResult
        // delivers it to the caller's onActivityResult.
        Intent result = new Intent();
        result.putStringArrayListExtra(TAG_KEY, _tags);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
