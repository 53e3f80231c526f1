/*
 * Declares the address of each endpoint that YiYouQuanImpl calls, as implicitly public static
 * final interface constants. Each address is BASE_URL from BaseUrl followed by a fixed path under
 * /1/classes/yiYouQuan. YiYouQuanImpl implements this interface so it can name the constants
 * without qualification and append its own segments.
 */
package com.dorvevan.dayi.network.yiyouquan;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Addresses of the tea-circle requests under the server's yiYouQuan classes. Addresses ending in "/"
 * take appended path segments; the others receive form posts.
 */
public interface YiYouQuanUrl extends BaseUrl {
	String URL_DiQuLieBiao = BASE_URL + "/1/classes/yiYouQuan/diQuLieBiao/";
	String URL_ChengYuanLieBiao = BASE_URL + "/1/classes/yiYouQuan/chengYuanLieBiao/";
	String URL_QueDingJiaRu = BASE_URL + "/1/classes/yiYouQuan/queDingJiaRu/";
	String URL_YaoQingChengYuan = BASE_URL + "/1/classes/yiYouQuan/yaoQingChengYuan";
	String URL_ShanChuChengYuan = BASE_URL + "/1/classes/yiYouQuan/shanChuChengYuan/";
	String URL_JieSanQuanZi = BASE_URL + "/1/classes/yiYouQuan/jieSanQuanZi/";
	String URL_ReMenHuoDongLieBiao = BASE_URL + "/1/classes/yiYouQuan/reMenHuoDongLieBiao/";
	String URL_HuoDongXiangQing = BASE_URL + "/1/classes/yiYouQuan/huoDongXiangQing/";
	String URL_CanJiaHuoDong = BASE_URL + "/1/classes/yiYouQuan/canJiaHuoDong";
	String URL_WoDeQuanZiLieBiao = BASE_URL + "/1/classes/yiYouQuan/woDeQuanZiLieBiao/";
	String URL_WoDeTieZiLieBiao = BASE_URL + "/1/classes/yiYouQuan/woDeTieZiLieBiao/";
	/**
	 * This address is posted to, yet it ends in "/" because woYaoDianPing appends the Tid before
	 * sending the form.
	 */
	String URL_WoYaoDianPing = BASE_URL + "/1/classes/yiYouQuan/woYaoDianPing/";
	String URL_YiYouTongChengHuiLieBiao = BASE_URL + "/1/classes/yiYouQuan/yiYouTongChengHuiLieBiao/";
	String URL_FuJinChengYuanLieBiao = BASE_URL + "/1/classes/yiYouQuan/fuJinChengYuanLieBiao/";
	String URL_QunChengYuanList = BASE_URL + "/1/classes/yiYouQuan/qunChengYuanList/";
	String URL_JinRiHuaTiLieBiao = BASE_URL + "/1/classes/yiYouQuan/jinRiHuaTiLieBiao/";
	String URL_HuiFuLieBiao = BASE_URL + "/1/classes/yiYouQuan/huiFuLieBiao/";
	String URL_WoDeLieBiao = BASE_URL + "/1/classes/yiYouQuan/woDeLieBiao/";
	String URL_JuBao = BASE_URL + "/1/classes/yiYouQuan/juBao";
	/**
	 * souSuoQuanZi appends userId and pagenum here and posts the keyword as a form field.
	 */
	String URL_SouSuoQuanZi = BASE_URL + "/1/classes/yiYouQuan/souSuoQuanZi/";
	/**
	 * Also posted to, with uid appended first.
	 */
	String URL_ChuangJianQuanZi = BASE_URL + "/1/classes/yiYouQuan/chuangJianQuanZi/";
	String URL_WoYaoDianPingLieBiao = BASE_URL + "/1/classes/yiYouQuan/woYaoDianPingLieBiao/";
	String URL_BaoMingLieBiao = BASE_URL + "/1/classes/yiYouQuan/baoMingLieBiao/";
	String URL_BaoMingLieBiao2 = BASE_URL + "/1/classes/yiYouQuan/baoMingLieBiao2/";
	/**
	 * There is no trailing slash because faBuTieZi sends everything, images included, in the form
	 * body.
	 */
	String URL_FaBuTieZi = BASE_URL + "/1/classes/yiYouQuan/faBuTieZi";
	String URL_MoHuChaZhao = BASE_URL + "/1/classes/yiYouQuan/moHuChaZhao/";
	String URL_TuiChuQuanZi = BASE_URL + "/1/classes/yiYouQuan/tuiChuQuanZi/";
	String URL_JiaRuTongChengHui = BASE_URL + "/1/classes/yiYouQuan/jiaRuTongChengHui/";
	String URL_HuiFuHuaTi = BASE_URL + "/1/classes/yiYouQuan/huiFuHuaTi/";
	String URL_QuanZiGuanLi = BASE_URL + "/1/classes/yiYouQuan/quanZiGuanLi/";
	String URL_XiuGaiQuanZi = BASE_URL + "/1/classes/yiYouQuan/xiuGaiQuanZi/";
	String URL_XiuGaiQuanZiTuBiao = BASE_URL + "/1/classes/yiYouQuan/xiuGaiQuanZiTuBiao/";
	/**
	 * This is the only constant with two segments after yiYouQuan. The '$' is a legal Java
	 * identifier character in the constant name and does not appear in the path.
	 */
	String URL_XiaoXi$IsJiaRuQuanZi = BASE_URL + "/1/classes/yiYouQuan/xiaoXi/IsJiaRuQuanZi/";
}
