/*
 * Handles incoming GCM intents in an IntentService. It sorts each intent by message type, turns a
 * regular message into a PushPayload and posts it on the event bus. Its subscriber then shows a
 * system notification for each payload it receives. The service registers on the bus in its
 * constructor and unregisters in onDestroy, so it reacts to payloads only between those two
 * points. Each handled intent ends by releasing the wake lock held for it.
 */
package com.zenvovan.timemachineandroid.common.PushNotifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.models.PushPayload;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;

import javax.inject.Inject;

import timber.log.Timber;

public class GcmIntentService extends IntentService {

    /**
     * One fixed id means each new notification replaces the previous one instead of stacking.
     */
    private static int NOTIFICATION_ID = 1;

    @Inject GoogleCloudMessaging _gcm;
    @Inject NotificationManager _notificationManager;
    @Inject Bus _bus;

    public GcmIntentService() {
        super("GcmIntentService");
        // Injection must come before register, because _bus is null until it is injected.
        TMApp.tmApp.inject(this);
        _bus.register(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // Error and deleted message types are only logged, and an intent with no extras skips
        // every branch.
        String messageType = _gcm.getMessageType(intent);

        if ( !extras.isEmpty() ) {  // has effect of unparcelling Bundle
            if ("send_error".equals(messageType)) {
                Timber.d("Received error!");
            } else if ("deleted_messages".equals(messageType)) {
                Timber.d("Received delete!");
            } else if ("gcm".equals(messageType)) {
                // The "custom" extra holds JSON for PushPayload, and the "alert" extra then
                // overwrites its message field.
                // Without it the payload is empty and the notification shows the alert alone.
                String customString = extras.getString("custom");
                PushPayload payload = customString != null ? new Gson().fromJson(customString, PushPayload.class) : new PushPayload();
                payload.message = extras.getString("alert");
                // The post reaches every registered PushPayload subscriber, including this
                // service's sendNotification.
                _bus.post(payload);
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Registered in the constructor; a destroyed service must not show later pushes.
        _bus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void sendNotification(PushPayload pushPayload) {
        Intent intent =  new Intent(this, IntroActivity.class);
        // Uses request code 0 and no flags, so tapping the notification opens IntroActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,intent, 0);

        // The payload key becomes the title, and the message becomes both the collapsed text and
        // the expanded big text.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.img_time_machine_logo)
                        .setContentTitle(pushPayload.key)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(pushPayload.message))
                        .setContentText(pushPayload.message)
                        .setContentIntent(contentIntent);

        if(pushPayload.icon != null) {
            // The returned bitmap is set directly, so notify runs only after fetchImage has
            // returned.
            Bitmap b = TMImageLoader.fetchImage(pushPayload.icon.url);
            mBuilder.setLargeIcon(b);
        }

        _notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
