/*
 * Retrofit converter that returns the entire response body as one String through
 * ResponseBody.string().
 */
package com.bellavan.b2b.qifuyun_android.app.net.retrofit.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter {
    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ResponseBody) value);
    }

    public String fromResponseBody(ResponseBody body) throws IOException {
        // Reads the whole body into memory.
        return body.string();
    }
}
