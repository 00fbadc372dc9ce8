/*
 * Covers push notifications. Main registers the device with the backend when it comes up, and
 * retries after 2 s when the backend is stopped or the network is gone. The retry tests detect the
 * retry as a main looper task scheduled more than a second ahead, then advance the looper 2 s and
 * wait for the outcome. The last test takes the intent that the GCM broadcast handed to
 * GcmIntentService and runs the service by hand with Robolectric's ServiceController. The service
 * shows a notification that opens Intro.
 */
package com.zenvovan.timemachineandroid;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.activities.IntroActivity;
import com.zenvovan.timemachineandroid.activities.MainActivity;
import com.zenvovan.timemachineandroid.common.PushNotifications.GcmIntentService;
import com.zenvovan.timemachineandroid.models.PushPayload;

import fakebackend.FakeBackend;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotification;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestCase {

    @Test
    public void signedInUserRegistersAndAFailedUploadIsRetried() throws Exception {
        IntroActivity intro = startWithSession("session-ada");
        // Counting devices now lets the test wait for exactly one new registration row.
        int devices = backend.rows("push_devices").size();

        // The backend is down when Main comes up and starts the registration.
        int port = backend.port();
        backend.stop();
        follow(intro, MainActivity.class);
        // The failed upload schedules its retry 2 s ahead.
        waitUntil(() -> shadowOf(getMainLooper()).getLastScheduledTaskTime().toMillis()
                > SystemClock.uptimeMillis() + 1000);

        // start returns a new backend instance, so the field is reassigned for the checks that
        // follow.
        backend = FakeBackend.start(port);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> backend.rows("push_devices").size() == devices + 1);

        JsonObject device = lastRow("push_devices");
        // The device row must carry the registration key the app cached, the android os and Ada's
        // user id 1.
        assertEquals(sessionCache().getString("TMGCMRegistrationKey", null), device.get("token").getAsString());
        assertEquals("android", device.get("os").getAsString());
        assertEquals(1, device.get("user_id").getAsInt());
        assertEquals(1, sessionCache().getInt("TMAppVersion", 0));
    }

    @Test
    public void aRegistrationThatFailsOfflineIsRetried() throws Exception {
        IntroActivity intro = startWithSession("session-ada");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored after the offline start.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        // No network when Main comes up: GCM can't be reached, and the retry is 2 s ahead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        follow(intro, MainActivity.class);
        waitUntil(() -> shadowOf(getMainLooper()).getLastScheduledTaskTime().toMillis()
                > SystemClock.uptimeMillis() + 1000);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Here success is seen in the cached registration key rather than in a backend row.
        waitUntil(() -> sessionCache().getString("TMGCMRegistrationKey", null) != null);
    }

    @Test
    public void pushShowsANotificationThatOpensIntro() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The custom payload's key becomes the title and the alert extra becomes the text, as
        // asserted below; the payload's message is not what is shown.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "gcm")
                .putExtra("custom", "{\"key\":\"Reward unlocked\",\"message\":\"old\","
                        + "\"icon\":{\"@3x\":\"" + backend.url() + "/images/reward.png\"}}")
                .putExtra("alert", "You earned a free coffee"));
        shadowOf(getMainLooper()).idle();

        // The receiver hands the message to a service; Robolectric does not run started services
        // on its own, so the intent is taken and the service built from it.
        Intent handedOver = shadowOf(app).getNextStartedService();
        ServiceController<GcmIntentService> service = Robolectric.buildService(GcmIntentService.class, handedOver);
        // Starts the service with no flags and start id 1.
        service.create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(notifications).size() == 1);

        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        ShadowNotification shown = shadowOf(n);
        assertEquals("Reward unlocked", shown.getContentTitle());
        assertEquals("You earned a free coffee", shown.getContentText());
        // The large icon is expected once the @3x icon address served by the fake backend has
        // loaded.
        assertNotNull(n.getLargeIcon());

        n.contentIntent.send();
        assertEquals(IntroActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once destroyed, the service shows no later push: the next service does.
        Bus bus = ReflectionHelpers.getField(service.get(), "_bus");
        service.destroy();
        // Clearing shown notifications first means any notification posted after destroy would
        // make the count nonzero.
        notifications.cancelAll();
        bus.post(new PushPayload());
        assertEquals(0, shadowOf(notifications).size());

        // A push without the custom payload shows its alert.
        Intent alertOnly = new Intent(handedOver).putExtra("alert", "Welcome back");
        // Copying the delivered intent keeps its other extras; only custom is removed and the
        // alert replaced.
        alertOnly.removeExtra("custom");
        // A new service instance with start id 2 handles the alert-only push.
        Robolectric.buildService(GcmIntentService.class, alertOnly).create().startCommand(0, 2);
        waitUntil(() -> shadowOf(notifications).size() == 1);
        assertEquals("Welcome back", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
    }
}
