// Stand-in for io.realm (Realm Java): not served for this API, and its native core does not run on a desktop JVM.
package io.realm.internal;

/**
 * A row looked up by index, read and written in its table's cells.
 */
public class UncheckedRow implements Row {
    private final Table table;
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public long getLong(long columnIndex) {
        Object value = table.getCell(columnIndex, index);
        return value == null ? 0 : (Long) value;
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.setCell(columnIndex, index, value);
    }

    @Override
    public String getString(long columnIndex) {
        return (String) table.getCell(columnIndex, index);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.setCell(columnIndex, index, value);
    }

    @Override
    public void setNull(long columnIndex) {
        table.setCell(columnIndex, index, null);
    }

    @Override
    public LinkView getLinkList(long columnIndex) {
        LinkView links = (LinkView) table.getCell(columnIndex, index);
        if (links == null) {
            links = new LinkView();
            table.setCell(columnIndex, index, links);
        }
        return links;
    }
}
