/*
 * Binds a Media object to one row of the Realm table class_Media, reading and writing its string
 * key column and eight link-list columns in the database instead of in Java fields. Static helpers
 * build that table, creating linked tables first, and check an existing table against the expected
 * layout. Other helpers turn JSON objects, JSON streams or unmanaged Media objects into managed
 * rows, handing nested list elements to the proxy for their type. A proxy needs its Realm and row
 * set on its ProxyState before any accessor runs; accessors then reach columns through the indices
 * held in MediaColumnInfo. The recursive copy helpers share an identity cache, so an object met
 * twice maps to one result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ixtatia.legends.of.trucking.model.Audio;
import com.ixtatia.legends.of.trucking.model.Document;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Interview;
import com.ixtatia.legends.of.trucking.model.Media;
import com.ixtatia.legends.of.trucking.model.Photos360;
import com.ixtatia.legends.of.trucking.model.TechData;
import com.ixtatia.legends.of.trucking.model.Video;
import com.ixtatia.legends.of.trucking.model.Video360;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Media so callers see an ordinary Media, while the realmGet$/realmSet$ overrides send the
 * nine persisted fields to the bound row. Apart from the list wrappers it builds on demand, it
 * keeps no field values of its own.
 */
public class MediaRealmProxy extends Media
    implements RealmObjectProxy, MediaRealmProxyInterface {

    /**
     * Holds the column index of each of the nine Media fields in one table, so accessors can
     * address columns by number rather than by name. validateTable builds it once the column count
     * has passed. The indices are final, so an instance only describes the table it was built
     * from.
     */
    static final class MediaColumnInfo extends ColumnInfo {

        /**
         * Index of the string key column; initTable makes this column nullable, search-indexed and
         * the primary key, and validateTable requires all three.
         */
        public final long media_idIndex;
        /**
         * The next eight indices each point at a link-list column whose target table is fixed by
         * initTable; for example, mPhotos360s links into class_Photos360.
         */
        public final long mPhotos360sIndex;
        public final long mImagesIndex;
        public final long mDocumentsIndex;
        public final long mAudiosIndex;
        public final long mVideosIndex;
        public final long mVideo360Index;
        public final long mInterviewsIndex;
        public final long mTechnicalDataIndex;

        /**
         * path and the class name Media go to every getValidColumnIndex lookup along with the
         * field's column name. The map is presized to 9, the number of fields.
         */
        MediaColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            // Each index is stored twice, in its final field and in the map under the same name.
            // The two must stay in step, so a change to one line of a pair needs the same change
            // in the other.
            this.media_idIndex = getValidColumnIndex(path, table, "Media", "media_id");
            indicesMap.put("media_id", this.media_idIndex);
            this.mPhotos360sIndex = getValidColumnIndex(path, table, "Media", "mPhotos360s");
            indicesMap.put("mPhotos360s", this.mPhotos360sIndex);
            this.mImagesIndex = getValidColumnIndex(path, table, "Media", "mImages");
            indicesMap.put("mImages", this.mImagesIndex);
            this.mDocumentsIndex = getValidColumnIndex(path, table, "Media", "mDocuments");
            indicesMap.put("mDocuments", this.mDocumentsIndex);
            this.mAudiosIndex = getValidColumnIndex(path, table, "Media", "mAudios");
            indicesMap.put("mAudios", this.mAudiosIndex);
            this.mVideosIndex = getValidColumnIndex(path, table, "Media", "mVideos");
            indicesMap.put("mVideos", this.mVideosIndex);
            this.mVideo360Index = getValidColumnIndex(path, table, "Media", "mVideo360");
            indicesMap.put("mVideo360", this.mVideo360Index);
            this.mInterviewsIndex = getValidColumnIndex(path, table, "Media", "mInterviews");
            indicesMap.put("mInterviews", this.mInterviewsIndex);
            this.mTechnicalDataIndex = getValidColumnIndex(path, table, "Media", "mTechnicalData");
            indicesMap.put("mTechnicalData", this.mTechnicalDataIndex);

            // Hands the name-to-index map to the ColumnInfo base, so indices can also be read by
            // field name rather than only through the typed fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Source of every column index used by the accessors; the constructor casts the given
     * ColumnInfo to this type.
     */
    private final MediaColumnInfo columnInfo;
    /**
     * Created knowing only the model class and this proxy. Callers attach the Realm and the row
     * afterwards with setRealm$realm and setRow$realm, as createOrUpdateUsingJsonObject and
     * copyOrUpdate do.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order that initTable adds the columns. The list is wrapped
     * unmodifiable because getFieldNames hands out this one static instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("media_id");
        fieldNames.add("mPhotos360s");
        fieldNames.add("mImages");
        fieldNames.add("mDocuments");
        fieldNames.add("mAudios");
        fieldNames.add("mVideos");
        fieldNames.add("mVideo360");
        fieldNames.add("mInterviews");
        fieldNames.add("mTechnicalData");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. Passing any ColumnInfo that is not a MediaColumnInfo throws
     * ClassCastException here. The new proxy is bound to no row, so no realmGet$ or realmSet$
     * method may be called until its ProxyState has a Realm and a row.
     */
    MediaRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (MediaColumnInfo) columnInfo;
        this.proxyState = new ProxyState(Media.class, this);
    }

    /**
     * Runs checkIfValid on the owning Realm before touching the row, as every accessor in this
     * class does, then reads the key string from the bound row. A stored null comes back as null,
     * which the nullable key column permits.
     */
    @SuppressWarnings("cast")
    public String realmGet$media_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.media_idIndex);
    }

    /**
     * Null is written with setNull instead of setString. initTable creates the column nullable,
     * and validateTable refuses a file where it is not, so this branch has a column that accepts
     * it.
     */
    public void realmSet$media_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.media_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.media_idIndex, value);
    }

    /**
     * On the first call the RealmList wrapper is built from the row's LinkView and kept in
     * mPhotos360sRealmList, so later calls return that same object. The wrapper is a live view:
     * adding or removing through it changes the stored links.
     */
    @SuppressWarnings("cast")
    public RealmList<Photos360> realmGet$mPhotos360s() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mPhotos360sRealmList != null) {
            return mPhotos360sRealmList;
        } else {
            // The row's link list is looked up only on this first call; later calls skip the row
            // lookup entirely.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mPhotos360sIndex);
            mPhotos360sRealmList = new RealmList<Photos360>(Photos360.class, linkView, proxyState.getRealm$realm());
            return mPhotos360sRealmList;
        }
    }

    /**
     * Replaces the stored links with the elements of value, in order. The link list is cleared
     * before any element is checked, so null simply empties it. An exception thrown partway leaves
     * only the links added before the failing element.
     */
    public void realmSet$mPhotos360s(RealmList<Photos360> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mPhotos360sIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Viewing value as a list of RealmModel lets the checks below treat elements uniformly
        // through RealmObject and RealmObjectProxy.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Only managed, still-valid objects can be linked, because a link is stored as the
            // child's row index. An unmanaged Photos360 or a deleted row therefore throws.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an element whose Realm is any other
            // instance is rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores the child's row index as the link; for example, a Photos360 held in row 4 of
            // class_Photos360 becomes link value 4.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy, cached wrapper as the mPhotos360s getter, here over the mImages column whose
     * links point into class_Image.
     */
    @SuppressWarnings("cast")
    public RealmList<Image> realmGet$mImages() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mImagesRealmList != null) {
            return mImagesRealmList;
        } else {
            // Built once per proxy; mImagesRealmList keeps it for every later call.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mImagesIndex);
            mImagesRealmList = new RealmList<Image>(Image.class, linkView, proxyState.getRealm$realm());
            return mImagesRealmList;
        }
    }

    /**
     * Same replace-all rule for mImages: the list is cleared first, so null leaves it empty, and
     * each element must be a valid Image managed by this same Realm instance.
     */
    public void realmSet$mImages(RealmList<Image> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mImagesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are linked one at a time in iteration order, so the stored order matches value.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy cached wrapper over the mDocuments links into class_Document; it stays null until this
     * getter first runs.
     */
    @SuppressWarnings("cast")
    public RealmList<Document> realmGet$mDocuments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mDocumentsRealmList != null) {
            return mDocumentsRealmList;
        } else {
            // First-call path; the created wrapper is reused for the lifetime of this proxy.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mDocumentsIndex);
            mDocumentsRealmList = new RealmList<Document>(Document.class, linkView, proxyState.getRealm$realm());
            return mDocumentsRealmList;
        }
    }

    /**
     * Clears mDocuments before validating anything, so an invalid Document in value leaves the
     * list holding only the earlier elements.
     */
    public void realmSet$mDocuments(RealmList<Document> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mDocumentsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each Document must be managed, valid and owned by this exact Realm instance before its
        // row index is linked.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy cached wrapper over the mAudios links into class_Audio.
     */
    @SuppressWarnings("cast")
    public RealmList<Audio> realmGet$mAudios() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mAudiosRealmList != null) {
            return mAudiosRealmList;
        } else {
            // Only reached while mAudiosRealmList is still null.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mAudiosIndex);
            mAudiosRealmList = new RealmList<Audio>(Audio.class, linkView, proxyState.getRealm$realm());
            return mAudiosRealmList;
        }
    }

    /**
     * Replace-all setter for mAudios; passing an empty list has the same effect as passing null,
     * since both end with no links.
     */
    public void realmSet$mAudios(RealmList<Audio> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mAudiosIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // A managed Audio from a different Realm instance fails the second check even if it passed
        // the validity check.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy cached wrapper over the mVideos links into class_Video.
     */
    @SuppressWarnings("cast")
    public RealmList<Video> realmGet$mVideos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mVideosRealmList != null) {
            return mVideosRealmList;
        } else {
            // The LinkView is taken from the row bound at this moment, and the wrapper keeps it
            // for every later call.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mVideosIndex);
            mVideosRealmList = new RealmList<Video>(Video.class, linkView, proxyState.getRealm$realm());
            return mVideosRealmList;
        }
    }

    /**
     * Replace-all setter for mVideos with the same validity and same-Realm checks as the other
     * list setters.
     */
    public void realmSet$mVideos(RealmList<Video> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mVideosIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Duplicate elements in value are linked as many times as they appear, since nothing here
        // filters repeats.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy cached wrapper over the mVideo360 links into class_Video360.
     */
    @SuppressWarnings("cast")
    public RealmList<Video360> realmGet$mVideo360() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mVideo360RealmList != null) {
            return mVideo360RealmList;
        } else {
            // First call only; mVideo360RealmList serves later calls.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mVideo360Index);
            mVideo360RealmList = new RealmList<Video360>(Video360.class, linkView, proxyState.getRealm$realm());
            return mVideo360RealmList;
        }
    }

    /**
     * Replace-all setter for mVideo360; clears first, then links each valid Video360 from this
     * Realm in order.
     */
    public void realmSet$mVideo360(RealmList<Video360> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mVideo360Index);
        links.clear();
        if (value == null) {
            return;
        }
        // Invalid or unmanaged elements stop the loop with IllegalArgumentException.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy cached wrapper over the mInterviews links into class_Interview.
     */
    @SuppressWarnings("cast")
    public RealmList<Interview> realmGet$mInterviews() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mInterviewsRealmList != null) {
            return mInterviewsRealmList;
        } else {
            // Created once; the cached field keeps the wrapper.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mInterviewsIndex);
            mInterviewsRealmList = new RealmList<Interview>(Interview.class, linkView, proxyState.getRealm$realm());
            return mInterviewsRealmList;
        }
    }

    /**
     * Replace-all setter for mInterviews, following the same clear-then-validate-then-link order.
     */
    public void realmSet$mInterviews(RealmList<Interview> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mInterviewsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Links are added as the loop goes, so the checks cover each element just before it is
        // linked rather than all elements up front.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Lazy cached wrapper over the mTechnicalData links into class_TechData.
     */
    @SuppressWarnings("cast")
    public RealmList<TechData> realmGet$mTechnicalData() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mTechnicalDataRealmList != null) {
            return mTechnicalDataRealmList;
        } else {
            // First-call path that builds and stores mTechnicalDataRealmList.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.mTechnicalDataIndex);
            mTechnicalDataRealmList = new RealmList<TechData>(TechData.class, linkView, proxyState.getRealm$realm());
            return mTechnicalDataRealmList;
        }
    }

    /**
     * Replace-all setter for mTechnicalData; null or empty input ends with no stored links.
     */
    public void realmSet$mTechnicalData(RealmList<TechData> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.mTechnicalDataIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each TechData must be valid and belong to this Realm instance before its row index is
        // added.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Per-proxy caches for the eight list getters. Each stays null until its getter first runs,
     * and nothing in this class resets them afterwards, including the setters.
     */
    private RealmList<Photos360> mPhotos360sRealmList;
    private RealmList<Image> mImagesRealmList;
    private RealmList<Document> mDocumentsRealmList;
    private RealmList<Audio> mAudiosRealmList;
    private RealmList<Video> mVideosRealmList;
    private RealmList<Video360> mVideo360RealmList;
    private RealmList<Interview> mInterviewsRealmList;
    private RealmList<TechData> mTechnicalDataRealmList;

    /**
     * Creates class_Media when the file lacks it and returns the table. If the table already
     * exists it is returned without looking at its columns; validateTable does that checking.
     * Columns are added in FIELD_NAMES order: media_id first, then the eight lists.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Media")) {
            // The hasTable test above decides between building and returning. The getTable call
            // here yields the table that the columns below are added to.
            Table table = transaction.getTable("class_Media");
            // The third argument makes the key column nullable, which realmSet$media_id(null) and
            // validateTable both depend on.
            table.addColumn(RealmFieldType.STRING, "media_id", true);
            // A link column needs its target table to exist, so the target's proxy builds that
            // table first when it is missing. On an empty file, for example,
            // Photos360RealmProxy.initTable runs before the mPhotos360s column is added.
            if (!transaction.hasTable("class_Photos360")) {
                Photos360RealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mPhotos360s", transaction.getTable("class_Photos360"));
            if (!transaction.hasTable("class_Image")) {
                ImageRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mImages", transaction.getTable("class_Image"));
            if (!transaction.hasTable("class_Document")) {
                DocumentRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mDocuments", transaction.getTable("class_Document"));
            if (!transaction.hasTable("class_Audio")) {
                AudioRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mAudios", transaction.getTable("class_Audio"));
            if (!transaction.hasTable("class_Video")) {
                VideoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mVideos", transaction.getTable("class_Video"));
            if (!transaction.hasTable("class_Video360")) {
                Video360RealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mVideo360", transaction.getTable("class_Video360"));
            if (!transaction.hasTable("class_Interview")) {
                InterviewRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mInterviews", transaction.getTable("class_Interview"));
            if (!transaction.hasTable("class_TechData")) {
                TechDataRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "mTechnicalData", transaction.getTable("class_TechData"));
            // The key column gets its search index before it is made the primary key.
            // validateTable demands both, so a freshly built table only passes its own check with
            // both lines in place.
            table.addSearchIndex(table.getColumnIndex("media_id"));
            table.setPrimaryKey("media_id");
            return table;
        }
        // Existing-table path: no columns are added or checked here.
        return transaction.getTable("class_Media");
    }

    /**
     * Checks that class_Media in an open file matches what this proxy expects, and returns the
     * resolved column indices. Any mismatch throws RealmMigrationNeededException carrying the file
     * path, so a migration is required instead of reading the wrong columns. The checks run in a
     * fixed order and stop at the first failure.
     */
    public static MediaColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Media")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Media class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Media");
        final long columnCount = table.getColumnCount();
        // Exactly nine columns: one key plus eight lists. A table with a tenth column fails here
        // before any names are looked at.
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        // Maps each actual column name to its type, so every expected field can be checked by name
        // regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability, primary-key and link-target
        // tests below need column indices.
        final MediaColumnInfo columnInfo = new MediaColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("media_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'media_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("media_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'media_id' in existing Realm file.");
        }
        // The key column must allow null; a file whose media_id column is non-nullable is refused,
        // because this proxy can write null keys.
        if (!table.isColumnNullable(columnInfo.media_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'media_id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // getPrimaryKey yields a column index, which is compared with the index of media_id; a
        // table keyed on another column fails this test.
        if (table.getPrimaryKey() != table.getColumnIndex("media_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'media_id' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, which initTable adds when it creates the
        // table.
        if (!table.hasSearchIndex(table.getColumnIndex("media_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'media_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each of the eight list fields gets the same four checks in turn: column present, type
        // LIST, target class table present, and a link target with the same schema as that table.
        // For mPhotos360s the target must match class_Photos360.
        if (!columnTypes.containsKey("mPhotos360s")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mPhotos360s'");
        }
        if (columnTypes.get("mPhotos360s") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Photos360' for field 'mPhotos360s'");
        }
        if (!transaction.hasTable("class_Photos360")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Photos360' for field 'mPhotos360s'");
        }
        Table table_1 = transaction.getTable("class_Photos360");
        // hasSameSchema compares the table the column actually links to with the table looked up
        // by name, catching a list column that points at some other class.
        if (!table.getLinkTarget(columnInfo.mPhotos360sIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mPhotos360s': '" + table.getLinkTarget(columnInfo.mPhotos360sIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        // mImages: same four checks against class_Image.
        if (!columnTypes.containsKey("mImages")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mImages'");
        }
        if (columnTypes.get("mImages") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Image' for field 'mImages'");
        }
        if (!transaction.hasTable("class_Image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Image' for field 'mImages'");
        }
        Table table_2 = transaction.getTable("class_Image");
        if (!table.getLinkTarget(columnInfo.mImagesIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mImages': '" + table.getLinkTarget(columnInfo.mImagesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        // mDocuments: same four checks against class_Document.
        if (!columnTypes.containsKey("mDocuments")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mDocuments'");
        }
        if (columnTypes.get("mDocuments") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Document' for field 'mDocuments'");
        }
        if (!transaction.hasTable("class_Document")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Document' for field 'mDocuments'");
        }
        Table table_3 = transaction.getTable("class_Document");
        if (!table.getLinkTarget(columnInfo.mDocumentsIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mDocuments': '" + table.getLinkTarget(columnInfo.mDocumentsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        // mAudios: same four checks against class_Audio.
        if (!columnTypes.containsKey("mAudios")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mAudios'");
        }
        if (columnTypes.get("mAudios") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Audio' for field 'mAudios'");
        }
        if (!transaction.hasTable("class_Audio")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Audio' for field 'mAudios'");
        }
        Table table_4 = transaction.getTable("class_Audio");
        if (!table.getLinkTarget(columnInfo.mAudiosIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mAudios': '" + table.getLinkTarget(columnInfo.mAudiosIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        // mVideos: same four checks against class_Video.
        if (!columnTypes.containsKey("mVideos")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mVideos'");
        }
        if (columnTypes.get("mVideos") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Video' for field 'mVideos'");
        }
        if (!transaction.hasTable("class_Video")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Video' for field 'mVideos'");
        }
        Table table_5 = transaction.getTable("class_Video");
        if (!table.getLinkTarget(columnInfo.mVideosIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mVideos': '" + table.getLinkTarget(columnInfo.mVideosIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        // mVideo360: same four checks against class_Video360.
        if (!columnTypes.containsKey("mVideo360")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mVideo360'");
        }
        if (columnTypes.get("mVideo360") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Video360' for field 'mVideo360'");
        }
        if (!transaction.hasTable("class_Video360")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Video360' for field 'mVideo360'");
        }
        Table table_6 = transaction.getTable("class_Video360");
        if (!table.getLinkTarget(columnInfo.mVideo360Index).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mVideo360': '" + table.getLinkTarget(columnInfo.mVideo360Index).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        // mInterviews: same four checks against class_Interview.
        if (!columnTypes.containsKey("mInterviews")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mInterviews'");
        }
        if (columnTypes.get("mInterviews") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Interview' for field 'mInterviews'");
        }
        if (!transaction.hasTable("class_Interview")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Interview' for field 'mInterviews'");
        }
        Table table_7 = transaction.getTable("class_Interview");
        if (!table.getLinkTarget(columnInfo.mInterviewsIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mInterviews': '" + table.getLinkTarget(columnInfo.mInterviewsIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }
        // mTechnicalData: the last list checked, against class_TechData.
        if (!columnTypes.containsKey("mTechnicalData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mTechnicalData'");
        }
        if (columnTypes.get("mTechnicalData") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'TechData' for field 'mTechnicalData'");
        }
        if (!transaction.hasTable("class_TechData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_TechData' for field 'mTechnicalData'");
        }
        Table table_8 = transaction.getTable("class_TechData");
        if (!table.getLinkTarget(columnInfo.mTechnicalDataIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'mTechnicalData': '" + table.getLinkTarget(columnInfo.mTechnicalDataIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }
        // Reaching here means all nine columns passed; the returned indices are the ones the
        // constructor expects.
        return columnInfo;
    }

    /**
     * The class name with the class_ prefix, the same string initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_Media";
    }

    /**
     * Returns the shared unmodifiable list, not a copy, so attempts to change it throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns one JSON object into a managed Media. With update true it first looks for a row whose
     * key equals media_id and writes onto that row if found; otherwise it creates a new row. Only
     * keys present in the JSON are written, so an update leaves absent list fields as they were.
     * Nested elements go to the child proxy with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Media createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Media obj = null;
        if (update) {
            Table table = realm.getTable(Media.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is true both for a JSON null and for a missing key, so an object
            // without media_id is matched against a row whose key is null.
            if (json.isNull("media_id")) {
                // Both find methods report no match as -1, the value rowIndex starts with, and the
                // check below tests for it.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("media_id"));
            }
            if (rowIndex != -1L) {
                // A matching row is wrapped in a fresh proxy, and the Realm and then the row are
                // set on its state; its accessors are only usable once both are set.
                obj = new MediaRealmProxy(realm.schema.getColumnInfo(Media.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. Here has() separates a missing key from
        // a JSON null: a missing media_id creates the object through the keyless overload, while
        // an explicit null creates it with a null key.
        if (obj == null) {
            if (json.has("media_id")) {
                if (json.isNull("media_id")) {
                    obj = (io.realm.MediaRealmProxy) realm.createObject(Media.class, null);
                } else {
                    obj = (io.realm.MediaRealmProxy) realm.createObject(Media.class, json.getString("media_id"));
                }
            } else {
                obj = (io.realm.MediaRealmProxy) realm.createObject(Media.class);
            }
        }
        // Writes media_id back with the same value used for the lookup or creation above, so the
        // stored key ends up equal to the JSON value.
        if (json.has("media_id")) {
            if (json.isNull("media_id")) {
                ((MediaRealmProxyInterface) obj).realmSet$media_id(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmSet$media_id((String) json.getString("media_id"));
            }
        }
        // A list key set to JSON null empties the list through the setter. An array replaces the
        // contents: the list is cleared, then each element is created or updated by
        // Photos360RealmProxy and appended in array order. For example, an array of two objects
        // applied to a row holding five links leaves exactly two.
        if (json.has("mPhotos360s")) {
            if (json.isNull("mPhotos360s")) {
                ((MediaRealmProxyInterface) obj).realmSet$mPhotos360s(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmGet$mPhotos360s().clear();
                // getJSONArray throws JSONException if the value is present but not an array. That
                // ends the whole call, with the fields already processed staying written.
                JSONArray array = json.getJSONArray("mPhotos360s");
                for (int i = 0; i < array.length(); i++) {
                    // The child's own key lookup decides whether this element updates an existing
                    // Photos360 row or adds a new one.
                    Photos360 item = Photos360RealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MediaRealmProxyInterface) obj).realmGet$mPhotos360s().add(item);
                }
            }
        }
        // mImages follows the same rule, null empties and array replaces, with elements built by
        // ImageRealmProxy.
        if (json.has("mImages")) {
            if (json.isNull("mImages")) {
                ((MediaRealmProxyInterface) obj).realmSet$mImages(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmGet$mImages().clear();
                JSONArray array = json.getJSONArray("mImages");
                for (int i = 0; i < array.length(); i++) {
                    Image item = ImageRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MediaRealmProxyInterface) obj).realmGet$mImages().add(item);
                }
            }
        }
        // mDocuments, same rule, with elements from DocumentRealmProxy.
        if (json.has("mDocuments")) {
            if (json.isNull("mDocuments")) {
                ((MediaRealmProxyInterface) obj).realmSet$mDocuments(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmGet$mDocuments().clear();
                JSONArray array = json.getJSONArray("mDocuments");
                for (int i = 0; i < array.length(); i++) {
                    Document item = DocumentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MediaRealmProxyInterface) obj).realmGet$mDocuments().add(item);
                }
            }
        }
        // mAudios, same rule, with elements from AudioRealmProxy.
        if (json.has("mAudios")) {
            if (json.isNull("mAudios")) {
                ((MediaRealmProxyInterface) obj).realmSet$mAudios(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmGet$mAudios().clear();
                JSONArray array = json.getJSONArray("mAudios");
                for (int i = 0; i < array.length(); i++) {
                    Audio item = AudioRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MediaRealmProxyInterface) obj).realmGet$mAudios().add(item);
                }
            }
        }
        // mVideos, same rule, with elements from VideoRealmProxy.
        if (json.has("mVideos")) {
            if (json.isNull("mVideos")) {
                ((MediaRealmProxyInterface) obj).realmSet$mVideos(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmGet$mVideos().clear();
                JSONArray array = json.getJSONArray("mVideos");
                for (int i = 0; i < array.length(); i++) {
                    Video item = VideoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MediaRealmProxyInterface) obj).realmGet$mVideos().add(item);
                }
            }
        }
        // mVideo360, same rule, with elements from Video360RealmProxy.
        if (json.has("mVideo360")) {
            if (json.isNull("mVideo360")) {
                ((MediaRealmProxyInterface) obj).realmSet$mVideo360(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmGet$mVideo360().clear();
                JSONArray array = json.getJSONArray("mVideo360");
                for (int i = 0; i < array.length(); i++) {
                    Video360 item = Video360RealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MediaRealmProxyInterface) obj).realmGet$mVideo360().add(item);
                }
            }
        }
        // mInterviews, same rule, with elements from InterviewRealmProxy.
        if (json.has("mInterviews")) {
            if (json.isNull("mInterviews")) {
                ((MediaRealmProxyInterface) obj).realmSet$mInterviews(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmGet$mInterviews().clear();
                JSONArray array = json.getJSONArray("mInterviews");
                for (int i = 0; i < array.length(); i++) {
                    Interview item = InterviewRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MediaRealmProxyInterface) obj).realmGet$mInterviews().add(item);
                }
            }
        }
        // mTechnicalData, same rule, with elements from TechDataRealmProxy.
        if (json.has("mTechnicalData")) {
            if (json.isNull("mTechnicalData")) {
                ((MediaRealmProxyInterface) obj).realmSet$mTechnicalData(null);
            } else {
                ((MediaRealmProxyInterface) obj).realmGet$mTechnicalData().clear();
                JSONArray array = json.getJSONArray("mTechnicalData");
                for (int i = 0; i < array.length(); i++) {
                    TechData item = TechDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MediaRealmProxyInterface) obj).realmGet$mTechnicalData().add(item);
                }
            }
        }
        // The result is the managed proxy, whether it came from the key lookup or from
        // createObject.
        return obj;
    }

    /**
     * Creates a new managed Media from a streamed JSON object, without looking up existing rows,
     * and fills it field by field as names arrive. The reader must sit at the start of an object;
     * on return it sits just past that object's end.
     */
    @SuppressWarnings("cast")
    public static Media createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before anything is read, through the keyless overload, so media_id is
        // only written if the stream contains it.
        Media obj = realm.createObject(Media.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("media_id")) {
                // A JSON null must still be consumed with skipValue; otherwise the next nextName
                // call would meet the unread value and the reader would throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$media_id(null);
                } else {
                    ((MediaRealmProxyInterface) obj).realmSet$media_id((String) reader.nextString());
                }
            } else if (name.equals("mPhotos360s")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$mPhotos360s(null);
                } else {
                    // Array elements are read in place: each child createUsingJsonStream consumes
                    // one whole object, the loop ends when hasNext sees the closing bracket, and
                    // endArray consumes it. Items are appended without clearing, so if the same
                    // list key appears twice, the items from both arrays end up in the list.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Photos360 item = Photos360RealmProxy.createUsingJsonStream(realm, reader);
                        ((MediaRealmProxyInterface) obj).realmGet$mPhotos360s().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mImages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$mImages(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each Image is created as a new row by the child proxy, since this stream
                        // path never looks up existing rows.
                        Image item = ImageRealmProxy.createUsingJsonStream(realm, reader);
                        ((MediaRealmProxyInterface) obj).realmGet$mImages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mDocuments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$mDocuments(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Document item = DocumentRealmProxy.createUsingJsonStream(realm, reader);
                        ((MediaRealmProxyInterface) obj).realmGet$mDocuments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mAudios")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$mAudios(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Audio item = AudioRealmProxy.createUsingJsonStream(realm, reader);
                        ((MediaRealmProxyInterface) obj).realmGet$mAudios().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mVideos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$mVideos(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Video item = VideoRealmProxy.createUsingJsonStream(realm, reader);
                        ((MediaRealmProxyInterface) obj).realmGet$mVideos().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mVideo360")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$mVideo360(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Video360 item = Video360RealmProxy.createUsingJsonStream(realm, reader);
                        ((MediaRealmProxyInterface) obj).realmGet$mVideo360().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mInterviews")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$mInterviews(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Interview item = InterviewRealmProxy.createUsingJsonStream(realm, reader);
                        ((MediaRealmProxyInterface) obj).realmGet$mInterviews().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("mTechnicalData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MediaRealmProxyInterface) obj).realmSet$mTechnicalData(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        TechData item = TechDataRealmProxy.createUsingJsonStream(realm, reader);
                        ((MediaRealmProxyInterface) obj).realmGet$mTechnicalData().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names, such as an extra title key, are skipped together with their
                // value, so extra JSON keys do not fail the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading an array of Media objects can move on to
        // the next element.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed Media for object: the object itself if a Realm with the same file path
     * already manages it; the existing row, updated, when update is true and a row with the same
     * key exists; otherwise a new copy. cache maps source objects to managed results and is shared
     * with the child proxies, so an object reachable through several lists is copied once.
     */
    public static Media copyOrUpdate(Realm realm, Media object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy bound to a Realm on another thread is refused. Unmanaged objects, and proxies
        // with no Realm set, pass on to copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // File paths are compared, not instances: an object already stored in this file is
        // returned unchanged, with nothing copied and the cache left untouched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        Media realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has the key, which
        // turns the update into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Media.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // The key is read through the interface, so this works for unmanaged Media as well as
            // for proxies from another file.
            String value = ((MediaRealmProxyInterface) object).realmGet$media_id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                realmObject = new MediaRealmProxy(realm.schema.getColumnInfo(Media.class));
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The source is cached against the found row before update runs, so a child list
                // that leads back to this same source gets this row instead of starting another
                // copy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // For example, with update true and key m7 absent from the table, canUpdate
                // becomes false, but copy still receives update true, so children can still be
                // matched to existing rows by their own keys.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's media_id and copies the eight lists into it.
     * copyOrUpdate sends objects here only when update is false or no row with that key was found.
     */
    public static Media copy(Realm realm, Media newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Media realmObject = realm.createObject(Media.class, ((MediaRealmProxyInterface) newObject).realmGet$media_id());
        // The source is cached right after creation and before any list is copied, so a cycle
        // leading back to newObject resolves to this row instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((MediaRealmProxyInterface) realmObject).realmSet$media_id(((MediaRealmProxyInterface) newObject).realmGet$media_id());
        RealmList<Photos360> mPhotos360sList = ((MediaRealmProxyInterface) newObject).realmGet$mPhotos360s();
        // A null source list leaves the new row's list empty. Otherwise items are appended in
        // source order, each taken from the cache or copied or updated through the child proxy
        // with the caller's update flag.
        if (mPhotos360sList != null) {
            RealmList<Photos360> mPhotos360sRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mPhotos360s();
            for (int i = 0; i < mPhotos360sList.size(); i++) {
                Photos360 mPhotos360sItem = mPhotos360sList.get(i);
                // The cache is looked up by the source item itself, so an item that appears twice,
                // in this list or in another, yields one managed object linked twice.
                Photos360 cachemPhotos360s = (Photos360) cache.get(mPhotos360sItem);
                if (cachemPhotos360s != null) {
                    mPhotos360sRealmList.add(cachemPhotos360s);
                } else {
                    mPhotos360sRealmList.add(Photos360RealmProxy.copyOrUpdate(realm, mPhotos360sList.get(i), update, cache));
                }
            }
        }
        RealmList<Image> mImagesList = ((MediaRealmProxyInterface) newObject).realmGet$mImages();
        // mImages is copied the same way, with ImageRealmProxy handling uncached items.
        if (mImagesList != null) {
            RealmList<Image> mImagesRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mImages();
            for (int i = 0; i < mImagesList.size(); i++) {
                Image mImagesItem = mImagesList.get(i);
                Image cachemImages = (Image) cache.get(mImagesItem);
                if (cachemImages != null) {
                    mImagesRealmList.add(cachemImages);
                } else {
                    mImagesRealmList.add(ImageRealmProxy.copyOrUpdate(realm, mImagesList.get(i), update, cache));
                }
            }
        }
        RealmList<Document> mDocumentsList = ((MediaRealmProxyInterface) newObject).realmGet$mDocuments();
        // mDocuments, same cache-then-copy pattern through DocumentRealmProxy.
        if (mDocumentsList != null) {
            RealmList<Document> mDocumentsRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mDocuments();
            for (int i = 0; i < mDocumentsList.size(); i++) {
                Document mDocumentsItem = mDocumentsList.get(i);
                Document cachemDocuments = (Document) cache.get(mDocumentsItem);
                if (cachemDocuments != null) {
                    mDocumentsRealmList.add(cachemDocuments);
                } else {
                    mDocumentsRealmList.add(DocumentRealmProxy.copyOrUpdate(realm, mDocumentsList.get(i), update, cache));
                }
            }
        }
        RealmList<Audio> mAudiosList = ((MediaRealmProxyInterface) newObject).realmGet$mAudios();
        // mAudios, same pattern through AudioRealmProxy.
        if (mAudiosList != null) {
            RealmList<Audio> mAudiosRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mAudios();
            for (int i = 0; i < mAudiosList.size(); i++) {
                Audio mAudiosItem = mAudiosList.get(i);
                Audio cachemAudios = (Audio) cache.get(mAudiosItem);
                if (cachemAudios != null) {
                    mAudiosRealmList.add(cachemAudios);
                } else {
                    mAudiosRealmList.add(AudioRealmProxy.copyOrUpdate(realm, mAudiosList.get(i), update, cache));
                }
            }
        }
        RealmList<Video> mVideosList = ((MediaRealmProxyInterface) newObject).realmGet$mVideos();
        // mVideos, same pattern through VideoRealmProxy.
        if (mVideosList != null) {
            RealmList<Video> mVideosRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mVideos();
            for (int i = 0; i < mVideosList.size(); i++) {
                Video mVideosItem = mVideosList.get(i);
                Video cachemVideos = (Video) cache.get(mVideosItem);
                if (cachemVideos != null) {
                    mVideosRealmList.add(cachemVideos);
                } else {
                    mVideosRealmList.add(VideoRealmProxy.copyOrUpdate(realm, mVideosList.get(i), update, cache));
                }
            }
        }
        RealmList<Video360> mVideo360List = ((MediaRealmProxyInterface) newObject).realmGet$mVideo360();
        // mVideo360, same pattern through Video360RealmProxy.
        if (mVideo360List != null) {
            RealmList<Video360> mVideo360RealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mVideo360();
            for (int i = 0; i < mVideo360List.size(); i++) {
                Video360 mVideo360Item = mVideo360List.get(i);
                Video360 cachemVideo360 = (Video360) cache.get(mVideo360Item);
                if (cachemVideo360 != null) {
                    mVideo360RealmList.add(cachemVideo360);
                } else {
                    mVideo360RealmList.add(Video360RealmProxy.copyOrUpdate(realm, mVideo360List.get(i), update, cache));
                }
            }
        }
        RealmList<Interview> mInterviewsList = ((MediaRealmProxyInterface) newObject).realmGet$mInterviews();
        // mInterviews, same pattern through InterviewRealmProxy.
        if (mInterviewsList != null) {
            RealmList<Interview> mInterviewsRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mInterviews();
            for (int i = 0; i < mInterviewsList.size(); i++) {
                Interview mInterviewsItem = mInterviewsList.get(i);
                Interview cachemInterviews = (Interview) cache.get(mInterviewsItem);
                if (cachemInterviews != null) {
                    mInterviewsRealmList.add(cachemInterviews);
                } else {
                    mInterviewsRealmList.add(InterviewRealmProxy.copyOrUpdate(realm, mInterviewsList.get(i), update, cache));
                }
            }
        }
        RealmList<TechData> mTechnicalDataList = ((MediaRealmProxyInterface) newObject).realmGet$mTechnicalData();
        // mTechnicalData, same pattern through TechDataRealmProxy.
        if (mTechnicalDataList != null) {
            RealmList<TechData> mTechnicalDataRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mTechnicalData();
            for (int i = 0; i < mTechnicalDataList.size(); i++) {
                TechData mTechnicalDataItem = mTechnicalDataList.get(i);
                TechData cachemTechnicalData = (TechData) cache.get(mTechnicalDataItem);
                if (cachemTechnicalData != null) {
                    mTechnicalDataRealmList.add(cachemTechnicalData);
                } else {
                    mTechnicalDataRealmList.add(TechDataRealmProxy.copyOrUpdate(realm, mTechnicalDataList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged Media from a managed one, following list links down to maxDepth levels.
     * Depth 0 is this object; lists are copied while currentDepth is below maxDepth and set to
     * null at maxDepth. cache holds the unmanaged copy made for each managed object with the
     * smallest depth it was reached at, so shared objects are copied once but filled as deep as
     * any path needs.
     */
    public static Media createDetachedCopy(Media realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit, or with no object, the result is null. With maxDepth 0 the top call
        // still copies media_id and sets all eight lists to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        Media standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Media)cachedObject.object;
            }
            // For example, an object first copied at depth 2 with maxDepth 2 had its lists nulled.
            // Met again at depth 1, where 1 is less than 2, the same instance is refilled from
            // depth 1 and gains its lists.
            standaloneObject = (Media)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new unmanaged Media is cached before its lists are filled, so a list that loops
            // back to this managed object receives this same instance.
            standaloneObject = new Media();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((MediaRealmProxyInterface) standaloneObject).realmSet$media_id(((MediaRealmProxyInterface) realmObject).realmGet$media_id());

        // Deep copy of mPhotos360s
        if (currentDepth == maxDepth) {
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mPhotos360s(null);
        } else {
            // The empty unmanaged list is attached to the copy before it is filled, so the copy
            // already holds it if a recursive call reaches this object again through the cache.
            RealmList<Photos360> managedmPhotos360sList = ((MediaRealmProxyInterface) realmObject).realmGet$mPhotos360s();
            RealmList<Photos360> standalonemPhotos360sList = new RealmList<Photos360>();
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mPhotos360s(standalonemPhotos360sList);
            // Children are copied one level deeper; with maxDepth 1, Photos360 items are copied at
            // depth 1 and get their own lists set to null there.
            int nextDepth = currentDepth + 1;
            int size = managedmPhotos360sList.size();
            for (int i = 0; i < size; i++) {
                // The child's createDetachedCopy shares this cache and returns the cached instance
                // for an item already copied at an equal or shallower depth.
                Photos360 item = Photos360RealmProxy.createDetachedCopy(managedmPhotos360sList.get(i), nextDepth, maxDepth, cache);
                standalonemPhotos360sList.add(item);
            }
        }

        // Deep copy of mImages
        if (currentDepth == maxDepth) {
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mImages(null);
        } else {
            // mImages gets the same depth-limited copy through ImageRealmProxy.
            RealmList<Image> managedmImagesList = ((MediaRealmProxyInterface) realmObject).realmGet$mImages();
            RealmList<Image> standalonemImagesList = new RealmList<Image>();
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mImages(standalonemImagesList);
            int nextDepth = currentDepth + 1;
            int size = managedmImagesList.size();
            for (int i = 0; i < size; i++) {
                Image item = ImageRealmProxy.createDetachedCopy(managedmImagesList.get(i), nextDepth, maxDepth, cache);
                standalonemImagesList.add(item);
            }
        }

        // Deep copy of mDocuments
        if (currentDepth == maxDepth) {
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mDocuments(null);
        } else {
            // mDocuments, same depth-limited copy through DocumentRealmProxy.
            RealmList<Document> managedmDocumentsList = ((MediaRealmProxyInterface) realmObject).realmGet$mDocuments();
            RealmList<Document> standalonemDocumentsList = new RealmList<Document>();
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mDocuments(standalonemDocumentsList);
            int nextDepth = currentDepth + 1;
            int size = managedmDocumentsList.size();
            for (int i = 0; i < size; i++) {
                Document item = DocumentRealmProxy.createDetachedCopy(managedmDocumentsList.get(i), nextDepth, maxDepth, cache);
                standalonemDocumentsList.add(item);
            }
        }

        // Deep copy of mAudios
        if (currentDepth == maxDepth) {
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mAudios(null);
        } else {
            // mAudios, same depth-limited copy through AudioRealmProxy.
            RealmList<Audio> managedmAudiosList = ((MediaRealmProxyInterface) realmObject).realmGet$mAudios();
            RealmList<Audio> standalonemAudiosList = new RealmList<Audio>();
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mAudios(standalonemAudiosList);
            int nextDepth = currentDepth + 1;
            int size = managedmAudiosList.size();
            for (int i = 0; i < size; i++) {
                Audio item = AudioRealmProxy.createDetachedCopy(managedmAudiosList.get(i), nextDepth, maxDepth, cache);
                standalonemAudiosList.add(item);
            }
        }

        // Deep copy of mVideos
        if (currentDepth == maxDepth) {
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mVideos(null);
        } else {
            // mVideos, same depth-limited copy through VideoRealmProxy.
            RealmList<Video> managedmVideosList = ((MediaRealmProxyInterface) realmObject).realmGet$mVideos();
            RealmList<Video> standalonemVideosList = new RealmList<Video>();
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mVideos(standalonemVideosList);
            int nextDepth = currentDepth + 1;
            int size = managedmVideosList.size();
            for (int i = 0; i < size; i++) {
                Video item = VideoRealmProxy.createDetachedCopy(managedmVideosList.get(i), nextDepth, maxDepth, cache);
                standalonemVideosList.add(item);
            }
        }

        // Deep copy of mVideo360
        if (currentDepth == maxDepth) {
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mVideo360(null);
        } else {
            // mVideo360, same depth-limited copy through Video360RealmProxy.
            RealmList<Video360> managedmVideo360List = ((MediaRealmProxyInterface) realmObject).realmGet$mVideo360();
            RealmList<Video360> standalonemVideo360List = new RealmList<Video360>();
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mVideo360(standalonemVideo360List);
            int nextDepth = currentDepth + 1;
            int size = managedmVideo360List.size();
            for (int i = 0; i < size; i++) {
                Video360 item = Video360RealmProxy.createDetachedCopy(managedmVideo360List.get(i), nextDepth, maxDepth, cache);
                standalonemVideo360List.add(item);
            }
        }

        // Deep copy of mInterviews
        if (currentDepth == maxDepth) {
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mInterviews(null);
        } else {
            // mInterviews, same depth-limited copy through InterviewRealmProxy.
            RealmList<Interview> managedmInterviewsList = ((MediaRealmProxyInterface) realmObject).realmGet$mInterviews();
            RealmList<Interview> standalonemInterviewsList = new RealmList<Interview>();
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mInterviews(standalonemInterviewsList);
            int nextDepth = currentDepth + 1;
            int size = managedmInterviewsList.size();
            for (int i = 0; i < size; i++) {
                Interview item = InterviewRealmProxy.createDetachedCopy(managedmInterviewsList.get(i), nextDepth, maxDepth, cache);
                standalonemInterviewsList.add(item);
            }
        }

        // Deep copy of mTechnicalData
        if (currentDepth == maxDepth) {
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mTechnicalData(null);
        } else {
            // mTechnicalData, same depth-limited copy through TechDataRealmProxy.
            RealmList<TechData> managedmTechnicalDataList = ((MediaRealmProxyInterface) realmObject).realmGet$mTechnicalData();
            RealmList<TechData> standalonemTechnicalDataList = new RealmList<TechData>();
            ((MediaRealmProxyInterface) standaloneObject).realmSet$mTechnicalData(standalonemTechnicalDataList);
            int nextDepth = currentDepth + 1;
            int size = managedmTechnicalDataList.size();
            for (int i = 0; i < size; i++) {
                TechData item = TechDataRealmProxy.createDetachedCopy(managedmTechnicalDataList.get(i), nextDepth, maxDepth, cache);
                standalonemTechnicalDataList.add(item);
            }
        }
        // On a refill at a shallower depth, this is the same instance an earlier call already
        // returned, now with deeper lists.
        return standaloneObject;
    }

    /**
     * Overwrites the eight lists of an existing managed row with those of newObject. media_id is
     * not written because the row was found by that key. Children are copied or updated with
     * update fixed at true.
     */
    static Media update(Realm realm, Media realmObject, Media newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<Photos360> mPhotos360sList = ((MediaRealmProxyInterface) newObject).realmGet$mPhotos360s();
        RealmList<Photos360> mPhotos360sRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mPhotos360s();
        // Clearing first makes the result an exact replacement: stored links A, B, C with a source
        // list holding only B end as just B, and a null source leaves the list empty.
        mPhotos360sRealmList.clear();
        if (mPhotos360sList != null) {
            for (int i = 0; i < mPhotos360sList.size(); i++) {
                Photos360 mPhotos360sItem = mPhotos360sList.get(i);
                Photos360 cachemPhotos360s = (Photos360) cache.get(mPhotos360sItem);
                if (cachemPhotos360s != null) {
                    mPhotos360sRealmList.add(cachemPhotos360s);
                } else {
                    // update is passed as the literal true, since this method only runs on the
                    // update path.
                    mPhotos360sRealmList.add(Photos360RealmProxy.copyOrUpdate(realm, mPhotos360sList.get(i), true, cache));
                }
            }
        }
        RealmList<Image> mImagesList = ((MediaRealmProxyInterface) newObject).realmGet$mImages();
        RealmList<Image> mImagesRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mImages();
        // mImages is replaced the same way, cleared and then refilled from cache or
        // ImageRealmProxy.
        mImagesRealmList.clear();
        if (mImagesList != null) {
            for (int i = 0; i < mImagesList.size(); i++) {
                Image mImagesItem = mImagesList.get(i);
                Image cachemImages = (Image) cache.get(mImagesItem);
                if (cachemImages != null) {
                    mImagesRealmList.add(cachemImages);
                } else {
                    mImagesRealmList.add(ImageRealmProxy.copyOrUpdate(realm, mImagesList.get(i), true, cache));
                }
            }
        }
        RealmList<Document> mDocumentsList = ((MediaRealmProxyInterface) newObject).realmGet$mDocuments();
        RealmList<Document> mDocumentsRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mDocuments();
        // mDocuments, cleared then refilled through DocumentRealmProxy.
        mDocumentsRealmList.clear();
        if (mDocumentsList != null) {
            for (int i = 0; i < mDocumentsList.size(); i++) {
                Document mDocumentsItem = mDocumentsList.get(i);
                Document cachemDocuments = (Document) cache.get(mDocumentsItem);
                if (cachemDocuments != null) {
                    mDocumentsRealmList.add(cachemDocuments);
                } else {
                    mDocumentsRealmList.add(DocumentRealmProxy.copyOrUpdate(realm, mDocumentsList.get(i), true, cache));
                }
            }
        }
        RealmList<Audio> mAudiosList = ((MediaRealmProxyInterface) newObject).realmGet$mAudios();
        RealmList<Audio> mAudiosRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mAudios();
        // mAudios, cleared then refilled through AudioRealmProxy.
        mAudiosRealmList.clear();
        if (mAudiosList != null) {
            for (int i = 0; i < mAudiosList.size(); i++) {
                Audio mAudiosItem = mAudiosList.get(i);
                Audio cachemAudios = (Audio) cache.get(mAudiosItem);
                if (cachemAudios != null) {
                    mAudiosRealmList.add(cachemAudios);
                } else {
                    mAudiosRealmList.add(AudioRealmProxy.copyOrUpdate(realm, mAudiosList.get(i), true, cache));
                }
            }
        }
        RealmList<Video> mVideosList = ((MediaRealmProxyInterface) newObject).realmGet$mVideos();
        RealmList<Video> mVideosRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mVideos();
        // mVideos, cleared then refilled through VideoRealmProxy.
        mVideosRealmList.clear();
        if (mVideosList != null) {
            for (int i = 0; i < mVideosList.size(); i++) {
                Video mVideosItem = mVideosList.get(i);
                Video cachemVideos = (Video) cache.get(mVideosItem);
                if (cachemVideos != null) {
                    mVideosRealmList.add(cachemVideos);
                } else {
                    mVideosRealmList.add(VideoRealmProxy.copyOrUpdate(realm, mVideosList.get(i), true, cache));
                }
            }
        }
        RealmList<Video360> mVideo360List = ((MediaRealmProxyInterface) newObject).realmGet$mVideo360();
        RealmList<Video360> mVideo360RealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mVideo360();
        // mVideo360, cleared then refilled through Video360RealmProxy.
        mVideo360RealmList.clear();
        if (mVideo360List != null) {
            for (int i = 0; i < mVideo360List.size(); i++) {
                Video360 mVideo360Item = mVideo360List.get(i);
                Video360 cachemVideo360 = (Video360) cache.get(mVideo360Item);
                if (cachemVideo360 != null) {
                    mVideo360RealmList.add(cachemVideo360);
                } else {
                    mVideo360RealmList.add(Video360RealmProxy.copyOrUpdate(realm, mVideo360List.get(i), true, cache));
                }
            }
        }
        RealmList<Interview> mInterviewsList = ((MediaRealmProxyInterface) newObject).realmGet$mInterviews();
        RealmList<Interview> mInterviewsRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mInterviews();
        // mInterviews, cleared then refilled through InterviewRealmProxy.
        mInterviewsRealmList.clear();
        if (mInterviewsList != null) {
            for (int i = 0; i < mInterviewsList.size(); i++) {
                Interview mInterviewsItem = mInterviewsList.get(i);
                Interview cachemInterviews = (Interview) cache.get(mInterviewsItem);
                if (cachemInterviews != null) {
                    mInterviewsRealmList.add(cachemInterviews);
                } else {
                    mInterviewsRealmList.add(InterviewRealmProxy.copyOrUpdate(realm, mInterviewsList.get(i), true, cache));
                }
            }
        }
        RealmList<TechData> mTechnicalDataList = ((MediaRealmProxyInterface) newObject).realmGet$mTechnicalData();
        RealmList<TechData> mTechnicalDataRealmList = ((MediaRealmProxyInterface) realmObject).realmGet$mTechnicalData();
        // mTechnicalData, cleared then refilled through TechDataRealmProxy.
        mTechnicalDataRealmList.clear();
        if (mTechnicalDataList != null) {
            for (int i = 0; i < mTechnicalDataList.size(); i++) {
                TechData mTechnicalDataItem = mTechnicalDataList.get(i);
                TechData cachemTechnicalData = (TechData) cache.get(mTechnicalDataItem);
                if (cachemTechnicalData != null) {
                    mTechnicalDataRealmList.add(cachemTechnicalData);
                } else {
                    mTechnicalDataRealmList.add(TechDataRealmProxy.copyOrUpdate(realm, mTechnicalDataList.get(i), true, cache));
                }
            }
        }
        // Returns the same managed object it was given, now holding the new links.
        return realmObject;
    }

    /**
     * An invalid row prints as Invalid object instead of the getters being run on it. Lists are
     * shown by element count only, for example Media =
     * [{media_id:a1},{mPhotos360s:RealmList<Photos360>[3]},...], so printing does not walk linked
     * objects.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Media = [");
        stringBuilder.append("{media_id:");
        // A null key prints as the word null.
        stringBuilder.append(realmGet$media_id() != null ? realmGet$media_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPhotos360s:");
        // Calling the getter here also builds and caches the list wrapper if no earlier call had.
        stringBuilder.append("RealmList<Photos360>[").append(realmGet$mPhotos360s().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mImages:");
        stringBuilder.append("RealmList<Image>[").append(realmGet$mImages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDocuments:");
        stringBuilder.append("RealmList<Document>[").append(realmGet$mDocuments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mAudios:");
        stringBuilder.append("RealmList<Audio>[").append(realmGet$mAudios().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mVideos:");
        stringBuilder.append("RealmList<Video>[").append(realmGet$mVideos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mVideo360:");
        stringBuilder.append("RealmList<Video360>[").append(realmGet$mVideo360().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mInterviews:");
        stringBuilder.append("RealmList<Interview>[").append(realmGet$mInterviews().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTechnicalData:");
        stringBuilder.append("RealmList<TechData>[").append(realmGet$mTechnicalData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state object so static helpers and other proxies can read and set this proxy's
     * Realm and row, as copyOrUpdate and the list setters do.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derives the hash from the Realm file path, the table name and the row index, so two proxies
     * bound to the same row of the same file hash alike whatever the instance. Field values play
     * no part, so editing the lists does not change the hash; a bound Realm and row are needed.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combination: each part multiplies the running result by 31 and adds
        // its own hash, with null parts adding 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. Row 5
        // gives 5; row 2^32 + 5 gives 1 XOR 5, which is 4, after the cast keeps the low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
