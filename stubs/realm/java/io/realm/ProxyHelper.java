// Stand-in for io.realm (Realm Java): not served for this API, and its native core does not run on a desktop JVM.
package io.realm;

import android.util.JsonReader;

import com.google.gson.Gson;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the stand-in proxies of the model classes do, for any model class: build its table from
 * its fields, and store objects read from JSON or copied from plain objects.
 */
final class ProxyHelper {
    private static final Gson GSON = new Gson();

    private ProxyHelper() {
    }

    @SuppressWarnings("unchecked")
    static Table initTable(ImplicitTransaction transaction, Class<?> clazz) {
        String name = "class_" + clazz.getSimpleName();
        if (transaction.hasTable(name)) {
            return transaction.getTable(name);
        }
        Table table = transaction.getTable(name);
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == RealmList.class) {
                Class<?> item = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                table.addColumnLink(RealmFieldType.LIST, field.getName(), initTable(transaction, item));
            } else if (RealmModel.class.isAssignableFrom(type)) {
                table.addColumnLink(RealmFieldType.OBJECT, field.getName(), initTable(transaction, type));
            } else if (type == String.class) {
                table.addColumn(RealmFieldType.STRING, field.getName(), true);
            } else if (type == boolean.class) {
                table.addColumn(RealmFieldType.BOOLEAN, field.getName(), false);
            } else if (type == double.class) {
                table.addColumn(RealmFieldType.DOUBLE, field.getName(), false);
            } else if (type == float.class) {
                table.addColumn(RealmFieldType.FLOAT, field.getName(), false);
            } else {
                // Any other type, boxed numbers, Date and byte[] included, becomes a non-nullable
                // INTEGER column, unlike Realm Java's generated proxies, which make boxed types
                // nullable and give Date and byte[] their own column types.
                table.addColumn(RealmFieldType.INTEGER, field.getName(), false);
            }
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                table.addSearchIndex(table.getColumnIndex(field.getName()));
                table.setPrimaryKey(field.getName());
            }
        }
        return table;
    }

    static <E extends RealmModel> E fromJson(Realm realm, Class<E> clazz, JSONObject json, boolean update) {
        // Gson builds a whole new object, so with update set, fields absent from the JSON
        // overwrite stored values with defaults, whereas Realm Java leaves those fields unchanged.
        return realm.copyToRealm(GSON.fromJson(json.toString(), clazz), update);
    }

    static <E extends RealmModel> E fromStream(Realm realm, Class<E> clazz, JsonReader reader) throws IOException {
        try {
            return fromJson(realm, clazz, (JSONObject) read(reader), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static <E extends RealmModel> E detachedCopy(E object, int currentDepth, int maxDepth) {
        return currentDepth > maxDepth || object == null ? null : Realm.copy(object);
    }

    private static Object read(JsonReader reader) throws IOException, JSONException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    object.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return object;
            case BEGIN_ARRAY:
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(read(reader));
                }
                reader.endArray();
                return array;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // Every number becomes a Double and so loses precision past 2^53, unlike Realm
                // Java's proxies, which read each field with its own typed call.
                return Double.valueOf(reader.nextString());
            case NULL:
                reader.nextNull();
                return JSONObject.NULL;
            default:
                return reader.nextString();
        }
    }
}
