/*
 * Declares four asynchronous lookups keyed by a code string: a verification and a product-info
 * query for each of two product kinds. Each one reports to the given handler and returns a
 * RequestHandle.
 */
package com.dorvevan.dayi.network.fangweichaxun;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

public interface FangWeiChaXun {
	
	/**
	 * 验证紫砂壶防伪码
	 */
	RequestHandle ziShaHuZhenWei(String code,ResponseHandlerInterface responseHandler);
	
	/**
	 * 查询紫砂壶产品信息
	 */
	RequestHandle ziShaHuChaXun(String code,ResponseHandlerInterface responseHandler);
	
	/**
	 * 验证茶叶防伪码
	 */
	RequestHandle chaYeZhenWei(String code,ResponseHandlerInterface responseHandler);
	
	/**
	 * 查询茶叶产品信息
	 */
	RequestHandle chaYeChaXun(String code,ResponseHandlerInterface responseHandler);


}
