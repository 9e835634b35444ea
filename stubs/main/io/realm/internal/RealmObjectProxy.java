/*
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy, the interface of the generated proxy
 * classes. The stand-in store keeps the model objects themselves, so no object implements it.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
