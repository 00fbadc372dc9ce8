// Stand-in for Realm, which no package registry serves; only the members the app uses.
package io.realm;

/**
 * Base of stored models. It has no fields, so Gson's exclusion of fields declared here
 * (APIModule) leaves the models' own fields alone.
 */
public abstract class RealmObject {
}
