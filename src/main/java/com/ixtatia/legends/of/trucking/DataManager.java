/*
 * Keeps a local Realm copy of cars, articles, trademarks and interviews and reads it back. Each
 * method opens its own Realm instance in try-with-resources, so the instance closes on return or
 * on a throw. Writers use copyToRealmOrUpdate inside one transaction, which inserts new primary
 * keys and overwrites rows whose key already exists. Readers that return Observables wrap the
 * query in defer, so it runs at subscribe time rather than when the method is called.
 * Realm.getDefaultInstance needs Realm.init, which App.onCreate calls before it creates this
 * class.
 */
package com.ixtatia.legends.of.trucking;

import com.ixtatia.legends.of.trucking.model.Article;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Interview;
import com.ixtatia.legends.of.trucking.model.Media;
import com.ixtatia.legends.of.trucking.model.Trademark;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import rx.Observable;

/**
 * The local cache of cars, articles, trademarks and interviews. The Observables read the cache
 * when subscribed, on the subscribing thread; what they emit is detached from the cache, so it can
 * be used on any thread. A lookup by id that finds nothing ends in NoSuchElementException.
 */
public class DataManager {

    /**
     * count() counts rows without loading them, so the result is 0 when no car has been saved yet.
     */
    public long getCarsSize() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(CarModel.class).count();
        }
    }

    public void saveCar(CarModel car) {
        save(car);
    }

    public void saveCars(List<CarModel> cars) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The whole list goes in one transaction: if one copy throws, executeTransaction
            // cancels it and no car is written. An empty list commits nothing, and when an id
            // appears twice the later copy wins.
            realm.executeTransaction(r -> {
                for (CarModel car : cars) {
                    r.copyToRealmOrUpdate(car);
                }
            });
        }
    }

    public void saveArticle(Article article) {
        save(article);
    }

    public void saveTrademark(Trademark trademark) {
        save(trademark);
    }

    public void cacheInterview(List<Interview> interviews) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Works the same way as saveCars. Interview is keyed by id, so fetching the list again
            // updates the cached rows instead of adding new ones.
            realm.executeTransaction(r -> {
                for (Interview interview : interviews) {
                    r.copyToRealmOrUpdate(interview);
                }
            });
        }
    }

    public Observable<RealmResults<CarModel>> getCars() {
        return all(CarModel.class);
    }

    public Observable<RealmResults<Article>> getArticles() {
        return all(Article.class);
    }

    public Observable<RealmResults<Trademark>> getTrademarks() {
        return all(Trademark.class);
    }

    /**
     * The cars that have media.
     */
    public Observable<RealmResults<CarModel>> getAllMedia() {
        // Only cars whose existMedia flag is true match. The query runs when the Observable is
        // subscribed, not when getAllMedia is called.
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return Observable.just(realm.where(CarModel.class).equalTo("existMedia", true).findAll());
            }
        });
    }

    public Observable<CarModel> getCarById(String id) {
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Car ids are stored as long, so the text id is parsed first. A non-numeric id
                // throws NumberFormatException inside defer, and RxJava delivers it to the
                // subscriber as onError.
                return found(realm.where(CarModel.class).equalTo("id", Long.valueOf(id)).findFirst(), "car " + id);
            }
        });
    }

    public Observable<Article> getArticleById(String id) {
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Article ids are strings, so the id is matched exactly as given, with no parsing.
                return found(realm.where(Article.class).equalTo("id", id).findFirst(), "article " + id);
            }
        });
    }

    public Observable<Trademark> getMarkById(String id) {
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Trademark ids are int, so Integer.valueOf parses the id. A non-numeric id
                // reaches the subscriber as onError, as it does in getCarById.
                return found(realm.where(Trademark.class).equalTo("id", Integer.valueOf(id)).findFirst(), "trademark " + id);
            }
        });
    }

    /**
     * The cars built in the given year: started in it or before, and ended in it or later.
     */
    public Observable<List<CarModel>> getCarByYear(String year) {
        return Observable.defer(() -> {
            // Both bounds are inclusive. For year "1995", a car with start_date 1990 and end_date
            // 1998 matches, and so does one with end_date 9999. A car that ended in 1994 does not.
            // A non-numeric year fails inside defer and reaches the subscriber as onError.
            int y = Integer.parseInt(year);
            try (Realm realm = Realm.getDefaultInstance()) {
                return Observable.just(new ArrayList<>(realm.where(CarModel.class)
                        .lessThanOrEqualTo("start_date", y).greaterThanOrEqualTo("end_date", y).findAll()));
            }
        });
    }

    /**
     * The description of the cached image whose full or preview URL is url, or "" when there is
     * none.
     */
    public String getImageDescr(String url) {
        // Goes through the Media of cached cars, then articles, then trademarks, and returns the
        // first exact, case-sensitive match. url must not be null, because url.equals is called on
        // it.
        for (Media media : allMedia()) {
            for (Image image : media.getImages()) {
                if (url.equals(image.getPhotoGood()) || url.equals(image.getPhotoUrl())) {
                    return image.getDescription();
                }
            }
        }
        // Also reached when the cache is empty.
        return "";
    }

    /**
     * The id of the car, article or trademark with this title and its kind: [0] the id, [1]
     * "model", "article" or "trademark". Both are "" when no title matches.
     */
    public String[] getMediaIdByTitle(String title) {
        // Tables are searched in the order cars, articles, trademarks, so when a car and an
        // article share a title the car wins. For example, a car titled "X" with id 12 gives
        // {"12", "model"}.
        try (Realm realm = Realm.getDefaultInstance()) {
            CarModel car = realm.where(CarModel.class).equalTo("title", title).findFirst();
            if (car != null) {
                return new String[]{String.valueOf(car.getId()), "model"};
            }
            Article article = realm.where(Article.class).equalTo("title", title).findFirst();
            if (article != null) {
                return new String[]{article.getId(), "article"};
            }
            Trademark trademark = realm.where(Trademark.class).equalTo("title", title).findFirst();
            if (trademark != null) {
                return new String[]{String.valueOf(trademark.getId()), "trademark"};
            }
        }
        return new String[]{"", ""};
    }

    private void save(RealmModel object) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Used for the three kinds that carry a @PrimaryKey, which copyToRealmOrUpdate needs
            // in order to find the row to replace.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(object));
        }
    }

    private static <E extends RealmModel> Observable<RealmResults<E>> all(Class<E> clazz) {
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Shared by getCars, getArticles and getTrademarks. It returns every row of the
                // class, with no filter and no sort.
                return Observable.just(realm.where(clazz).findAll());
            }
        });
    }

    private static <E> Observable<E> found(E object, String what) {
        // Turns a null from findFirst into an error. The message uses what, e.g. "No cached car
        // 5".
        return object != null ? Observable.just(object) : Observable.error(new NoSuchElementException("No cached " + what));
    }

    private List<Media> allMedia() {
        // Holds one entry for each cached car, article and trademark, in that order. getImageDescr
        // depends on this order.
        List<Media> media = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (CarModel car : realm.where(CarModel.class).findAll()) {
                media.add(car.getMedia());
            }
            for (Article article : realm.where(Article.class).findAll()) {
                media.add(article.getMedia());
            }
            for (Trademark trademark : realm.where(Trademark.class).findAll()) {
                media.add(trademark.getMedia());
            }
        }
        return media;
    }
}
