// Stand-in for io.realm (Realm Java): not served for this API, and its native core does not run on a desktop JVM.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory object store that lives as long as the process. Objects are copied on the way in
 * and on the way out, so what a query returns is detached and can be used on any thread. Writes
 * happen inside executeTransaction; an object whose @PrimaryKey value is already stored replaces
 * the stored one when updating.
 */
public class Realm implements Closeable {
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, Field> KEYS = new HashMap<>();
    private static Store defaultStore;

    final long threadId = Thread.currentThread().getId();
    final RealmSchema schema;
    private final Store store;
    private boolean inTransaction;
    private boolean closed;

    /**
     * The stored objects of one Realm: per class, by primary key (or by insertion number for
     * classes without one).
     */
    private static final class Store {
        final String path;
        final ImplicitTransaction transaction;
        final Map<Class<?>, LinkedHashMap<Object, RealmModel>> objects = new HashMap<>();
        long nextKey;

        Store(String path) {
            this.path = path;
            this.transaction = new ImplicitTransaction(path);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Store store) {
        this.store = store;
        this.schema = new RealmSchema(store.transaction);
    }

    /**
     * Opens a new, empty default Realm for this application.
     */
    public static synchronized void init(Context context) {
        defaultStore = new Store(new File(context.getFilesDir(), "default.realm").getPath());
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultStore == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return new Realm(defaultStore);
    }

    public String getPath() {
        return store.path;
    }

    public boolean isClosed() {
        return closed;
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    /**
     * Runs the writes of transaction; no other transaction on the same Realm runs meanwhile.
     */
    public void executeTransaction(Transaction transaction) {
        checkIfValid();
        synchronized (store) {
            inTransaction = true;
            try {
                transaction.execute(this);
            } finally {
                inTransaction = false;
            }
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object, true);
    }

    /**
     * Stores a copy of object and returns it. Without update, a stored object with the same
     * primary key is an error.
     */
    <E extends RealmModel> E copyToRealm(E object, boolean update) {
        checkInTransaction();
        E copy = copy(object);
        Object key = keyOf(copy);
        Map<Object, RealmModel> table = tableOf(copy.getClass());
        if (key == null) {
            key = store.nextKey++;
        } else if (!update && table.containsKey(key)) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        table.put(key, copy);
        return copy;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return copyToRealm(newInstance(clazz), false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = newInstance(clazz);
        try {
            keyField(clazz).set(object, primaryKeyValue);
        } catch (IllegalAccessException | NullPointerException e) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key", e);
        }
        return copyToRealm(object, false);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return store.transaction.getTable("class_" + clazz.getSimpleName());
    }

    /**
     * Copies of the stored objects of clazz, in store order.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> all(Class<E> clazz) {
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            for (RealmModel object : tableOf(clazz).values()) {
                copies.add((E) copy(object));
            }
        }
        return copies;
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    private void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private Map<Object, RealmModel> tableOf(Class<?> clazz) {
        LinkedHashMap<Object, RealmModel> table = store.objects.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            store.objects.put(clazz, table);
        }
        return table;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    private static Object keyOf(Object object) {
        Field field = keyField(object.getClass());
        try {
            return field == null ? null : field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Field keyField(Class<?> clazz) {
        if (!KEYS.containsKey(clazz)) {
            Field key = null;
            for (Class<?> c = clazz; c != null && key == null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        field.setAccessible(true);
                        key = field;
                    }
                }
            }
            KEYS.put(clazz, key);
        }
        return KEYS.get(clazz);
    }
}
