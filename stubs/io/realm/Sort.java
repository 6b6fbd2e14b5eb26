// Stand-in for Realm's sort order, written for this app.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
