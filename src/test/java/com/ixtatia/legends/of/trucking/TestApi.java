package com.ixtatia.legends.of.trucking;

import com.ixtatia.legends.of.trucking.api.ApiManager;

import apiserver.ApiServer;

/**
 * Test support: the API stand-in server for this JVM, on a free port.
 */
public final class TestApi {

    private TestApi() {
    }

    /**
     * Starts the server (once per JVM) and points the running app's ApiManager at it. Call it
     * after the application is created, e.g. in @Before.
     */
    public static ApiServer use() {
        ApiServer server = ApiServer.shared();
        App.sApiManager = new ApiManager(server.getBaseUrl(), App.getContext().getString(R.string.api_authorization));
        return server;
    }
}
