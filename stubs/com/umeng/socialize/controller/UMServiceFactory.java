package com.umeng.socialize.controller;

import com.umeng.socialize.sso.UMSsoHandler;

/** Stand-in for the share SDK's service factory (not served): no sign-on handler is registered. */
public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}

	public static class UMSocialService {
		public SocializeConfig getConfig() {
			return new SocializeConfig();
		}
	}

	public static class SocializeConfig {
		public UMSsoHandler getSsoHandler(int requestCode) {
			return null;
		}
	}
}
