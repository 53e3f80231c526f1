package com.dorvevan.dayi.network;

import android.content.Context;
import android.os.AsyncTask;

import cn.trinea.android.common.service.impl.SimpleCache;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import java.io.File;
import java.net.URI;
import java.util.concurrent.ExecutorService;

public class HttpClient extends AsyncHttpClient {
	public static final int TIMEOUT = 30 * 1000;
	private static volatile HttpClient httpClient;

	private static final String HTTP_CACHE = "http_cache";
	private Context context;

	private HttpClient(Context context) {
		this.context = context;
	}

	public static HttpClient getInstance(Context context) {
		if (httpClient == null) {
			synchronized (HttpClient.class) {
				if (httpClient == null) {
					httpClient = new HttpClient(context);
					httpClient.setTimeout(TIMEOUT);
					if (AsyncTask.THREAD_POOL_EXECUTOR instanceof ExecutorService) {
						httpClient
								.setThreadPool((ExecutorService) AsyncTask.THREAD_POOL_EXECUTOR);
					}
				}
			}
		}
		return httpClient;
	}

	/**
	 * Server that answers in place of the hosts the request addresses name, as scheme://host:port
	 * (system property dayi.server, e.g. http://127.0.0.1:8080). Unset, requests go to the hosts
	 * they name.
	 */
	public static volatile String server = System.getProperty("dayi.server");

	@Override
	protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
			String contentType, ResponseHandlerInterface responseHandler, Context context) {
		String target = server;
		if (target != null && !target.isEmpty() && uriRequest instanceof HttpRequestBase) {
			URI uri = uriRequest.getURI();
			URI to = URI.create(target);
			((HttpRequestBase) uriRequest).setURI(to.resolve(uri.getRawPath()
					+ (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
		}
		// Each request gets a context of its own over the client's one: the client keeps the connection of the request
		// under way there, and with one shared context a request running beside another could take up the other's.
		return super.sendRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
	}

	private SimpleCache<URI, String> simpleCache;

	/**
	 * description：得到 SimpleCache
	 * 
	 * @return
	 */
	public SimpleCache<URI, String> getHttpCache() {
		if (null == simpleCache) {
			try {
				simpleCache = SimpleCache.loadCache(new File(context
						.getCacheDir(), HTTP_CACHE).getPath());
			} catch (Exception e) {
				e.printStackTrace();
				simpleCache = new SimpleCache<URI, String>();
			}
		}
		return simpleCache;
	}

	/** description：保存cache */
	public void saveHttpCache() {
		if (simpleCache != null) {
			SimpleCache.saveCache(new File(context.getCacheDir(),
					HTTP_CACHE).getPath(), simpleCache);
		}
	}
}
