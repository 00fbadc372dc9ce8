// Stand-in for Google Play services GCM, which no package registry serves; only the members the app calls.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class GoogleCloudMessaging {

    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private static GoogleCloudMessaging sInstance;

    private final Context _context;

    private GoogleCloudMessaging(Context context) {
        _context = context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (sInstance == null)
            sInstance = new GoogleCloudMessaging(context.getApplicationContext());
        return sInstance;
    }

    /**
     * Returns the registration id of this app for the given senders: the same app and senders
     * always get the same id. Without a connected network it fails, as the service can't be reached.
     */
    public String register(String... senderIds) throws IOException {
        NetworkInfo network = ((ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected())
            throw new IOException("SERVICE_NOT_AVAILABLE");
        String key = _context.getPackageName() + ":" + Arrays.toString(senderIds);
        return "APA91b" + UUID.nameUUIDFromBytes(key.getBytes("UTF-8")).toString().replace("-", "");
    }

    /** The "message_type" extra of a received GCM intent; a plain message has none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type != null ? type : MESSAGE_TYPE_MESSAGE;
    }
}
