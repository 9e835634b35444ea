/*
 * Stand-in for Realm's io.realm.RealmQuery: filters and sorts the stored objects of one class.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class RealmQuery<E> {

    private final List<E> mRows;

    RealmQuery(List<E> rows) {
        // The list of rows is fixed when the query is made, so objects added or deleted later do
        // not show, unlike Realm, whose RealmResults update live.
        mRows = new ArrayList<>(rows);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        mRows.removeIf(row -> {
            Object field = RealmStore.get(row, fieldName);
            return value == null ? field != null : field == null || ((Number) field).longValue() != value;
        });
        return this;
    }

    /**
     * Keeps the objects whose date lies from start to end, both included.
     */
    public RealmQuery<E> between(String fieldName, Date start, Date end) {
        mRows.removeIf(row -> {
            Date date = (Date) RealmStore.get(row, fieldName);
            return date == null || date.before(start) || date.after(end);
        });
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> order = Comparator.comparing(row -> (Comparable) RealmStore.get(row, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        Collections.sort(mRows, sortOrder == Sort.DESCENDING ? order.reversed() : order);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mRows);
    }

    public E findFirst() {
        return mRows.isEmpty() ? null : mRows.get(0);
    }
}
