/*
 * Shows one row of a grid of square images. populate turns up to cols activities into ImageViews
 * whose size comes from the screen width divided by cols. Each ImageView loads the activity's
 * image and, when tapped, posts an ActivityGridCellOnTapEvent for that activity on _bus. ImageGrid
 * sets cols before it calls populate.
 */
package com.zenvovan.timemachineandroid.views.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.events.ActivityGridCellOnTapEvent;
import com.zenvovan.timemachineandroid.models.ActivityModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.Utils;
import com.zenvovan.timemachineandroid.views.TMBaseView;

import java.util.List;

import javax.inject.Inject;

public class ImageGridRow extends TMBaseView {
    @InjectView(R.id.image_row_layout)
    LinearLayout _rowLayout;
    @Inject
    Bus _bus;

    /**
     * Controls both the cap on cells per row and the cell size, so it must be set before populate.
     * A value of zero adds no cells, because the loop never runs.
     */
    public int cols = 3; //todo constant

    public ImageGridRow(Context context) {
        super(context);
    }

    public ImageGridRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageGridRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_grid_row, this);
        // _bus is read only when a cell is tapped, not when the listener is created.
        TMApp.injectView(this);
    }

    public void populate(List<ActivityModel> media) {
        // The loop stops at whichever is smaller, cols or the list size. A short last row from
        // ImageGrid gets fewer cells, and items past cols are ignored.
        for (int i = 0; i < cols && i < media.size(); i++) {
            ActivityModel model = media.get(i);
            addImage(model);
        }
    }

    private void addImage(ActivityModel activity) {
        ImageView imageView = new ImageView(getContext());
        TMImageLoader.displayRectangularImage(imageView, activity.imageUrl);

        //because were using our own screen width instead of using wrap_content
        float screenWidth = Utils.getScreenWidth(getContext());
        // The cell's width and height are both the screen width divided by cols, truncated. For
        // example, a width of 1080 with 3 columns gives 360 by 360, so a full row spans the
        // screen.
        int imgViewHeight = (int)(screenWidth / cols);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgViewHeight, imgViewHeight);
        imageView.setLayoutParams(layoutParams);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this cell's activity, so every tap reports the model it
                // was built from.
                _bus.post(new ActivityGridCellOnTapEvent(activity));
            }
        });

        _rowLayout.addView(imageView);
    }
}
