// Stand-in for Realm's model base class, written for this app: plain objects, serializable so the
// store can write them to disk.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
