/*
 * Feeds a list of models to an AdapterView, letting each model build its own row view with an
 * optional options id. When the empty view is enabled and the list is empty, it reports a single
 * row holding an EmptyListView with the configured text instead. setObjects replaces the list and
 * triggers a refresh.
 */
package com.zenvovan.timemachineandroid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvovan.timemachineandroid.models.TMBaseModel;
import com.zenvovan.timemachineandroid.views.EmptyListView;

import java.util.List;

public class GenericListAdapter<T extends TMBaseModel> extends BaseAdapter {

    private Context _context;
    private List<T> _objects;
    private Integer _optionsId;
    boolean emptyViewEnabled = false;
    boolean emptyViewDarkText = false;
    String emptyViewText = "Nothing here!";


    public GenericListAdapter(Context context) {
        // 0 is used as the options id when none is given.
        this(context, 0);
    }

    public GenericListAdapter(Context context, Integer optionsId) {
        this._context = context;
        this._optionsId = optionsId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, and an empty list with the empty view enabled counts as
        // one row. In every other case the list size is used.
        return _objects == null ? 0 : shouldShowEmptyView() ? 1 : _objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v ;
        if(shouldShowEmptyView()) {
            EmptyListView emptyListView  = new EmptyListView(_context);
            v = emptyListView;
            emptyListView.setText(emptyViewText, emptyViewDarkText);
        } else {
            TMBaseModel obj = _objects.get(position);
            // The recycled convertView and _optionsId are handed to the model, and the view it
            // returns is used as is.
            v = obj.configureListViewItem(_context, convertView, _optionsId);
        }
        return v;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public TMBaseModel getItem(int position) {
        return _objects.get(position);
    }

    public void setObjects(List<T> objects) {
        // The list is kept by reference, so later changes to it appear only after another
        // notifyDataSetChanged.
        _objects = objects;
        notifyDataSetChanged();
    }

    private boolean shouldShowEmptyView() {
        return emptyViewEnabled && _objects.size() == 0;
    }

    /**
     * Takes effect on the next count or view request; a list already on screen needs setObjects or
     * notifyDataSetChanged to redraw.
     */
    public void enableEmptyView(String text, boolean darkText) {
        this.emptyViewText = text;
        this.emptyViewEnabled = true;
        this.emptyViewDarkText = darkText;
    }
}
