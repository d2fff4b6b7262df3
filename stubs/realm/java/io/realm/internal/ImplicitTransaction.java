// Stand-in for io.realm (Realm Java): not served for this API, and its native core does not run on a desktop JVM.
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The tables of one Realm file, by name; getTable makes a table with no columns when it is absent.
 */
public class ImplicitTransaction {
    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }
}
