/*
 * Declares requests for activity feeds and for summaries of another user's content, all paged by
 * an int page number except thirdXiangCe.
 */
package com.dorvevan.dayi.network.dongtaiinfo;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

public interface DongTaiInfo {

	RequestHandle dongTaiHaoYou(String userid, int pagenum, ResponseHandlerInterface responseHandler);

	RequestHandle dongTaiWoDe(String userid, int pagenum, ResponseHandlerInterface responseHandler);

	/**
	 * The userid identifies the viewer, while otherid names the user whose content is fetched.
	 */
	RequestHandle dongTaiOther(String userid, String otherid, int pagenum, ResponseHandlerInterface responseHandler);

	RequestHandle thirdXiangCe(String userid, String otherid, ResponseHandlerInterface responseHandler);

	RequestHandle thirdRiZhi(String userid, String otherid, int pagenum, ResponseHandlerInterface responseHandler);

	RequestHandle thirdWeiBo(String userid, String otherid, int pagenum, ResponseHandlerInterface responseHandler);

}
