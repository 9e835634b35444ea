/*
 * Stand-in for Realm's io.realm.Realm: Realm's engine is Android-native and cannot run on a JVM.
 * One store per process holds the model objects themselves; each thread gets one reference-counted
 * Realm instance; write transactions are serialized across threads; a commit writes every object
 * to a file in the app's files folder, which init reads back; closing the last reference inside a
 * transaction drops what the transaction changed.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static RealmStore sStore;
    private static final ThreadLocal<Realm> sInstances = new ThreadLocal<>();

    private final RealmStore mStore;
    private int mReferences;
    private boolean mInTransaction;

    private Realm(RealmStore store) {
        mStore = store;
    }

    /**
     * Opens the store of this app, with the objects of its last commit.
     */
    public static synchronized void init(Context context) {
        sStore = new RealmStore(new File(context.getFilesDir(), "default.realm"));
        sInstances.remove();
    }

    public static synchronized Realm getDefaultInstance() {
        if (sStore == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        Realm realm = sInstances.get();
        if (realm == null || realm.mStore != sStore) {
            realm = new Realm(sStore);
            sInstances.set(realm);
        }
        realm.mReferences++;
        return realm;
    }

    static Realm current() {
        Realm realm = sInstances.get();
        if (realm == null || realm.mReferences == 0) {
            throw new IllegalStateException("No open Realm on this thread");
        }
        return realm;
    }

    public void beginTransaction() {
        checkOpen();
        if (mInTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        mStore.lock.lock();
        mInTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            mStore.commit();
        } finally {
            mInTransaction = false;
            mStore.lock.unlock();
        }
    }

    /**
     * Drops one reference; the last one ends the instance and cancels an open transaction.
     */
    public void close() {
        checkOpen();
        if (--mReferences == 0) {
            if (mInTransaction) {
                mStore.rollback();
                mInTransaction = false;
                mStore.lock.unlock();
            }
            sInstances.remove();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(mStore.objects(clazz));
    }

    /**
     * Stores a new object with the given Integer or Long primary key and returns it: what is set
     * on it before the commit is kept.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKey) {
        checkInTransaction();
        if (!(primaryKey instanceof Integer || primaryKey instanceof Long)) {
            throw new IllegalArgumentException("Primary key must be an Integer or a Long: " + primaryKey);
        }
        long key = ((Number) primaryKey).longValue();
        Field keyField = RealmStore.primaryKey(clazz);
        for (E stored : mStore.objects(clazz)) {
            if (((Number) RealmStore.get(stored, keyField.getName())).longValue() == key) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        E object = RealmStore.newObject(clazz);
        RealmStore.set(object, keyField, key);
        mStore.objects(clazz).add(object);
        return object;
    }

    /**
     * Detached copies of the objects, in their order.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    void delete(RealmObject object) {
        checkInTransaction();
        if (!mStore.objects(object.getClass()).removeIf(stored -> stored == object)) {
            throw new IllegalStateException("Only stored objects can be deleted");
        }
    }

    private void checkOpen() {
        if (mReferences == 0) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!mInTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }
}
