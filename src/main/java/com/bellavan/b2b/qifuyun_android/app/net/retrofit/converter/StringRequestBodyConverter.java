/*
 * Retrofit converter that sends a String unchanged as the request body, labelled application/json
 * with UTF-8, whatever the text contains.
 */
package com.bellavan.b2b.qifuyun_android.app.net.retrofit.converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class StringRequestBodyConverter implements Converter {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Object convert(Object value) throws IOException {
        // A value that is not a String fails with a ClassCastException.
        return toRequestBody((String) value);
    }

    public RequestBody toRequestBody(String json) throws IOException {
        return RequestBody.create(MEDIA_TYPE_JSON, json);
    }

}
