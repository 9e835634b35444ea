/*
 * Stand-in for Realm's io.realm.Sort: the order a RealmQuery sorts by.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
