// Stand-in for the proxy class that Realm's annotation processor makes for Video360: not served; works through ProxyHelper.
package io.realm;

import android.util.JsonReader;

import com.ixtatia.legends.of.trucking.model.Video360;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class Video360RealmProxy {

    public static Table initTable(ImplicitTransaction transaction) {
        return ProxyHelper.initTable(transaction, Video360.class);
    }

    public static Video360 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ProxyHelper.fromJson(realm, Video360.class, json, update);
    }

    public static Video360 createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ProxyHelper.fromStream(realm, Video360.class, reader);
    }

    public static Video360 copyOrUpdate(Realm realm, Video360 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return realm.copyToRealm(object, update);
    }

    /**
     * The cache is ignored and linked objects are copied at any depth, unlike Realm Java, which
     * reuses cached copies and cuts links past maxDepth.
     */
    public static Video360 createDetachedCopy(Video360 object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.detachedCopy(object, currentDepth, maxDepth);
    }
}
