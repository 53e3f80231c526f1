package com.dorvevan.dayi.network;

import android.content.Context;
import android.os.AsyncTask;

import cn.trinea.android.common.service.impl.SimpleCache;

import com.loopj.android.http.AsyncHttpClient;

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
