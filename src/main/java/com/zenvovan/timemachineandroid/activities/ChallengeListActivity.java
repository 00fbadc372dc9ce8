/*
 * Lists the challenges of one category inside a campaign and opens the detail screen for the
 * challenge the user taps. The campaign travels through TMApp.dataManager and the category id
 * travels as an intent extra. setCampaign uses that id to find the category, then either shows its
 * prefetched challenges or loads the campaign again. Pull-to-refresh and the bus handler
 * onCampaignLoaded both lead back into setCampaign, and a karma-click event closes the screen.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.adapters.GenericListAdapter;
import com.zenvovan.timemachineandroid.events.KarmaClickedEvent;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.CategoryModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

import hugo.weaving.DebugLog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class ChallengeListActivity extends TMBaseActivity implements AdapterView.OnItemClickListener
{

    /**
     * Intent extra key shared by show, which writes the category id, and initialize, which reads
     * it.
     */
    private static String KEY_CategoryID = "category_id";

    @InjectView(R.id.activity_challenge_list_refreshview)
    SwipeRefreshLayout _refreshControl;
    @InjectView(R.id.activity_challenge_list_listview)
    ListView _challengeList;
    @InjectView(R.id.activity_challenge_list_stats)
    CampaignListItemView _statsView;


    private GenericListAdapter _challengeListAdapter;
    private CampaignModel _campaign;
    private int _categoryId;

    /**
     * Starts the screen with clearTop set to false, so a new instance is placed on top of the
     * current one.
     */
    public static void show(Activity parent, CampaignModel campaign, int categoryId)
    {
        show(parent, campaign, categoryId, false);
    }

    /**
     * With clearTop set, FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities above an
     * existing ChallengeListActivity in the task instead of stacking a second one.
     */
    public static void show(Activity parent, CampaignModel campaign, int categoryId, boolean clearTop)
    {
        Intent intent = new Intent(parent, ChallengeListActivity.class);
        if (clearTop)
        {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The campaign is stored before startActivity because initialize reads it from
        // dataManager; only the category id goes into the intent.
        TMApp.dataManager.setCampaign(campaign);
        intent.putExtra(KEY_CategoryID, categoryId);
        parent.startActivity(intent);
    }

    @Override
    @DebugLog
    protected void inflate()
    {
        setContentView(R.layout.activity_challenge_list);
    }

    @Override
    protected void initialize(Context context)
    {
        CampaignModel campaign = TMApp.dataManager.getCampaign();
        // Stops here instead of letting setCampaign dereference a missing campaign.
        if(campaign == null) throw new IllegalArgumentException("Campaign cannot be null at this point");
        setupTMActionBar(campaign.name);

        _refreshControl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadData(_campaign);
            }
        });

        _challengeListAdapter = new GenericListAdapter<>(context);
        _challengeList.setAdapter(_challengeListAdapter);
        _challengeList.setOnItemClickListener(this);


        // Defaults to -1 when the intent has no category id, and that value is still looked up in
        // setCampaign.
        _categoryId = getIntent().getIntExtra(KEY_CategoryID, -1);

        setCampaign(campaign);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter is filled with the category's challenges, so every row is a ChallengeModel.
        ChallengeModel challenge = (ChallengeModel) parent.getAdapter().getItem(position);
        ChallengeDetailActivity.show(this, _campaign, challenge);
    }

    /**
     * Updates the title and stats header, then finds the category by _categoryId. A null category
     * logs an error, shows a toast and leaves the list as it was. Otherwise the category's
     * challenges pick one of three cases: null starts a load with the HUD showing, an empty list
     * shows a toast, and a non-empty list goes to the adapter, so a category with 7 challenges
     * shows 7 rows.
     */
    private void setCampaign(CampaignModel campaign)
    {
        _campaign = campaign;
        getSupportActionBar().setTitle(campaign.name);
        _statsView.setObject(campaign, CampaignListItemView.CampaignListItemDisplayMode.SHOW_PERSONAL_STATS.id);

        CategoryModel categoryModel = _campaign.getCategoryWithId(_categoryId);

        if(categoryModel == null)
        {
            Timber.e("Critical error - can't get category with id:" + _categoryId);
            Toast.makeText(this, "An error has occurred...", Toast.LENGTH_SHORT).show();
        }
        else
        {
            //Check to see if we've prefetched the challenges.
            if (categoryModel.challenges == null)
            {
                Timber.i("Challenge list not prefetched. Loading challenge list");
                TMApp.showLoadingHUD(this);
                // Reloads the whole campaign with its categories, not only this category; the list
                // changes only when onCampaignLoaded runs setCampaign with the new campaign.
                loadData(campaign);
            }
            //Server bug - shouldn't happen but is here in any case.
            else if (categoryModel.challenges.size() == 0)
            {
                Timber.w("ChallengeListActivity - Challenges loaded, but there are none. bug.");
                Toast.makeText(this, "This Campaign has no challenges to show", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Timber.i("Challenge list already prefetched. Showing challenge list with this many items:" + categoryModel.challenges.size());
                _challengeListAdapter.setObjects(categoryModel.challenges);
            }
        }
    }

    private void loadData(CampaignModel campaign)
    {
        // The spinner shows for both pull-to-refresh and the initial load, and each callback below
        // turns it off and hides the HUD.
        _refreshControl.setRefreshing(true);
        _challengeManager.updateCampaignWithCategoriesList(campaign, new Callback<CampaignModel>()
        {
            @Override
            public void success(CampaignModel campaignModel, Response response)
            {
                TMApp.hideLoadingHUD();
                _refreshControl.setRefreshing(false);
            }

            @Override
            public void failure(RetrofitError retrofitError)
            {
                TMApp.hideLoadingHUD();
                _refreshControl.setRefreshing(false);
                TMApp.shortToast("Failed to get challenge list");
            }
        });
    }

    @Subscribe
    public void onKarmaClicked(KarmaClickedEvent karmaClickedEvent)
    {
        finish();
    }

    /**
     * Each CampaignModel on the bus reruns setCampaign, which looks up _categoryId again among the
     * new campaign's categories.
     */
    @Subscribe
    public void onCampaignLoaded(CampaignModel campaign)
    {
        setCampaign(campaign);
    }



}
