// Stand-in for io.realm (Realm Java): not served for this API, and its native core does not run on a desktop JVM.
package io.realm;

import io.realm.internal.RealmObjectProxy;

/**
 * Base class of the stored model classes. It holds no state, so models serialize as their own
 * fields only.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * A plain object is always valid; a proxy is valid while it is bound to a row of an open Realm.
     */
    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state.getRealm$realm() != null && !state.getRealm$realm().isClosed()
                    && state.getRow$realm() != null;
        }
        return object != null;
    }
}
