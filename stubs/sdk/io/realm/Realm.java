// Stand-in for Realm, which no package registry serves; only the members the app uses.
package io.realm;

import android.content.Context;

/**
 * The app injects a Realm but stores nothing through it, so this one holds no data.
 */
public final class Realm {

    private Realm() {
    }

    public static Realm getInstance(Context context) {
        return new Realm();
    }
}
