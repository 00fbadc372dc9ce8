/*
 * Obtains a GCM registration id, keeps it in the session with the app version it was issued under,
 * and uploads it to the server. initialize checks for Play Services and starts background
 * registration when no stored id matches the current version. Results travel as events on the bus,
 * which this singleton joins in its constructor: success triggers the token upload, and failure
 * schedules another registration. Both the upload and the registration retry after delays that
 * double on each failure, held in two counters on this object.
 */
package com.zenvovan.timemachineandroid.common.PushNotifications;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.network.managers.AuthManager;
import com.zenvovan.timemachineandroid.network.serviceresponse.UploadPushTokenServiceResponse;
import com.zenvovan.timemachineandroid.utils.Utils;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

@Singleton
public class PushManager {

    private GoogleCloudMessaging _gcm;
    private String _registrationId;
    private TMSession _session;
    private Bus _bus;
    private AuthManager _authManager;

    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    @Inject
    PushManager(GoogleCloudMessaging gcmObject, TMSession session, Bus bus, AuthManager authManager) {
        _gcm = gcmObject;
        _session = session;
        _bus = bus;
        _authManager = authManager;

        // Registering here lets the class receive the success and failure events it posts itself.
        _bus.register(this);
    }

    public boolean initialize(Activity context) {
        // Check we have Play Services
        if(!Utils.checkPlayServices(context)) {
            Timber.e("Google play services APK not found.");
             return false;
        }
        // Try to grab the registration Id
        _registrationId = getRegistrationId(context);

        // If we don't have a valid registration, then register!
        if (_registrationId == null) {
            registerInBackground(context);
        }

        // true means Play Services are present, not that registration has finished; it may still
        // be running in the background.
        return true;
    }

    public void registerInBackground(final Context context) {
        // The version is read on the calling thread and stored with the id, so getRegistrationId
        // can later detect an app update.
        final int version = Utils.getAppVersion(context);
        new AsyncTask() {
            @Override
            protected String doInBackground(Object[] params) {
                try {
                    // register blocks on the network, which is why it runs in doInBackground.
                    String registrationId = _gcm.register(SENDER_ID);
                    _session.setGCMRegistrationId(registrationId, version);
                    _bus.post(new RegistrationSuccessEvent(registrationId));
                } catch (IOException ex) {
                    Timber.e("Error registering");
                    ex.printStackTrace();
                    // The context travels in the event so the retry can call registerInBackground
                    // with it again.
                    _bus.post(new RegistrationFailedEvent(context));
                }
                return null;
            }
        }.execute(null, null, null);
    }

    @Subscribe
    public void onRegistrationSuccess(final RegistrationSuccessEvent event) {
        // Great, we got it, so upload the regId to the server
        _authManager.uploadPushToken(event.registrationId, new Callback<UploadPushTokenServiceResponse>() {
            @Override
            public void success(UploadPushTokenServiceResponse uploadPushTokenServiceResponse, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                // Try again later
                secondsTillUploadRetry *= 2;
                // A Handler built with no Looper argument binds to the looper of the thread
                // running this failure callback.
                Handler h = new Handler();
                h.postDelayed(new Runnable(){
                    public void run(){
                        onRegistrationSuccess(event);
                    }
                }, (secondsTillUploadRetry * 1000));
            }
        });
    }

    /**
     * Both counters start at 1 and are doubled before each wait, so retries come 2, 4 and 8
     * seconds apart. They are only ever doubled in this class, so the delay keeps growing over
     * this singleton's lifetime.
     */
    private int secondsTillUploadRetry = 1;
    private int secondsTillRetry = 1;

    @Subscribe
    public void onRegistrationFailure(final RegistrationFailedEvent event) {
        // Try again later, doubling the delay each time. The event is posted from the
        // registration task's thread, which has no Looper, so the retry waits on the main one.
        secondsTillRetry *= 2;
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new Runnable(){
            public void run(){
                registerInBackground(event.context);
            }
        }, (secondsTillRetry * 1000));
    }

    private String getRegistrationId(Context context) {
        String registrationId = _session.getGCMRegistrationId();
        if (registrationId == null) {
            Timber.i("GCM Registration not found");
            return null;
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = _session.getAppVersion();
        int currentVersion = Utils.getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Timber.i("App version changed");
            return null;
        }
        // Returning null for a missing id or a version change makes initialize register again. The
        // new id is then passed to setGCMRegistrationId with the current version.
        return registrationId;
    }

    /**
     * Separate event classes let the bus route failures and successes to their own subscriber
     * methods by type.
     */
    class RegistrationFailedEvent { public Context context; public RegistrationFailedEvent(Context context) { this.context = context; } }
    class RegistrationSuccessEvent { public String registrationId; public RegistrationSuccessEvent(String registrationId) { this.registrationId = registrationId; } }
}
