/*
 * Stand-in for Realm's io.realm.RealmObject, the base class of the stored models.
 */
package io.realm;

public abstract class RealmObject {

    /**
     * Removes this stored object; only inside a write transaction of this thread's Realm.
     */
    public final void deleteFromRealm() {
        Realm.current().delete(this);
    }
}
