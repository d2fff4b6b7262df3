// Stand-in for the proxy class that Realm's annotation processor makes for Audio: not served; works through ProxyHelper.
package io.realm;

import android.util.JsonReader;

import com.ixtatia.legends.of.trucking.model.Audio;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class AudioRealmProxy {

    public static Table initTable(ImplicitTransaction transaction) {
        return ProxyHelper.initTable(transaction, Audio.class);
    }

    public static Audio createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ProxyHelper.fromJson(realm, Audio.class, json, update);
    }

    public static Audio createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ProxyHelper.fromStream(realm, Audio.class, reader);
    }

    /**
     * cache is ignored here and in createDetachedCopy; Realm's generated proxy uses it so an
     * object met twice is copied once.
     */
    public static Audio copyOrUpdate(Realm realm, Audio object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return realm.copyToRealm(object, update);
    }

    public static Audio createDetachedCopy(Audio object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.detachedCopy(object, currentDepth, maxDepth);
    }
}
