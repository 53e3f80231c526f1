/*
 * Each method takes its path per call through @Url. The path is resolved against the base url of
 * the Retrofit that created the service, or used as it is when absolute. Form methods send the map
 * as fields, while JSON methods have the converter serialize it as the body. The methods also
 * differ in the response type they parse into.
 */
package com.torvomex.api.service;

import com.torvomex.base.BaseResponse;
import com.torvomex.base.NewResponse;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * The app's requests: form or JSON posts and gets to a path relative to the service's base url.
 */
public interface CommonService {

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> executePost(@Url String url, @FieldMap Map<String, Object> params);

    @Headers("content-type:application/json")
    @POST
    Observable<BaseResponse> executeJsonPost(@Url String url, @Body Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<NewResponse> executePost4NewResponse(@Url String url, @FieldMap Map<String, Object> params);

    @Headers("content-type:application/json")
    @POST
    Observable<NewResponse> executePost4NewGateway(@Url String url, @Body Map<String, Object> params);

    /**
     * A GET carries no body; the JSON content-type header is only sent along.
     */
    @Headers("content-type:application/json")
    @GET
    Observable<NewResponse> executeGet4NewGateway(@Url String url);

    @GET
    Observable<NewResponse> executeGet4NewGateway4Get(@Url String url);

    /**
     * Each map key names one multipart part.
     */
    @Multipart
    @POST
    Observable<BaseResponse> UploadImage(@Url String url, @PartMap Map<String, RequestBody> params);

    /**
     * Returns the raw body unparsed and adds the given headers to this one request.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePostReturnResponseBody(@Url String url, @FieldMap Map<String, Object> params,
                                                           @HeaderMap Map<String, Object> headers);
}
