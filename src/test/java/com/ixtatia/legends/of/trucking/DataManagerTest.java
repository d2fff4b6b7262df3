/*
 * Checks the DataManager cache against what the test API serves. setUp fetches every car with
 * media, article 10 and trademark 3 through the ApiManager and saves them through the DataManager.
 * Each test then reads the data back through the DataManager's Observables with toBlocking. The
 * tests cover copies handed out by id lookups, year filtering that must match the API's own date
 * query, the media browser's car list, and reverse lookups from a title or image URL to what owns
 * it.
 */
package com.ixtatia.legends.of.trucking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixtatia.legends.of.trucking.api.ApiManager;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private DataManager data;
    private ApiManager api;

    @Before
    public void setUp() {
        TestApi.use();
        data = App.getDataManager();
        api = App.getApiManager();
        // Everything saved here is fetched from the API first, so each assertion below compares
        // the cache with the API's own answers.
        data.saveCars(api.getCarsWithMedia().toBlocking().first());
        data.saveArticle(api.getArticle("10").toBlocking().first());
        data.saveTrademark(api.getTrademark("3").toBlocking().first());
    }

    @Test
    public void aCarByIdIsACopyAndAnUnknownIdIsAnError() {
        CarModel car = data.getCarById("6").toBlocking().first();
        assertEquals("Highway 1845 LS", car.getTitle());
        // Clearing the contents of the returned car must not reach the cache: a second lookup for
        // id 6 still has contents, so getCarById hands out a separate object on each call.
        car.getContents().clear();
        assertFalse(data.getCarById("6").toBlocking().first().getContents().isEmpty());

        // An id that is not cached, here 99, ends the Observable with NoSuchElementException
        // instead of emitting null or completing empty; the TestSubscriber records that error
        // rather than throwing it.
        TestSubscriber<CarModel> unknown = new TestSubscriber<>();
        data.getCarById("99").subscribe(unknown);
        unknown.assertError(NoSuchElementException.class);
    }

    @Test
    public void carsOfAYearAreTheCarsBuiltInItAsTheApiGivesThem() {
        // The ids are compared as lists, so the cache must give a year's cars in the same order as
        // the API's getCarsByDate, e.g. 4 then 7 for 1980.
        assertEquals(ids(api.getCarsByDate("1980").toBlocking().first()), ids(data.getCarByYear("1980").toBlocking().first()));
        assertEquals(List.of(4L, 7L), ids(data.getCarByYear("1980").toBlocking().first()));
        assertEquals(List.of(6L), ids(data.getCarByYear("2020").toBlocking().first()));
    }

    @Test
    public void onlyCarsWithMediaAreListedForTheMediaBrowser() {
        List<Long> withMedia = ids(data.getAllMedia().toBlocking().first());

        // Car 7 is cached, as the 1980 query shows, yet it is left out here; only the cars with
        // media, 1 to 6, reach the media browser.
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L, 6L), withMedia);
    }

    @Test
    public void titlesAndImageUrlsLeadToWhatTheyBelongTo() {
        // The result pairs an id with the kind of item it belongs to, and cars, articles and
        // trademarks are all searched; an unknown title gives two empty strings, not null.
        assertArrayEquals(new String[]{"6", "model"}, data.getMediaIdByTitle("Highway 1845 LS"));
        assertArrayEquals(new String[]{"10", "article"}, data.getMediaIdByTitle("Comparison drive: light trucks"));
        assertArrayEquals(new String[]{"3", "trademark"}, data.getMediaIdByTitle("Kestrel Motors"));
        assertArrayEquals(new String[]{"", ""}, data.getMediaIdByTitle("No such title"));

        // The second image of car 6: its photoGood URL leads back to that image's own description.
        Image image = data.getCarById("6").toBlocking().first().getMedia().getImages().get(1);
        assertEquals("The cockpit of the 1845 LS", data.getImageDescr(image.getPhotoGood()));
    }

    /**
     * Keeps list order, so assertEquals checks both which cars came back and their order.
     */
    private static List<Long> ids(List<CarModel> cars) {
        List<Long> ids = new ArrayList<>();
        for (CarModel car : cars) {
            ids.add(car.getId());
        }
        return ids;
    }
}
