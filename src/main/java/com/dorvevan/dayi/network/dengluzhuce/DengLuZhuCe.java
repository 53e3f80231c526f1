/*
 * Declares the login, registration and profile requests of the client. Each method sends one HTTP
 * request and returns its RequestHandle, and the server's reply is delivered to the passed
 * ResponseHandlerInterface rather than returned. DengLuZhuCeImpl supplies the only implementation
 * shown.
 */
package com.dorvevan.dayi.network.dengluzhuce;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.bean.entity.enumclass.Auth3rdType;

import java.io.File;

public interface DengLuZhuCe {

	RequestHandle huoQuDiQuLieBiao(String id, ResponseHandlerInterface responseHandler);

	RequestHandle login(String username, String password, ResponseHandlerInterface responseHandler);

	RequestHandle getAuthCode(String tel, ResponseHandlerInterface responseHandler);

	/**
	 * The password is taken twice, together with a phone number and five residence fields. The
	 * implementation sends each of them as its own form field.
	 */
	RequestHandle register(String username, String password, String repeatPassword, String phone, String resideprovince,
			String residecity, String residedist, String residecommunity, String residesuite,
			ResponseHandlerInterface responseHandler);

	/**
	 * The implementation returns null instead of a handle when the icon file can't be opened,
	 * after reporting that failure to the handler, so callers must allow for a null result.
	 */
	RequestHandle buChongXinXi(String userid, File icon, ResponseHandlerInterface responseHandler);

	RequestHandle updatePassword(String tel, String password, String repassword, ResponseHandlerInterface responseHandler);

	RequestHandle yanZheng(String username, String tel, ResponseHandlerInterface responseHandler);

	RequestHandle logout(String uid, ResponseHandlerInterface responseHandler);

	RequestHandle collectUser(String uid, String user_id, String channel_id, ResponseHandlerInterface responseHandler);

	RequestHandle newPosition(String uid, String positionX, String positionY, ResponseHandlerInterface responseHandler);

	RequestHandle otherLoginSina(String uid, ResponseHandlerInterface responseHandler);

	RequestHandle otherLoginQQ(String uid, ResponseHandlerInterface responseHandler);

	RequestHandle otherLoginDouban(String uid, ResponseHandlerInterface responseHandler);

	/**
	 * Takes the same fields as register, plus the third-party account and its Auth3rdType. The
	 * name is sent as the username field, and a null type throws a NullPointerException in the
	 * implementation.
	 */
	RequestHandle register3rd$Binding(String name, String account, Auth3rdType type, String password,
			String repeatPassword, String phone, String resideprovince, String residecity, String residedist,
			String residecommunity, String residesuite, ResponseHandlerInterface responseHandler);

	RequestHandle login3rdBinding(String name, String password, String account, Auth3rdType type, ResponseHandlerInterface responseHandler);
}
