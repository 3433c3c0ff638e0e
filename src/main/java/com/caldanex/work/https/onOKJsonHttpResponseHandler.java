/*
 * Turns a text HTTP reply into a typed Response<T> with Gson and passes it to the subclass's
 * two-argument onSuccess. A reply that fails to parse goes to onFailure instead, so callers handle
 * bad JSON the same way as a failed request.
 */
package com.caldanex.work.https;

import com.caldanex.work.bean.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/** Parses the backend's JSON answer into {@code Response<T>}. */
public abstract class onOKJsonHttpResponseHandler<T> extends TextHttpResponseHandler {
    /**
     * Carries the full generic type of the reply, which erasure would otherwise lose at runtime.
     */
    private final TypeToken<Response<T>> typeToken;

    public onOKJsonHttpResponseHandler(TypeToken<Response<T>> typeToken) {
        this.typeToken = typeToken;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response<T> response;
        try {
            response = new Gson().fromJson(responseString, typeToken.getType());
        } catch (RuntimeException e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        onSuccess(statusCode, response);
    }

    public abstract void onSuccess(int statusCode, Response<T> response);
}
