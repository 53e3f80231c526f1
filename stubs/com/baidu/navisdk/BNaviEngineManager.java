package com.baidu.navisdk;

/** Stand-in for the navigation SDK's engine manager (not served). */
public class BNaviEngineManager {
	public interface NaviEngineInitListener {
		void engineInitSuccess();

		void engineInitStart();

		void engineInitFail();
	}
}
