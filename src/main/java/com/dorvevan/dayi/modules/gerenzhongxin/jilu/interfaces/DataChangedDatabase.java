/*
 * Pause and resume callbacks for one adapter row, plus the DownloadManager field name the adapter
 * reads reflectively.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.jilu.interfaces;

import com.dorvevan.dayi.modules.gerenzhongxin.jilu.adapter.WoVideoDataAdapter;

public interface DataChangedDatabase {

	public static final String DownloadDataBase_Url = "mBaseUri";
	
	public void onPause(WoVideoDataAdapter.ViewHolder holder);
	
	public void onResume(WoVideoDataAdapter.ViewHolder holder);
}
