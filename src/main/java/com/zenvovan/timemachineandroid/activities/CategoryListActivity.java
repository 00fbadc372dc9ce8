/*
 * Shows the categories of one campaign as a tappable list under a personal stats header, and opens
 * the challenge list for the category the user taps. The campaign is handed over through the
 * shared TMApp.dataManager rather than the intent, so show must store it before the activity
 * starts and initialize reads it back. initialize wires pull-to-refresh, the adapter and click
 * handling before it calls setCampaign, which either shows prefetched categories or starts a load.
 * A CampaignModel delivered on the event bus to onCampaignLoaded goes through the same setCampaign
 * path, and a karma-click event closes the screen.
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
import com.zenvovan.timemachineandroid.views.campaign.CampaignListItemView;

import hugo.weaving.DebugLog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class CategoryListActivity extends TMBaseActivity implements AdapterView.OnItemClickListener
{

    /**
     * Intent extra key read in initialize; when the intent has no such extra, _categoryId becomes
     * -1.
     */
    private static String KEY_CategoryID = "category_id";

    @InjectView(R.id.activity_category_list_refreshview)
    SwipeRefreshLayout _refreshControl;
    @InjectView(R.id.activity_category_list_listview)
    ListView _categoryList;
    @InjectView(R.id.activity_category_list_stats)
    CampaignListItemView _statsView;


    private GenericListAdapter _categoryListAdapter;
    /**
     * Campaign currently on screen; it is assigned only by setCampaign and read by the refresh
     * listener and by item clicks.
     */
    private CampaignModel _campaign;
    private int _categoryId;

    /**
     * The campaign goes into dataManager before startActivity because the new activity's
     * initialize reads it from there and throws if it is absent.
     */
    public static void show(Activity parent, CampaignModel campaign)
    {
        Intent intent = new Intent(parent, CategoryListActivity.class);
        TMApp.dataManager.setCampaign(campaign);
        parent.startActivity(intent);
    }

    @Override
    @DebugLog
    protected void inflate()
    {
        setContentView(R.layout.activity_category_list);
    }

    @Override
    protected void initialize(Context context)
    {
        CampaignModel campaign = TMApp.dataManager.getCampaign();
        // Fails at once instead of letting the title, header and list code below dereference a
        // null campaign.
        if(campaign == null) throw new IllegalArgumentException("Campaign cannot be null at this point");
        setupTMActionBar(campaign.name);

        // The listener reads _campaign when the refresh happens, and setCampaign at the end of
        // initialize has assigned it by the time the user can pull.
        _refreshControl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadData(_campaign);
            }
        });

        _categoryListAdapter = new GenericListAdapter<>(context);
        _categoryList.setAdapter(_categoryListAdapter);
        _categoryList.setOnItemClickListener(this);


        // Defaults to -1 when the starting intent carries no category id.
        _categoryId = getIntent().getIntExtra(KEY_CategoryID, -1);

        setCampaign(campaign);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter is filled from campaign.categories, so every row is a CategoryModel; its
        // boxed id is unboxed for the challenge list's int parameter.
        CategoryModel categoryModel = (CategoryModel) parent.getAdapter().getItem(position);
        ChallengeListActivity.show(this, _campaign, categoryModel.id.intValue());
    }

    /**
     * Updates the title and stats header, then picks one of three cases from campaign.categories:
     * null shows the loading HUD and starts a load; an empty list only shows a toast and leaves
     * the adapter as it was; otherwise the list goes to the adapter, so a campaign with 4
     * categories logs 4 and shows 4 rows.
     */
    private void setCampaign(CampaignModel campaign)
    {
        _campaign = campaign;
        getSupportActionBar().setTitle(campaign.name);
        _statsView.setObject(campaign, CampaignListItemView.CampaignListItemDisplayMode.SHOW_PERSONAL_STATS.id);

        //Check to see if we've prefetched the category list.
        if (campaign.categories == null)
        {
            Timber.i("Challenge list not prefetched. Loading challenge list");
            TMApp.showLoadingHUD(this);
            loadData(campaign);
        }
        //Server bug - shouldn't happen but is here in any case.
        else if (campaign.categories.size() == 0)
        {
            Timber.w("ChallengeListActivity - Categories loaded, but there are none. Server bug.");
            Toast.makeText(this, "This Campaign has no categories to show", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Timber.i("Challenge list already prefetched. Showing category list with this many items:" + _campaign.categories.size());
            _categoryListAdapter.setObjects(_campaign.categories);
        }
    }

    private void loadData(CampaignModel campaign)
    {
        // The spinner is turned on here whether the load came from a pull or from setCampaign, and
        // both callbacks below turn it off and hide the HUD.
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
                TMApp.shortToast("Failed to get categories list");
            }
        });
    }

    @Subscribe
    public void onKarmaClicked(KarmaClickedEvent karmaClickedEvent)
    {
        finish();
    }

    /**
     * Each CampaignModel posted on the bus reruns setCampaign, replacing the title, header and
     * list with that campaign's data.
     */
    @Subscribe
    public void onCampaignLoaded(CampaignModel campaign)
    {
        setCampaign(campaign);
    }



}
