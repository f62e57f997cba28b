package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for the Fast Android Networking library's listener: one of the two methods is called,
 * on the main thread, for each request.
 */
public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
