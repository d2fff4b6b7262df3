// Stand-in for the proxy class that Realm's annotation processor makes for Photos360: not served; works through ProxyHelper.
package io.realm;

import android.util.JsonReader;

import com.ixtatia.legends.of.trucking.model.Photos360;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class Photos360RealmProxy {

    public static Table initTable(ImplicitTransaction transaction) {
        return ProxyHelper.initTable(transaction, Photos360.class);
    }

    public static Photos360 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ProxyHelper.fromJson(realm, Photos360.class, json, update);
    }

    public static Photos360 createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ProxyHelper.fromStream(realm, Photos360.class, reader);
    }

    /**
     * cache is ignored here and in createDetachedCopy, whereas Realm's generated proxy uses it so
     * an object met twice is copied once.
     */
    public static Photos360 copyOrUpdate(Realm realm, Photos360 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return realm.copyToRealm(object, update);
    }

    public static Photos360 createDetachedCopy(Photos360 object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.detachedCopy(object, currentDepth, maxDepth);
    }
}
