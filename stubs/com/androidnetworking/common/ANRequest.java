/*
 * Each request goes straight to OkHttp's own dispatcher, so the library's request queue and
 * cancelling by tag play no part here; the tag only reaches the OkHttp request.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the Fast Android Networking library's request (not served by any registry): a POST
 * with a byte body, sent by OkHttp off the main thread; the reply text (2xx) or the error (other
 * status, or an IO failure) is handed to the listener on the main thread.
 */
public class ANRequest {

    private static final OkHttpClient defaultClient = new OkHttpClient();

    private final OkHttpClient client;
    private final Request request;

    private ANRequest(PostRequestBuilder builder) {
        client = builder.client != null ? builder.client : defaultClient;
        MediaType type = builder.contentType == null ? null : MediaType.parse(builder.contentType);
        request = new Request.Builder().url(builder.url).tag(builder.tag)
                .post(RequestBody.create(type, builder.body)).build();
    }

    public void getAsString(final StringRequestListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The detail text has the exception appended here, while the library gives the
                // plain text "connectionError".
                deliver(listener, null, new ANError(0, null, "connectionError: " + e, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(listener, text, null);
                    } else {
                        deliver(listener, null, new ANError(response.code(), text, "responseFromServerError", null));
                    }
                } catch (IOException e) {
                    deliver(listener, null, new ANError(0, null, "connectionError: " + e, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final StringRequestListener listener, final String text, final ANError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onResponse(text);
                } else {
                    listener.onError(error);
                }
            }
        });
    }

    public static class PostRequestBuilder {

        private final String url;
        private String contentType;
        private byte[] body = new byte[0];
        private Object tag;
        private OkHttpClient client;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public PostRequestBuilder addByteBody(byte[] body) {
            this.body = body;
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Accepted for the library's call shape; requests are sent in the order they are made. */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
