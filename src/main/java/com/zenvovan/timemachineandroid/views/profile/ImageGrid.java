/*
 * Lays out a list of activities as a grid by cutting it into rows of _cols items. Each row becomes
 * a new ImageGridRow, which gets the column count and its slice of the list, and is then appended
 * to _imageGrid, so _imageGrid must be bound before populate runs.
 */
package com.zenvovan.timemachineandroid.views.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.models.ActivityModel;
import com.zenvovan.timemachineandroid.views.TMBaseView;

import java.util.List;

public class ImageGrid extends TMBaseView {
    @InjectView(R.id.grid_linear_layout)
    LinearLayout _imageGrid;

    private int _cols = 3; //todo constant

    public ImageGrid(Context context) {
        super(context);
    }

    public ImageGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_image_grid, this);
    }

    public void populate(List<ActivityModel> media) {
        // The row count is rounded up: 7 items in 3 columns give 2 full rows plus a remainder of
        // 1, so 3 rows. An empty list gives 0 rows and adds nothing.
        int numRows = media.size() / _cols;
        int remainder = media.size() % _cols;
        if (remainder != 0){
            numRows++;
        }

        for (int i = 0; i < numRows; i++) {
            ImageGridRow gridRow = new ImageGridRow(getContext());
            gridRow.cols = _cols;
            int startIdx = i * _cols;
            int endIdx = startIdx + _cols;

            //todo there has to be a better way to handle last row
            //if itll be out of range cap it
            if(endIdx >= media.size())
                endIdx = media.size();
            // For the last row of 7 items, startIdx is 6 and endIdx is capped from 9 down to 7, so
            // the slice holds one item. subList is a view on media, not a copy.
            List<ActivityModel> sublist = media.subList(startIdx, endIdx);
            gridRow.populate(sublist);
            // Rows are only ever appended and nothing is removed, so a second populate call adds
            // its rows after the existing ones.
            _imageGrid.addView(gridRow);
        }
    }
}
