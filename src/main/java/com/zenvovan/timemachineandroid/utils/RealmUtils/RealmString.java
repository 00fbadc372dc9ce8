package com.zenvovan.timemachineandroid.utils.RealmUtils;

import io.realm.RealmObject;

/**
 * One String stored as a Realm object, for lists of strings.
 */
public class RealmString extends RealmObject {

    private String val;

    public RealmString(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
