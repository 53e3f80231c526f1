/*
 * Turns a finished HttpURLConnection or HttpsURLConnection into a callback: onSuccess with the
 * whole body for a 2xx status, otherwise onError with a message and a code string. readStream
 * buffers the full body in memory and returns null on a read failure, which is reported as an
 * incomplete body. onResponseInfo and cleanup are empty private hooks called along the way, and
 * the input stream is closed in the finally block of each handler.
 */
package app.account;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

/** HTTP响应回调*/
public abstract class HttpResponseHandler {

    protected abstract void onSuccess(byte[] data);
    public abstract void onError(String msg ,String code);
    private void onResponseInfo(ResponseInfo responseInfo){

    }
    private void cleanup(){

    }

    /**
     * Copies until end of stream in 2048-byte chunks; a 5000-byte body takes reads of 2048, 2048
     * and 904 bytes. Any exception returns null instead of partial data.
     */
    private byte[] readStream(InputStream input){

        ByteArrayOutputStream buf = null;

        try {
            buf = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int readLen = 0;
            while ( (readLen=input.read(buffer,0,2048)) != -1 ){
                buf.write(buffer,0,readLen);
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }finally {
            if (buf != null){
                try {
                    buf.flush();
                    buf.close();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
        // ByteArrayOutputStream.close has no effect, so the collected bytes are still readable
        // here.
        return buf.toByteArray();
    }

    /**处理HTTP请求*/
    public void handleHttp(HttpURLConnection urlConnection){

        BufferedInputStream bis = null;

        try {

            // getResponseCode sends the request if it has not been sent yet and throws IOException
            // on network failure, which lands in the catch below.
            int code = urlConnection.getResponseCode();
            // Only 200 to 299 counts as success; a 404, for example, calls onError("404", "404").
            if (code >=200 && code < 300){

                String contentType = urlConnection.getContentType();
                // getContentLength returns -1 when the server gives no length.
                int contentLength = urlConnection.getContentLength();
                ResponseInfo info = new ResponseInfo(contentType,contentLength);
                onResponseInfo(info);

                //处理响应数据
                bis = new BufferedInputStream(urlConnection.getInputStream());
                byte[] data = readStream(bis);
                if (data == null){
                    onError("Incomplete response body","IOException");
                } else {
                    onSuccess(data);
                }
            } else {
                onError(code+"",String.valueOf(code));
            }

        }catch (Exception ex){
            // Every exception ends here, including one thrown from inside onSuccess, so onError
            // can follow a started onSuccess.
            onError(ex.toString(),ex.getClass().getSimpleName());

        }finally {
            if (bis != null){
                try {
                    bis.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
            // cleanup runs after every outcome, once the stream is closed.
            cleanup();
        }

    }


    /** 处理https请求*/
    public void handleHttps(HttpsURLConnection urlConnection){

        BufferedInputStream bis = null;

        try {
            int code = urlConnection.getResponseCode();
            if (code >= 200 && code < 300){
                //获取响应信息
                String contentType = urlConnection.getContentType();
                int contentLength = urlConnection.getContentLength();
                ResponseInfo info = new ResponseInfo(contentType,contentLength);
                onResponseInfo(info);

                //处理响应数据
                bis = new BufferedInputStream(urlConnection.getInputStream());
                byte[] data = readStream(bis);
                if (data == null){
                    onError("Incomplete response body","IOException");
                } else {
                    onSuccess(data);
                }
            }else {
                // Unlike handleHttp, the message is prefixed with no space, e.g. "Bad Response
                // Code404".
                onError("Bad Response Code"+code,String.valueOf(code));
            }

        }catch (IOException ex){
            // Only IOException is caught here; other exceptions propagate to the caller after the
            // finally block runs.
            onError(ex.toString(),ex.getClass().getSimpleName());
        }finally {
            if (bis != null){
                try {
                    bis.close();
                }catch (IOException ex){
                    ex.printStackTrace();
                }
            }
            cleanup();
        }
    }
}
