package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for the Fast Android Networking library (not served by any registry): the entry point
 * of a POST request. Requests go over OkHttp; see {@link ANRequest}.
 */
public class AndroidNetworking {

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
