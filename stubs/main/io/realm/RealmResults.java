/*
 * Stand-in for Realm's io.realm.RealmResults: the objects a RealmQuery found, in query order.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> found) {
        super(found);
    }
}
