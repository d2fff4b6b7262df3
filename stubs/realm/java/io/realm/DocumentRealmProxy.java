// Stand-in for the proxy class that Realm's annotation processor makes for Document: not served; works through ProxyHelper.
package io.realm;

import android.util.JsonReader;

import com.ixtatia.legends.of.trucking.model.Document;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public class DocumentRealmProxy {

    public static Table initTable(ImplicitTransaction transaction) {
        return ProxyHelper.initTable(transaction, Document.class);
    }

    public static Document createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        return ProxyHelper.fromJson(realm, Document.class, json, update);
    }

    public static Document createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ProxyHelper.fromStream(realm, Document.class, reader);
    }

    /**
     * cache is ignored here and in createDetachedCopy, whereas Realm's generated proxy uses it so
     * an object met twice is copied once.
     */
    public static Document copyOrUpdate(Realm realm, Document object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        return realm.copyToRealm(object, update);
    }

    public static Document createDetachedCopy(Document object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        return ProxyHelper.detachedCopy(object, currentDepth, maxDepth);
    }
}
