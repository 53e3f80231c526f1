package com.torvomex.api.interceptor;

import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.MD5Util;
import com.torvomex.utils.NetUtil;
import com.torvomex.utils.SPUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Declares no members, so subclasses inherit nothing but the common type.
 */
public class CacheInterceptor implements Interceptor {
    protected String cacheControlValue_Online = null;
    protected String cacheControlValue_Offline = null;
    protected static final int maxStaleOnline = 3;
    /**
     * 52428800 bytes is 50 × 1024 × 1024, i.e. 50 MB.
     */
    protected static final int MAXFILELENGTH = 52428800; //缓存文件最大值，即超过此值则进行删除重新缓存
    /**
     * 60 × 60 × 24 × 30 = 2592000 seconds, i.e. 30 days.
     */
    protected static final int MAXSTALE = 60 * 60 * 24 * 30;
    public CacheInterceptor(String cacheControlValue_Online, String cacheControlValue_Offline) {
        this.cacheControlValue_Online = cacheControlValue_Online;
        this.cacheControlValue_Offline = cacheControlValue_Offline;
    }
    public CacheInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();

        // The whole URL with its query, plus the body of a POST, so requests that differ only in
        // parameters keep their own cache entries.
        String urlPath = request.url().toString() + DefaultInterceptor.bodyToString(request.body());

        // With a network every response is stored under the MD5 of that key; without one, the
        // stored text is served instead.
        if (NetUtil.checkNet(CommonApplicationLike.getInstance().getApplication())) {
            //有网络强制网络获取数据
            return reqAndCache(chain.proceed(request), MD5Util.encryption(urlPath));
        }else{
            //无网络条件下，从缓存中读取
            return getCache(request, MD5Util.encryption(urlPath));
        }
    }

    /**
     * 从缓存文件中读取数据
     */
    private Response getCache(Request request, String key) {

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String responseBody = SPUtils.getStringFromSPFile(CommonApplicationLike.getInstance().getApplication(), "zaldenor_data_net_cache", key, "");
        // When nothing is cached, the body is an empty string and the call fails with 504, as
        // OkHttp's own cache answers an offline miss.
        boolean missed = responseBody.isEmpty();
        return new Response.Builder().body(ResponseBody.create(mediaType, responseBody.getBytes())).request(request).protocol(Protocol.HTTP_1_1).code(missed ? 504 : 200).message(missed ? "Unsatisfiable Request (only-if-cached)" : "OK").build();
    }

    /**
     * 请求网络并记录数据到缓存文件
     * @param key  缓存键
     */
    private Response reqAndCache(Response response, String key) throws IOException {

        // A body can be read only once, so it is kept as text here and rebuilt into the
        // returned response. A read that fails fails the call.
        String netText = response.body().string();
        try {
            if (response.code() == 200) {  //记录正确返回响应
                File xml = new File("/data/data/" + CommonApplicationLike.getInstance().getApplication().getPackageName() + "/shared_prefs/" + "zaldenor_data_net_cache" + ".xml");
                // Past the limit the whole preferences file is removed, dropping every cached
                // entry before this one is written.
                if (xml.exists() && xml.length() > MAXFILELENGTH) {
                    xml.delete();
                }
                SPUtils.putStringSpecifySPFile(CommonApplicationLike.getInstance().getApplication(), "zaldenor_data_net_cache", key, netText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), netText)).build();
    }
}
