// Stand-in for io.realm (Realm Java): not served for this API, and its native core does not run on a desktop JVM.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The row indices a list column of one row links to, in order.
 */
public class LinkView {
    private final List<Long> rows = new ArrayList<>();

    public void add(long rowIndex) {
        rows.add(rowIndex);
    }

    public void clear() {
        rows.clear();
    }
}
