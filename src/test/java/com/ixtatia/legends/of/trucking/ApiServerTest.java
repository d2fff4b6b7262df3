package com.ixtatia.legends.of.trucking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtatia.legends.of.trucking.api.ApiManager;
import com.ixtatia.legends.of.trucking.model.CarModel;
import com.ixtatia.legends.of.trucking.model.Image;
import com.ixtatia.legends.of.trucking.model.Search;

import org.junit.Test;

import apiserver.ApiServer;
import retrofit2.HttpException;
import rx.observers.TestSubscriber;

/**
 * The API as the app's ApiManager sees it, against the stand-in server.
 */
public class ApiServerTest {
    private final ApiServer server = ApiServer.shared();
    private final ApiManager api = new ApiManager(server.getBaseUrl(), ApiServer.DEFAULT_AUTHORIZATION);

    @Test
    public void aRequestWithoutTheAuthorizationValueIsRefused() {
        TestSubscriber<CarModel> car = new TestSubscriber<>();
        new ApiManager(server.getBaseUrl(), "Bearer wrong").getCarById("1").subscribe(car);

        car.assertError(HttpException.class);
        assertEquals(401, ((HttpException) car.getOnErrorEvents().get(0)).code());
    }

    @Test
    public void searchFindsTheTextInEveryCategoryIgnoringCase() {
        Search search = api.getSearch("HIGHWAY").toBlocking().first();

        assertEquals(2, search.getModels().size());
        assertEquals(2, search.getImages().size());
        for (Image image : search.getImages()) {
            assertTrue(image.getDescription().toLowerCase().contains("highway"));
        }
        assertEquals(1, search.getAudios().size());
        assertEquals(2, search.getDocuments().size());
        assertEquals(0, search.getTrademarks().size());

        Search none = api.getSearch("no such words").toBlocking().first();
        assertTrue(none.getModels().isEmpty() && none.getImages().isEmpty() && none.getArticles().isEmpty());
    }
}
