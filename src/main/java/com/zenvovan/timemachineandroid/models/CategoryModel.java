package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.zenvovan.timemachineandroid.models.helpers.ImageContainer;
import com.zenvovan.timemachineandroid.views.category.CategoryListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Challenge category. The server sends it inside each challenge; the campaign builds its own
 * copies that hold the challenges.
 */
public class CategoryModel extends TMBaseModel {
    public Integer id;
    public String name;

    @SerializedName("background_image")
    private ImageContainer backgroundImage;

    /**
     * Null until filled by CampaignModel.setCategoriesFromChallenges.
     */
    public List<ChallengeModel> challenges;


    public CategoryModel() {
    }

    /**
     * Copies the name and image of source (which may be null) under the given id, with an empty
     * challenge list.
     */
    CategoryModel(Integer id, CategoryModel source) {
        this.id = id;
        if(source != null) {
            this.name = source.name;
            this.backgroundImage = source.backgroundImage;
        }
        this.challenges = new ArrayList<>();
    }

    public String getBackgroundImageUrl() {
        return (backgroundImage == null) ? null : backgroundImage.getImageUrl();
    }

    public int getTotalChallengesCount() {
        return (challenges == null) ? 0 : challenges.size();
    }

    public int getCompletedChallengesCount() {
        int completed = 0;
        if(challenges != null) {
            for(ChallengeModel challenge : challenges) {
                if(challenge.isCompleted()) completed++;
            }
        }
        return completed;
    }


    @Override
    public View configureListViewItem(Context context, View convertView, Integer position) {
        CategoryListItemView itemView;

        if((convertView != null) && (convertView instanceof CategoryListItemView)) {
            itemView = (CategoryListItemView) convertView;
        } else {
            itemView = new CategoryListItemView(context);
        }

        itemView.setObject(this);
        return itemView;
    }
}
