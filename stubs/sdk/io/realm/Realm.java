// Stand-in for Realm, which no package registry serves; only the members the app uses.
package io.realm;

import android.content.Context;

import java.io.Closeable;

/**
 * The app injects a Realm but stores nothing through it, so this one holds no data.
 */
public final class Realm implements Closeable {

    private boolean _closed;

    private Realm() {
    }

    public static Realm getInstance(Context context) {
        return new Realm();
    }

    @Override
    public void close() {
        _closed = true;
    }

    public boolean isClosed() {
        return _closed;
    }
}
