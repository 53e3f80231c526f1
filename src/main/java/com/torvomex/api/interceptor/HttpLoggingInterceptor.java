/*
 * Logs each request's method and URL, then proceeds down the chain. When AppConstants.ISLOGDEBUG
 * is set, it also logs the request body, elapsed time, status and full response text. Those values
 * are recorded in a DebugMessage offered to the shared static CommonApplicationLike.messageList,
 * which is created on first use with a limit of 15. The response body is read from a cloned
 * buffer, so the caller can still consume it. isPlaintext decides whether the request body is
 * shown, and urlSplit turns the decoded form text into a map for the message.
 */
package com.torvomex.api.interceptor;

import android.util.Log;

import com.torvomex.base.CommonApplicationLike;
import com.torvomex.constants.AppConstants;
import com.torvomex.debug.DebugMessage;
import com.torvomex.debug.LimitQueue;
import com.torvomex.utils.GsonUtils;
import com.torvomex.utils.LogUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpLoggingInterceptor implements Interceptor {
    public static final String TAG = "HttpLoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();
        String requestType = request.method();
        // The nano clock measures duration, and the wall-clock value becomes the message's
        // startTime.
        long t1 = System.nanoTime();
        long time = System.currentTimeMillis();
        Log.d(TAG, String.format(Locale.getDefault(), "Sending %s request [url = %s]", requestType, url));
        Response response = chain.proceed(request);

        if (AppConstants.ISLOGDEBUG) {
            DebugMessage message = new DebugMessage();
            if (CommonApplicationLike.messageList == null) {
                //default 15
                CommonApplicationLike.messageList = new LimitQueue<DebugMessage>(15);
            }
            RequestBody requestBody = request.body();
            if (requestBody != null) {//GET方法为null

                StringBuilder builder = new StringBuilder();

                builder.append("Request Body [");
                //中文乱码
                Buffer buffer = new Buffer();
                // Copies the request body into a local buffer so it can be inspected.
                requestBody.writeTo(buffer);

                // UTF-8 is used unless the content type names a charset.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                if (isPlaintext(buffer)) {
                    String paramStr = "";
                    try{
                        // Decodes form text, e.g. "name=a%20b" becomes "name=a b". If decoding
                        // throws, paramStr stays "" and the stored map is empty.
                        paramStr = URLDecoder.decode(buffer.readString(charset));
                    }catch (Exception e){

                    }
                    message.requestBody = GsonUtils.getGson().toJson(urlSplit(paramStr));
                    builder.append(paramStr);
                    builder.append(" (Content-Type = ");
                    builder.append(contentType);
                    builder.append(",");
                    builder.append(requestBody.contentLength());
                    builder.append("-byte body)");
                } else {
                    builder.append(" (Content-Type = ");
                    builder.append(contentType);
                    builder.append(",binary ");
                    builder.append(requestBody.contentLength());
                    builder.append("-byte body omitted)");
                }

                Log.d(TAG, String.format(Locale.getDefault(), "%s %s", requestType, builder.append("]").toString()));
            }

            // t2 is taken after the request body is logged, so that logging time counts in
            // elapsed.
            long t2 = System.nanoTime();
            // Converts nanoseconds to seconds, e.g. 1,500,000,000 ns gives 1.5, printed as
            // "1.500s".
            double elapsed = (t2 - t1) / 1e9d;
            Log.d(TAG, String.format(Locale.getDefault(), "Received response for [url = %s] in %.3fs", url, elapsed));
            Log.d(TAG, String.format(Locale.CHINA, "Received response is %s ,message[%s],code[%d]", (response.isSuccessful() ? "success" : "fail"), response.message(), response.code()));
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Loads the whole body into the source's buffer so it can be read here without
            // draining it.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // Unlike the request side, the default here is the platform charset.
            Charset charset = Charset.defaultCharset();
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            //比较耗时
            String responseString = buffer.clone().readString(charset);
            LogUtil.d(TAG, String.format("Received response json string [%s]", responseString));
            message.startTime = time;
            message.elapsedTime = elapsed;
            message.requestUrl = url;
            message.responseBody = responseString;
            message.messageCode = response.code();
            // These are the request's headers, not the response's.
            message.headers = request.headers().toString();
            message.requestType = requestType;
            CommonApplicationLike.messageList.offer(message);
        }
        return response;
    }

    /**
     * 判断是否是可读的
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes and decodes up to 16 code points. An empty buffer
            // exits the loop at once and counts as text.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Any control character other than whitespace, such as tab or newline, marks the
                // body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Truncated UTF-8 sequence.
            return false;
        }
    }

    private static Map<String, String> urlSplit(String url) {
        Map<String, String> map = new HashMap<String, String>();
        if (url == null) {
            return map;
        }
        // Example: "a=1&b&c=2=3" gives {a=1, b="", c=2}, since text after a second "=" is dropped.
        // A repeated key keeps its last value, and an empty pair is skipped.
        String[] pairs = url.split("&");
        for(String pair : pairs){
            String[] keyValue = pair.split("=");
            if(keyValue.length > 1){
                map.put(keyValue[0], keyValue[1]);
            }else if(!keyValue[0].isEmpty()){
                map.put(keyValue[0], "");
            }
        }
        return map;
    }
}
