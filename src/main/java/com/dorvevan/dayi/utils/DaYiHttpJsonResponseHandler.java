package com.dorvevan.dayi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import java.lang.reflect.MalformedParameterizedTypeException;
import java.lang.reflect.ParameterizedType;

import org.apache.http.Header;

/**
 * JSON请求回调，简化解析流程.
 */
public abstract class DaYiHttpJsonResponseHandler<T> extends BaseJsonHttpResponseHandler<T> {

    /**
     * Called when JSON response was successfully parsed
     *
     * @param statusCode      the status code of the response
     * @param headers         return headers, if any. Header is an Object consisting of a String
     *                        name and a String
     *                        value property. If an array of headers is returned, it can possibly
     *                        contain multiple
     *                        headers with the same name.
     * @param rawJsonResponse String response in raw format
     * @param response        deserialized object created from received JSON string
     */
    @Override
    public abstract void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, T response);

    /**
     * Called when received JSON response was malformed, or when request ended in HttpResponse
     * failure
     *
     * @param statusCode          the status code of the response
     * @param headers             return headers, if any. Header is an Object consisting of a String
     *                            name and a String value property. If an array of headers is
     *                            returned, it can
     *                            possibly contain multiple headers with the same name.
     * @param throwable           throwable describing the way request failed
     * @param rawJsonData         raw JSON response
     * @param errorResponse or null
     */
    @Override
    public abstract void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, T errorResponse);

    @Override
    protected T parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
        try {
            Gson gson = new Gson();
            // The concrete class must extend this type directly with a type argument, as in an
            // anonymous subclass. For a deeper subclass the generic superclass is not
            // parameterized and this cast throws ClassCastException, which the catch below does
            // not handle.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            return gson.fromJson(rawJsonData, type.getActualTypeArguments()[0]);
        } catch (JsonSyntaxException |TypeNotPresentException | MalformedParameterizedTypeException e) {
            // Request URI and raw body are logged, then the same exception is rethrown so the
            // caller still sees the parse failure.
            Log.e(getClass().getName(), getRequestURI().toString());
            // String.valueOf lets a null body log as "null".
            Log.e(getClass().getName(), String.valueOf(rawJsonData));
            throw e;
        }
    }

    /**
     * Does nothing for a null context or an empty message.
     */
    protected void showMessage(Context context,CharSequence message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the text overload, the resource id is not checked.
     */
    protected void showMessage(Context context,int messageId) {
        if (context != null) {
            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
        }
    }

}
