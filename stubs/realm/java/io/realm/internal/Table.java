// Stand-in for io.realm (Realm Java): not served for this API, and its native core does not run on a desktop JVM.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * An in-memory table: named, typed columns and rows of cells. A LIST column's cells hold
 * LinkViews into its target table.
 */
public class Table {
    public static final long NO_MATCH = -1;

    private final String name;
    private final List<String> names = new ArrayList<>();
    private final List<RealmFieldType> types = new ArrayList<>();
    private final List<Boolean> nullable = new ArrayList<>();
    private final List<Table> targets = new ArrayList<>();
    private final Set<Long> searchIndices = new HashSet<>();
    private final List<List<Object>> rows = new ArrayList<>();
    private long primaryKey = NO_MATCH;

    Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        return addColumn(type, columnName, isNullable, null);
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table target) {
        return addColumn(type, columnName, true, target);
    }

    private long addColumn(RealmFieldType type, String columnName, boolean isNullable, Table target) {
        names.add(columnName);
        types.add(type);
        nullable.add(isNullable);
        targets.add(target);
        for (List<Object> row : rows) {
            row.add(null);
        }
        return names.size() - 1;
    }

    public long getColumnCount() {
        return names.size();
    }

    public String getColumnName(long columnIndex) {
        return names.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return types.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return nullable.get((int) columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return names.indexOf(columnName);
    }

    public Table getLinkTarget(long columnIndex) {
        return targets.get((int) columnIndex);
    }

    /**
     * Same column names and types in the same order.
     */
    public boolean hasSameSchema(Table other) {
        return other != null && names.equals(other.names) && types.equals(other.types);
    }

    /**
     * An empty name means no primary key.
     */
    public void setPrimaryKey(String columnName) {
        primaryKey = columnName.isEmpty() ? NO_MATCH : getColumnIndex(columnName);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void addSearchIndex(long columnIndex) {
        searchIndices.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndices.contains(columnIndex);
    }

    /**
     * No method of this stub adds a row, so size is always 0 and every findFirst call gives
     * NO_MATCH, unlike Realm, whose tables hold the rows it stores.
     */
    public long size() {
        return rows.size();
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    private long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i).get((int) columnIndex), value)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public UncheckedRow getUncheckedRow(long index) {
        return new UncheckedRow(this, index);
    }

    Object getCell(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex).get((int) columnIndex);
    }

    void setCell(long columnIndex, long rowIndex, Object value) {
        rows.get((int) rowIndex).set((int) columnIndex, value);
    }
}
