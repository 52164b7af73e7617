/*
 * Retrofit converter that reads a response body as text and parses it into an org.json JSONObject,
 * which is returned as T.
 */
package com.bellavan.b2b.qifuyun_android.app.net.retrofit.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter {
    @Override
    public Object convert(Object value) throws IOException {
        return fromResponseBody((ResponseBody) value);
    }

    JsonResponseBodyConverter() {
    }

    public T fromResponseBody(ResponseBody body) throws IOException {
        JSONObject json = null;
        try
        {
            // body.string() reads the whole body at once; malformed JSON is rethrown as an
            // IOException that wraps the JSONException.
            json = new JSONObject(body.string());
        }
        catch (JSONException ex)
        {
            throw new IOException(ex);
        }
        // If parsing failed, an IOException has been thrown instead.
        return (T)json;
    }
}
