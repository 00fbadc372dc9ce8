/*
 * Holds the media, campaign and challenge currently selected, in one shared instance, so separate
 * screens can pass these values to each other. Setting non-null media also posts it on the Otto
 * bus, while campaign and challenge are only stored. reset() clears the media alone.
 */
package com.zenvovan.timemachineandroid.data;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class DataManager {


    private MediaContainer _media;
    private CampaignModel _campaign;
    private ChallengeModel _challenge;

    private Bus _bus;

    @Inject
    DataManager(Bus bus) {
        _bus = bus;
        // Registers this instance with the bus as soon as it is built.
        bus.register(this);
    }

    public MediaContainer getSelectedMedia() {
        if (_media == null)
        {
            // Only logs; the null is still returned to the caller.
            Timber.e("DataManager.getSelectedMedia() called but Media null!! this:" + hashCode());
        }
        return _media;
    }

    public void setSelectedMedia(MediaContainer media) {

        _media = media;

        if (_media == null)
        {
            Timber.e("DataManager.setSelectedMedia() called but media null!!");
        }
        else {
            // Posts the MediaContainer itself, so subscribers to that type get the new selection.
            // A null media is still stored but is not posted.
            _bus.post(media);
        }
    }

    public void setCampaign(CampaignModel model) {
        _campaign = model;

    }

    public CampaignModel getCampaign() {
        return _campaign;
    }

    public void setChallenge(ChallengeModel model){
        _challenge = model;
    }

    public ChallengeModel getChallenge() {
        return _challenge;
    }

    /**
     * Leaves campaign and challenge as they are. After this, getSelectedMedia() returns null and
     * logs an error.
     */
    public void reset() {
        _media = null;
    }
}
