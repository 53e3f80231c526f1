/*
 * Adds shared headers and a timestamp query parameter to every outgoing request, and re-signs POST
 * form bodies. addHeaderInfo runs first for all requests. Only a POST whose body is a FormBody has
 * its fields gathered, signed through SignUtils and rebuilt with an added "sign" field. All other
 * requests go on with headers only. The static bodyToString is also used by CacheInterceptor to
 * build its cache key.
 */
package com.torvomex.api.interceptor;

import android.text.TextUtils;

import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.SignUtils;
import com.torvomex.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class DefaultInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {

		Request original = chain.request();
		// Holds the form fields. The sign is computed before "sign" is added, so the signature
		// never covers itself.
		HashMap<String, Object> previewMap = new HashMap<>();
		Request.Builder requestBuilder = addHeaderInfo(original.newBuilder());

		Request builtRequest = requestBuilder.build();
		Response response = null;
		if(builtRequest.method().equals("POST")){  //只对post请求方式进行接口签名验证
			RequestBody requestBody = builtRequest.body();
			FormBody.Builder newFormBody = new FormBody.Builder();
			if(requestBody instanceof FormBody) {
				FormBody formBody = (FormBody) requestBody;
				// A repeated field name keeps only its last value, so duplicate form fields
				// collapse to one.
				for (int i = 0; i < formBody.size(); i++) {
					previewMap.put(formBody.name(i), formBody.value(i));
				}
				String signCode = getSign(previewMap);
				previewMap.put("sign", signCode);
				// The rebuilt body lists fields in HashMap iteration order, not their original
				// order.
				for (String key : previewMap.keySet()) {
					newFormBody.add(key, String.valueOf(previewMap.get(key)));
				}
				RequestBody formStr = newFormBody.build();
				String bodyString = bodyToString(formStr);
				// The rebuilt form is sent as text with an explicit UTF-8 form content type.
				requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;" + "charset=UTF-8"), bodyString);
				requestBuilder.post(requestBody);
				response = chain.proceed(requestBuilder.build());
				// The 401 check exists only on the signed-form path. The response is still
				// returned after re-login handling.
				if(response.code() == 401) {
					String reLoginTips = "当前账号已在其他设备登录。如非本人操作，请登录后及时更改密码。";
					CommonApplicationLike.getInstance().handleReLogin(reLoginTips, null);
				}
			}else{
				response = chain.proceed(builtRequest);
			}
		}else{
			response = chain.proceed(builtRequest);
		}
		return  response;
	}

	/**
	 * A null body gives "", so a GET adds nothing to a cache key. A write failure yields the fixed
	 * text "did not work" instead.
	 */
	public static String bodyToString(final RequestBody requestBody) {
		try {
			final Buffer buffer = new Buffer();
			if (requestBody != null)
				requestBody.writeTo(buffer);
			else
				return "";
			return buffer.readUtf8();
		} catch (final IOException e) {
			return "did not work";
		}
	}

	/**
	 * 添加请求头信息
	 */
	public Request.Builder addHeaderInfo(Request.Builder builder) {
		long timeStamp = SignUtils.getCurrentTimeInMillis();
		String env = "{\"platform\":\"2\",\"deviceId\":\"" + CommonApplicationLike.getInstance().getMyDeviceId() + "\",\"deviceType\":\"Android\"}";
		String token = SPUtils.getString(CommonApplicationLike.getInstance(), "SID", "");
		// Building the request reads the URL already set on the builder, so the timestamp is
		// appended to it.
		String urlStr = builder.build().url().url().toString();
		// Appends with "&" when a query already exists, e.g. "/a?x=1" becomes
		// "/a?x=1&timestamp=…".
		if(urlStr.contains("?")) {
			builder.url(urlStr + "&" + "timestamp=" + timeStamp);
		}else{
			builder.url(urlStr + "?" + "timestamp=" + timeStamp);
		}

		builder.addHeader("X-App-Key", "1");
		if(!TextUtils.isEmpty(token)){
			builder.addHeader("Authorization", "Bearer" + " " + token);
		}
		// Removing first leaves exactly one User-Agent header.
		builder.removeHeader("User-Agent").addHeader("User-Agent", Utils.getUserAgent());
		builder.addHeader("X-Client-Env", env);
		return builder;
	}

	/**
	 * 生成sign
	 */
	public String getSign(HashMap<String, Object> map){
		return SignUtils.getSign(map);
	}
}
