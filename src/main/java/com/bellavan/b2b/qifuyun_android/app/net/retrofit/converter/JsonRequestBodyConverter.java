/*
 * Retrofit converter that serializes an org.json JSONObject into a request body typed
 * application/json with a UTF-8 charset.
 */
package com.bellavan.b2b.qifuyun_android.app.net.retrofit.converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public Object convert(Object value) throws IOException {
        // Any value that is not a JSONObject fails here with a ClassCastException.
        return toRequestBody((JSONObject) value);
    }

    public RequestBody toRequestBody(JSONObject object) throws IOException {
        return RequestBody.create(MEDIA_TYPE_JSON, object.toString());
    }
}
