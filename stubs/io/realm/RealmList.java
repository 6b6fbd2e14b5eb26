// Stand-in for Realm's list, written for this app: a plain serializable list that can be queried
// and sorted by field name.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;

public class RealmList<E> extends ArrayList<E> {

    public RealmQuery<E> where() {
        return new RealmQuery<>(this);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> c = Comparator.comparing(o -> (Comparable) RealmQuery.get(o, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        RealmResults<E> r = new RealmResults<>();
        r.addAll(this);
        r.sort(sortOrder == Sort.ASCENDING ? c : c.reversed());
        return r;
    }
}
