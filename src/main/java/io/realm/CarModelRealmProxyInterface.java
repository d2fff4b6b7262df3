/*
 * Declares the realmGet$ and realmSet$ accessor pairs a Realm proxy for the car model provides,
 * one pair per persisted field: text fields, long and int values, a boolean flag, a single Media
 * link, and lists of Content and of Generation held in prevgen and nextgen.
 */
package io.realm;

import com.ixtatia.legends.of.trucking.model.Content;
import com.ixtatia.legends.of.trucking.model.Generation;
import com.ixtatia.legends.of.trucking.model.Media;

public interface CarModelRealmProxyInterface {
    public String realmGet$intro();
    public void realmSet$intro(String value);
    public Media realmGet$mMedia();
    public void realmSet$mMedia(Media value);
    public boolean realmGet$existMedia();
    public void realmSet$existMedia(boolean value);
    /**
     * List-valued fields are typed as RealmList, so a getter hands back Realm's own list type
     * rather than a plain java.util.List.
     */
    public RealmList<Content> realmGet$mContents();
    public void realmSet$mContents(RealmList<Content> value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public RealmList<Generation> realmGet$prevgen();
    public void realmSet$prevgen(RealmList<Generation> value);
    public RealmList<Generation> realmGet$nextgen();
    public void realmSet$nextgen(RealmList<Generation> value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public int realmGet$start_date();
    public void realmSet$start_date(int value);
    public int realmGet$end_date();
    public void realmSet$end_date(int value);
}
