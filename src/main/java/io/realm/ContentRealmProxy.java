/*
 * Maps the Content model onto the four-column table class_Content and routes every field read and
 * write through a table row. initTable creates the table when it is absent, and validateTable
 * checks an existing one and resolves its column indices into a ContentColumnInfo, which each
 * proxy instance receives. Accessors use those indices against the realm and row held by the
 * proxy's ProxyState. The static helpers build managed objects from a JSONObject, a JsonReader
 * stream or a standalone instance, and createDetachedCopy goes the other way, copying row values
 * into a plain Content.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.legends.of.trucking.model.Content;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentRealmProxy extends Content
    implements RealmObjectProxy, ContentRealmProxyInterface {

    /**
     * Resolves each field's column index by name once, so accessors can index the row directly
     * instead of looking columns up on every call; the same indices are also registered by name
     * through setIndicesMap.
     */
    static final class ContentColumnInfo extends ColumnInfo {

        public final long mPositionIndex;
        public final long contentIndex;
        public final long mContentIdIndex;
        public final long mContentTypeIndex;

        ContentColumnInfo(String path, Table table) {
            // The initial capacity of 4 matches the four fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.mPositionIndex = getValidColumnIndex(path, table, "Content", "mPosition");
            indicesMap.put("mPosition", this.mPositionIndex);

            this.contentIndex = getValidColumnIndex(path, table, "Content", "content");
            indicesMap.put("content", this.contentIndex);

            this.mContentIdIndex = getValidColumnIndex(path, table, "Content", "mContentId");
            indicesMap.put("mContentId", this.mContentIdIndex);

            this.mContentTypeIndex = getValidColumnIndex(path, table, "Content", "mContentType");
            indicesMap.put("mContentType", this.mContentTypeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final ContentColumnInfo columnInfo;
    private final ProxyState<Content> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mPosition");
        fieldNames.add("content");
        fieldNames.add("mContentId");
        fieldNames.add("mContentType");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means only a ContentColumnInfo may be passed; info built for another class fails
     * here with a ClassCastException.
     */
    ContentRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ContentColumnInfo) columnInfo;
        this.proxyState = new ProxyState<Content>(Content.class, this);
    }

    @SuppressWarnings("cast")
    public int realmGet$mPosition() {
        // Every accessor checks the owning Realm before touching the row, so reads and writes on a
        // Realm that fails checkIfValid throw rather than reach the row.
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns store long values; the cast back to int is lossless for values written
        // through realmSet$mPosition, e.g. setting 7 stores 7L and reads back as 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.mPositionIndex);
    }

    public void realmSet$mPosition(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mPositionIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    public void realmSet$content(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null string is written with setNull, which the column accepts because initTable
        // creates it nullable; setString is only reached with a non-null value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$mContentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mContentIdIndex);
    }

    public void realmSet$mContentId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mContentIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mContentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mContentTypeIndex);
    }

    public void realmSet$mContentType(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mContentTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mContentTypeIndex, (String) value);
    }

    /**
     * Columns are added only when the table does not exist yet; an existing table is returned as
     * it stands, and checking its columns is left to validateTable. The nullability chosen here,
     * int columns required and String columns nullable, is exactly what validateTable demands.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Content")) {
            Table table = transaction.getTable("class_Content");
            table.addColumn(RealmFieldType.INTEGER, "mPosition", false);
            table.addColumn(RealmFieldType.STRING, "content", true);
            table.addColumn(RealmFieldType.INTEGER, "mContentId", false);
            table.addColumn(RealmFieldType.STRING, "mContentType", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_Content");
    }

    /**
     * Checks run from coarse to fine: the table must exist, it must have exactly four columns, and
     * then each field must be present, of the right type and of the right nullability. For example
     * a table with five columns fails at the count check before any name is looked at.
     */
    public static ContentColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Content class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Content");
        final long columnCount = table.getColumnCount();
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name to type pairs once, so each field check below is a map lookup rather than
        // a scan of the columns.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, ahead of the per-field checks, because the nullability
        // checks below need them.
        final ContentColumnInfo columnInfo = new ContentColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("mPosition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mPosition' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mPosition") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mPosition' in existing Realm file.");
        }
        // An int field cannot hold null, so its column must be non-nullable; the String fields
        // below need the opposite.
        if (table.isColumnNullable(columnInfo.mPositionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mPosition' does support null values in the existing Realm file. Use corresponding boxed type for field 'mPosition' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mContentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mContentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mContentId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'mContentId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.mContentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mContentId' does support null values in the existing Realm file. Use corresponding boxed type for field 'mContentId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mContentType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mContentType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mContentType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mContentType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mContentTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mContentType' is required. Either set @Required to field 'mContentType' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * The table name is the class name with the class_ prefix used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_Content";
    }

    /**
     * The list is unmodifiable, so callers share it without being able to alter it; its order
     * matches the column order initTable creates.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static Content createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created before any key is read, so only keys present in the JSON are
        // written and absent ones leave the new row's values untouched; e.g.
        // {"mPosition":3,"content":null} sets mPosition to 3 and content to null and writes
        // nothing else.
        final Content obj = realm.createObject(Content.class);
        if (json.has("mPosition")) {
            // A JSON null for an int field throws, by which point the object already exists in the
            // realm.
            if (json.isNull("mPosition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mPosition to null.");
            } else {
                ((ContentRealmProxyInterface) obj).realmSet$mPosition((int) json.getInt("mPosition"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((ContentRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((ContentRealmProxyInterface) obj).realmSet$content((String) json.getString("content"));
            }
        }
        if (json.has("mContentId")) {
            if (json.isNull("mContentId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field mContentId to null.");
            } else {
                ((ContentRealmProxyInterface) obj).realmSet$mContentId((int) json.getInt("mContentId"));
            }
        }
        if (json.has("mContentType")) {
            if (json.isNull("mContentType")) {
                ((ContentRealmProxyInterface) obj).realmSet$mContentType(null);
            } else {
                ((ContentRealmProxyInterface) obj).realmSet$mContentType((String) json.getString("mContentType"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Content createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Reads exactly one JSON object; if a key repeats, the later value overwrites the earlier
        // one because each key is applied as it is met.
        final Content obj = realm.createObject(Content.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mPosition")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, the same way the nullable fields
                    // below consume it with skipValue before setting null.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mPosition to null.");
                } else {
                    ((ContentRealmProxyInterface) obj).realmSet$mPosition((int) reader.nextInt());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContentRealmProxyInterface) obj).realmSet$content(null);
                } else {
                    ((ContentRealmProxyInterface) obj).realmSet$content((String) reader.nextString());
                }
            } else if (name.equals("mContentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field mContentId to null.");
                } else {
                    ((ContentRealmProxyInterface) obj).realmSet$mContentId((int) reader.nextInt());
                }
            } else if (name.equals("mContentType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContentRealmProxyInterface) obj).realmSet$mContentType(null);
                } else {
                    ((ContentRealmProxyInterface) obj).realmSet$mContentType((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject();
        return obj;
    }

    public static Content copyOrUpdate(Realm realm, Content object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object managed by a Realm bound to another thread is refused outright.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same path is returned unchanged; anything
        // else, including a plain Content or a proxy with no realm, is copied into a new row.
        return (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) ? object : copy(realm, object, update, cache);
    }

    public static Content copy(Realm realm, Content newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        final Content realmObject = realm.createObject(Content.class);
        // Records the source object against its new managed proxy, so callers holding the cache
        // can map each source instance to its copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ContentRealmProxyInterface) realmObject).realmSet$mPosition(((ContentRealmProxyInterface) newObject).realmGet$mPosition());
        ((ContentRealmProxyInterface) realmObject).realmSet$content(((ContentRealmProxyInterface) newObject).realmGet$content());
        ((ContentRealmProxyInterface) realmObject).realmSet$mContentId(((ContentRealmProxyInterface) newObject).realmGet$mContentId());
        ((ContentRealmProxyInterface) realmObject).realmSet$mContentType(((ContentRealmProxyInterface) newObject).realmGet$mContentType());
        return realmObject;
    }

    public static Content createDetachedCopy(Content realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        final Content standaloneObject;
        // Depth limits recursion: with maxDepth 0 a call at depth 0 is copied while a call at
        // depth 1 returns null, and a null input always yields null.
        if ((currentDepth > maxDepth) || (realmObject == null)) {
            return null;
        }
        final CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object
            if (currentDepth >= cachedObject.minDepth) {
                return (Content) cachedObject.object;
            } else {
                // Reached again at a shallower depth, e.g. depth 1 after depth 2, the same
                // instance is reused, its minDepth lowered to 1 and its fields filled again below.
                standaloneObject = (Content) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new Content();
            final CacheData<RealmModel> cacheData = new CacheData<RealmModel>(currentDepth, standaloneObject);
            // The cache is keyed by the managed object, so one source maps to exactly one
            // standalone copy per detach run.
            cache.put(realmObject, cacheData);
        }
        ((ContentRealmProxyInterface) standaloneObject).realmSet$mPosition(((ContentRealmProxyInterface) realmObject).realmGet$mPosition());
        ((ContentRealmProxyInterface) standaloneObject).realmSet$content(((ContentRealmProxyInterface) realmObject).realmGet$content());
        ((ContentRealmProxyInterface) standaloneObject).realmSet$mContentId(((ContentRealmProxyInterface) realmObject).realmGet$mContentId());
        ((ContentRealmProxyInterface) standaloneObject).realmSet$mContentType(((ContentRealmProxyInterface) realmObject).realmGet$mContentType());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported without touching its row, since the getters below would
        // fail their Realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Content =
        // [{mPosition:1},{content:null},{mContentId:5},{mContentType:text}], with null strings
        // written out as null.
        StringBuilder stringBuilder = new StringBuilder("Content = [");
        stringBuilder.append("{");
        stringBuilder.append("mPosition:");
        stringBuilder.append(realmGet$mPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mContentId:");
        stringBuilder.append(realmGet$mContentId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("mContentType:");
        stringBuilder.append(realmGet$mContentType() != null ? realmGet$mContentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

}
