// Stand-in for the proxy class that Realm's annotation processor makes for Image: not served; works through ProxyHelper.
package io.realm;

import android.util.JsonReader;

import com.ixtatia.legends.of.trucking.model.Image;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class ImageRealmProxy {

    public static Table initTable(ImplicitTransaction transaction) {
        return ProxyHelper.initTable(transaction, Image.class);
    }

    public static Image createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ProxyHelper.fromJson(realm, Image.class, json, update);
    }

    public static Image createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ProxyHelper.fromStream(realm, Image.class, reader);
    }

    /**
     * cache is ignored here and in createDetachedCopy; Realm's generated proxy uses it so an
     * object met twice is copied once.
     */
    public static Image copyOrUpdate(Realm realm, Image object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return realm.copyToRealm(object, update);
    }

    public static Image createDetachedCopy(Image object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.detachedCopy(object, currentDepth, maxDepth);
    }
}
