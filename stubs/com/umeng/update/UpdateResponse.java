package com.umeng.update;

/** Stand-in for the update SDK's answer (not served). */
public class UpdateResponse {
	public boolean hasUpdate;
}
