/*
 * Shows one category as a list row with a background image, its name, its total and completed
 * action counts, and a progress ring. The layout is inflated into the view itself, its children
 * are bound into the underscore fields, and setObject fills them from a CategoryModel.
 */
package com.zenvovan.timemachineandroid.views.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.InjectView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.models.CategoryModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.views.TMBaseView;

public class CategoryListItemView extends TMBaseView {

    @InjectView(R.id.category_list_item_background_riv)
    RoundedImageView _backgroundRiv;

    @InjectView(R.id.category_list_item_title_tv)
    TextView _titleTv;

    @InjectView(R.id.category_list_item_total_actions_tv)
    TextView _totalActionsTv;

    @InjectView(R.id.category_list_item_actions_completed_tv)
    TextView _actionsCompletedTv;

    @InjectView(R.id.category_list_item_progress)
    CircularProgressView _progressView;

    public CategoryListItemView(Context context) {
        super(context);
    }

    @Override
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_item_category, this);
    }

    public void setObject(CategoryModel category) {
        String backgroundImgUrl = category.getBackgroundImageUrl();
        // A URL that is null or at most three characters long is not loaded, so the image view
        // keeps whatever it already showed.
        if (backgroundImgUrl != null && backgroundImgUrl.length() > 3) {
            TMImageLoader.displayRectangularImage(_backgroundRiv, backgroundImgUrl);
        }

        _titleTv.setText(category.name);

        int totalActionsCount = category.getTotalChallengesCount();
        // Only a count of exactly 1 takes the singular, so 0 gives "0 Actions" and 1 gives "1
        // Action".
        String actionsLabel = totalActionsCount == 1 ? "Action" : "Actions";
        _totalActionsTv.setText(totalActionsCount + " " + actionsLabel);

        String completedActionsString = category.getCompletedChallengesCount() + " of " + category.getTotalChallengesCount() + " completed";
        _actionsCompletedTv.setText(completedActionsString);

        float percentComplete = 0;
        // The guard keeps a category with no challenges at 0 instead of dividing by zero. With 2
        // of 5 completed the value is 0.4, which is a fraction and not a percentage.
        if (category.getTotalChallengesCount() > 0) {
            percentComplete = ((float) category.getCompletedChallengesCount() / category.getTotalChallengesCount());
        }
        _progressView.setProgress(percentComplete);
    }
}
