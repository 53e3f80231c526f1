/*
 * Builds and sends the account requests declared by DengLuZhuCe, using the httpClient and mContext
 * inherited from BaseHttpRequest and the endpoint constants inherited from DengLuZhuCeUrl. Simple
 * lookups use GET with an identifier appended to the endpoint path. Requests that carry form data
 * use POST with a RequestParams body, and some of them also append an identifier to the path.
 * Every method hands its ResponseHandlerInterface straight to httpClient and returns the resulting
 * handle; the one exception is buChongXinXi, whose file error path returns null.
 */
package com.dorvevan.dayi.network.dengluzhuce;

import android.content.Context;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.bean.entity.enumclass.Auth3rdType;
import com.dorvevan.dayi.network.BaseHttpRequest;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Implementing DengLuZhuCeUrl makes every endpoint constant available here without qualification.
 */
public class DengLuZhuCeImpl extends BaseHttpRequest implements DengLuZhuCe, DengLuZhuCeUrl {

	public DengLuZhuCeImpl(Context mContext) {
		super(mContext);
	}

	/**
	 * 获取省市县地区列表
	 * */
	@Override
	public RequestHandle huoQuDiQuLieBiao(String id, ResponseHandlerInterface responseHandler) {
		// The id is concatenated with no separator, so it becomes the final path segment after the
		// trailing slash of URL_HuoQuDiQuLieBiao.
		return httpClient.get(mContext, URL_HuoQuDiQuLieBiao + id, responseHandler);
	}

	/**
	 * 登陆
	 * 
	 * @param username
	 *            用户名
	 * @param password
	 *            密码
	 * */
	@Override
	public RequestHandle login(String username, String password, ResponseHandlerInterface responseHandler) {
		// Username and password go in the POST body rather than the URL.
		RequestParams requestParams = new RequestParams();
		requestParams.put("username", username);
		requestParams.put("password", password);
		return httpClient.post(mContext, URL_Login, requestParams, responseHandler);
	}

	/**
	 * 获取手机验证码
	 * 
	 * @param tel
	 *            手机号码
	 * */

	@Override
	public RequestHandle getAuthCode(String tel, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_GetAuthCode + tel, responseHandler);
	}

	/**
	 * 注册
	 * */

	@Override
	public RequestHandle register(String username, String password, String repeatPassword, String phone,
			String resideprovince, String residecity, String residedist, String residecommunity, String residesuite,
			ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		// String.valueOf turns a null argument into the text null, so each of these nine fields is
		// always sent, whereas login puts its values in unchanged.
		requestParams.put("password", String.valueOf(password));
		requestParams.put("repeatpassword", String.valueOf(repeatPassword));
		requestParams.put("username", String.valueOf(username));
		requestParams.put("telphone", String.valueOf(phone));
		requestParams.put("resideprovince", String.valueOf(resideprovince));
		requestParams.put("residecity", String.valueOf(residecity));
		requestParams.put("residedist", String.valueOf(residedist));
		requestParams.put("residecommunity", String.valueOf(residecommunity));
		requestParams.put("residesuite", String.valueOf(residesuite));
		return httpClient.post(mContext, URL_Register, requestParams, responseHandler);
	}

	/**
	 * 第三方登陆第一次绑定
	 * */
	@Override
	public RequestHandle register3rd$Binding(String name, String account, Auth3rdType type, String password,
			String repeatPassword, String phone, String resideprovince, String residecity, String residedist,
			String residecommunity, String residesuite, ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("password", String.valueOf(password));
		requestParams.put("repeatpassword", String.valueOf(repeatPassword));
		requestParams.put("username", String.valueOf(name));
		requestParams.put("telphone", String.valueOf(phone));
		requestParams.put("resideprovince", String.valueOf(resideprovince));
		requestParams.put("residecity", String.valueOf(residecity));
		requestParams.put("residedist", String.valueOf(residedist));
		requestParams.put("residecommunity", String.valueOf(residecommunity));
		requestParams.put("residesuite", String.valueOf(residesuite));
		// The numeric code is read from the type field of the Auth3rdType value, so a null type
		// fails here with a NullPointerException before any request is sent.
		requestParams.put("type", type.type);
		requestParams.put("account", String.valueOf(account));
		return httpClient.post(mContext, URL_Register3rdBinding, requestParams, responseHandler);
	}

	/**
	 * 补充信息
	 * */

	@Override
	public RequestHandle buChongXinXi(String userid, File icon, ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		try {
			// Adding a File can throw FileNotFoundException when the file can't be opened, which
			// is why this put is wrapped.
			requestParams.put("icon", icon);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// The failure is sent to the handler with status 0 and no headers or body, so callers
			// still get their failure callback even though no request was made.
			responseHandler.sendFailureMessage(0, null, null, e);
			return null;
		}
		// The user id is a path segment after the trailing slash of the endpoint, and only the
		// icon travels in the body.
		return httpClient.post(mContext, URL_BuChongXinXi + userid, requestParams, responseHandler);
	}

	/**
	 * 修改密码
	 * */
	@Override
	public RequestHandle updatePassword(String tel, String password, String repassword,
			ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("password", password);
		requestParams.put("repassword", repassword);
		// The phone number selects the account through the URL path, and the two passwords go in
		// the body.
		return httpClient.post(mContext, URL_UpdatePassword + tel, requestParams, responseHandler);
	}

	@Override
	public RequestHandle yanZheng(String username, String tel, ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("username", username);
		requestParams.put("tel", tel);
		return httpClient.post(mContext, URL_YanZheng, requestParams, responseHandler);
	}

	/**
	 * 注销 推出登陆
	 * */

	@Override
	public RequestHandle logout(String uid, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_Logout + uid, responseHandler);
	}

	/**
	 * 收藏好友
	 * */

	@Override
	public RequestHandle collectUser(String uid, String user_id, String channel_id,
			ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("user_id", user_id);
		requestParams.put("channel_id", channel_id);
		// The type value is always 3 for this request, and it is independent of the 1 to 3 codes
		// used by OtherLogin.
		requestParams.put("type", 3);

		return httpClient.post(mContext, URL_CollectUser + uid, requestParams, responseHandler);
	}

	/**
	 * 更新位置
	 * */
	@Override
	public RequestHandle newPosition(String uid, String positionX, String positionY,
			ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("positionX", String.valueOf(positionX));
		requestParams.put("positionY", String.valueOf(positionY));
		// Both coordinates arrive as strings and are sent as text, while the user id goes in the
		// path.
		return httpClient.post(mContext, URL_NewPosition + uid, requestParams, responseHandler);
	}

	/**
	 * type 1.qq 2.sina 3.douban
	 * */

	private RequestHandle OtherLogin(int type, String uid, ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("type", type);
		requestParams.put("account", String.valueOf(uid));
		return httpClient.post(mContext, URL_OtherLogin, requestParams, responseHandler);
	}

	@Override
	public RequestHandle otherLoginSina(String uid, ResponseHandlerInterface responseHandler) {
		// Passes code 2; otherLoginQQ passes 1 and otherLoginDouban passes 3.
		return OtherLogin(2, uid, responseHandler);
	}

	@Override
	public RequestHandle otherLoginQQ(String uid, ResponseHandlerInterface responseHandler) {
		return OtherLogin(1, uid, responseHandler);
	}

	@Override
	public RequestHandle otherLoginDouban(String uid, ResponseHandlerInterface responseHandler) {
		return OtherLogin(3, uid, responseHandler);
	}

	/**
	 * 第三方再次登陆用户名
	 * */

	@Override
	public RequestHandle login3rdBinding(String name, String password, String account, Auth3rdType type,
			ResponseHandlerInterface responseHandler) {

		RequestParams requestParams = new RequestParams();
		requestParams.put("username", name);
		requestParams.put("password", password);
		requestParams.put("account", String.valueOf(account));
		// The same type lookup as register3rd$Binding, so a null type throws here too.
		requestParams.put("type", type.type);
		return httpClient.post(mContext, URL_Login3rdBinding, requestParams, responseHandler);

	}

}
