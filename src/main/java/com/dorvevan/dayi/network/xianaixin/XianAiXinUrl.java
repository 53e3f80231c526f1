/*
 * Holds the base address of each charity-module endpoint as interface constants, so XianAiXinImpl
 * can use them unqualified by implementing this interface.
 */
package com.dorvevan.dayi.network.xianaixin;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Every constant except URL_CanJiaHuoDong ends with "/", because callers append ids, page numbers
 * or keywords as further path segments. URL_CanJiaHuoDong is posted to as it stands, with its data
 * in the request body. URL_JuanKuan is also used for a POST but keeps the slash because the user
 * id is appended to it.
 */
public interface XianAiXinUrl extends BaseUrl {
	//公益活动列表
	String URL_GongYiHuoDongLieBiao = "http://app.sample.example/tae/1/classes/offerlove/publicWelfare/";
	//公益活动详情
	String URL_HuoDongXiangQing = "http://app.sample.example/tae/1/classes/offerlove/publicWelfareDetail/";
	//我要参加活动
	String URL_CanJiaHuoDong = "http://app.sample.example/tae/1/classes/offerlove/insertActivity";
	//评论列表
	String URL_PingLunLieBiao = "http://app.sample.example/tae/1/classes/offerlove/replyComment/";
	//慈善捐款
	String URL_CiShanJuanKuan = "http://app.sample.example/tae/1/classes/offerlove/charityMoney/";
	//捐款
	String URL_JuanKuan = "http://app.sample.example/tae/1/classes/offerlove/deleteMoney/";
	//捐赠记录
	String URL_JuanZhuJuLu = "http://app.sample.example/tae/1/classes/offerlove/charityMoneyList/";
	//搜索
	String URL_SouSuo = "http://app.sample.example/tae/1/classes/offerlove/solopublicWelfare/";
	//报名列表
	String URL_BaoMingLieBiao = "http://app.sample.example/tae/1/classes/offerlove/activityList/";
	//我的捐赠列表
	String URL_WoDeJuanZhuLieBiao = "http://app.sample.example/tae/1/classes/myCenter/selectMyRecord/";
	//我的报名列表
	String URL_WoDeBaoMingLieBiao = "http://app.sample.example/tae/1/classes/myCenter/selectPublicWelfare/";
	//搜索义工爱心联盟
	String URL_SouSuoYiGongLianMeng = "http://app.sample.example/tae/1/classes/offerlove/searchCircle/";
	//报名资料
	String URL_BaoMingZiLiao = "http://app.sample.example/tae/1/classes/offerlove/activityUserInfo/";
}
