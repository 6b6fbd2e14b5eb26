// Stand-in for Realm's query results, written for this app: a snapshot list of the matches.
package io.realm;

public class RealmResults<E> extends RealmList<E> {

    RealmResults() {
    }

    /** Removes the object at the index from this list and from the store. */
    public void deleteFromRealm(int location) {
        Realm.delete(remove(location));
    }
}
