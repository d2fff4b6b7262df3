// Stand-in for the proxy class that Realm's annotation processor makes for TechData: not served; works through ProxyHelper.
package io.realm;

import android.util.JsonReader;

import com.ixtatia.legends.of.trucking.model.TechData;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class TechDataRealmProxy {

    public static Table initTable(ImplicitTransaction transaction) {
        return ProxyHelper.initTable(transaction, TechData.class);
    }

    public static TechData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ProxyHelper.fromJson(realm, TechData.class, json, update);
    }

    public static TechData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ProxyHelper.fromStream(realm, TechData.class, reader);
    }

    public static TechData copyOrUpdate(Realm realm, TechData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return realm.copyToRealm(object, update);
    }

    /**
     * The cache is ignored and linked objects are copied at any depth, unlike Realm Java, which
     * reuses cached copies and cuts links past maxDepth.
     */
    public static TechData createDetachedCopy(TechData object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.detachedCopy(object, currentDepth, maxDepth);
    }
}
