/*
 * Decodes a successful response body into text with a fixed charset and hands it to onText; a
 * charset the platform lacks is reported through onError.
 */
package app.account;

import java.io.UnsupportedEncodingException;

/**
 * HTTP请求，字符串响应回调
 * */
public abstract class StringResponseHandler extends HttpResponseHandler {

    private String charset;

    public StringResponseHandler() {
        // The charset constructor is private, so every instance created from outside uses UTF-8.
        this("utf-8");
    }

    private StringResponseHandler(String charset){
        this.charset = charset;
    }

    protected abstract void onText(String text);

    @Override
    public void onSuccess(byte[] data){
        try {
            String text = new String(data,charset);
            onText(text);
        }catch (UnsupportedEncodingException uex) {
            onError(uex.toString(),uex.getClass().getSimpleName());
        }
    }


}
