// Stand-in for io.realm (Realm Java): not served for this API, and its native core does not run on a desktop JVM.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list field of a model. A list made by a proxy also records the row index of each proxy added
 * in the row's link list.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {
    private final List<E> items = new ArrayList<>();
    private final LinkView links;

    public RealmList() {
        links = null;
    }

    RealmList(Class<E> clazz, LinkView links, Realm realm) {
        this.links = links;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, element);
        if (links != null && element instanceof RealmObjectProxy) {
            links.add(((RealmObjectProxy) element).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        return items.remove(index);
    }

    @Override
    public void clear() {
        items.clear();
        if (links != null) {
            links.clear();
        }
    }
}
