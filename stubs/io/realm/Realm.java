// Stand-in for Realm, written for this app: a small object store kept in memory and, unless the
// configuration is inMemory(), written to the app's files dir by Java serialization on each commit.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    // One store per configuration, shared by all its instances, as Realm shares one file.
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        RealmConfiguration c = defaultConfiguration;
        if (c == null) throw new IllegalStateException("Call Realm.init() and setDefaultConfiguration() first");
        Store s = STORES.get(c.key());
        if (s == null) STORES.put(c.key(), s = new Store(c));
        return new Realm(s);
    }

    /** Test only: forgets every in-process store, as a new process would; the next open reads the file. */
    public static synchronized void resetStoresForTest() {
        STORES.clear();
    }

    static synchronized void delete(Object o) {
        for (Store s : STORES.values()) for (List<Object> l : s.data.values()) l.remove(o);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store.list(clazz));
    }

    /**
     * No write transaction is required here, unlike Realm, which throws when an object is created
     * outside one.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E o = clazz.getDeclaredConstructor().newInstance();
            store.list(clazz).add(o);
            return o;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void beginTransaction() {
        if (store.inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        store.inTransaction = true;
    }

    public void commitTransaction() {
        if (!store.inTransaction) throw new IllegalStateException("Not in a write transaction");
        store.inTransaction = false;
        store.save();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } finally {
            store.inTransaction = false;
        }
    }

    public boolean isInTransaction() {
        return store.inTransaction;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        // Only the flag changes, so later queries and writes still work, unlike Realm, where a
        // closed instance throws on use.
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    static final class Store {
        final RealmConfiguration config;
        HashMap<Class<?>, List<Object>> data = new HashMap<>();
        boolean inTransaction;

        @SuppressWarnings("unchecked")
        Store(RealmConfiguration c) {
            config = c;
            if (c.inMemory || !c.file.exists()) return;
            long version;
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(c.file))) {
                version = in.readLong();
                data = (HashMap<Class<?>, List<Object>>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + c.file, e);
            }
            // A stored version above the configured one loads as is in this stub, unlike Realm,
            // which rejects it with an exception.
            if (version < c.schemaVersion) {
                if (c.migration != null) c.migration.migrate(new DynamicRealm(this), version, c.schemaVersion);
                save();
            }
        }

        @SuppressWarnings("unchecked")
        <E> List<E> list(Class<E> clazz) {
            return (List<E>) data.computeIfAbsent(clazz, k -> new ArrayList<>());
        }

        void save() {
            if (config.inMemory) return;
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(config.file))) {
                out.writeLong(config.schemaVersion);
                out.writeObject(data);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + config.file, e);
            }
        }
    }
}
