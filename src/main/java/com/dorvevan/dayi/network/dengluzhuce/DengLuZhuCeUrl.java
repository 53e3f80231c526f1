/*
 * Holds the endpoint addresses for DengLuZhuCeImpl as interface constants, along with one numeric
 * constant.
 */
package com.dorvevan.dayi.network.dengluzhuce;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Every field here is implicitly public static final. Endpoints ending in a slash, except
 * URL_OtherLogin, get an identifier appended by the implementation. The others receive only POST
 * bodies. AvailablePosition is the only field that isn't a String.
 */
public interface DengLuZhuCeUrl extends BaseUrl {

	/**
	 * 登录
	 * */
	String URL_Login = "http://app.service.example/tae/1/classes/userinfo/login";

	/**
	 * 登录以后在补充信息上传头像的URL
	 * */
	String URL_BuChongXinXi = "http://app.service.example/tae/1/classes/userinfo/icon/";

	/**
	 * 获取手机验证码
	 * */
	String URL_GetAuthCode = "http://app.service.example/tae/1/classes/userinfo/getauthcode/";

	/**
	 * 获取省市县 地区
	 * */
	String URL_HuoQuDiQuLieBiao = "http://app.service.example/tae/1/classes/userinfo/getArea/";

	/**
	 * 注册
	 * */
	String URL_Register = "http://app.service.example/tae/1/classes/userinfo/register";

	/**
	 * 第三方注册
	 * */
	String URL_Register3rdBinding = "http://app.service.example/tae/1/classes/userinfo/register/bangding";

	/**
	 * 验证
	 * */
	String URL_YanZheng = "http://app.service.example/tae/1/classes/userinfo/yanzheng";

	/**
	 * 修改密码
	 * */
	String URL_UpdatePassword = "http://app.service.example/tae/1/classes/userinfo/updatepass/";

	/**
	 * 退出登录
	 * */
	String URL_Logout = "http://app.service.example/tae/1/classes/userinfo/logout/";

	/**
	 * 收藏好友
	 * */
	String URL_CollectUser = "http://app.service.example/tae/1/classes/userinfo/collectuser/";

	/**
	 * 告诉服务器 个人位置
	 * */
	String URL_NewPosition = "http://app.service.example/tae/1/classes/userinfo/newPosition/";

	/**
	 * 使用第三方登录绑定/type 1.qq 2.sina 3.douban
	 * */
	String URL_OtherLogin = "http://app.service.example/tae/1/classes/userinfo/otherlogin/";

	/**
	 * 现有绑定用户直接登入
	 * */
	String URL_Login3rdBinding = "http://app.service.example/tae/1/classes/userinfo/bangdingUser";


	/**
	 * 我是否在你 附近
	 * */
	double AvailablePosition = 200;

}
