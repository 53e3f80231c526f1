package com.dorvevan.dayi.network.yiyouquan;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Constants ending in "/" are prefixes, and YiYouQuanImpl appends ids, page numbers and other
 * values to them as further path segments. The four without a trailing slash (inviteMember,
 * joinactivity, report and addReleaseTopic) are posted to as they stand, with every value in the
 * form body. The icon URL reuses the updategroup path with "icon/" added. That way groupid 12
 * gives ".../updategroup/icon/12" for the icon and ".../updategroup/12" for the name and settings.
 * Endpoints sit under one of two paths, yiyouquan or TongChengHui. A new constant must follow the
 * same trailing-slash rule as its caller expects.
 */
public interface YiYouQuanUrl extends BaseUrl {
	/** 地区列表 **/
	public static final String URL_DiQuLieBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/area/";
	/** 群组成员列表 **/
	public static final String URL_ChengYuanLieBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/memberList/";
	/** 确定加入 **/
	public static final String URL_QueDingJiaRu = "http://app.teaclub.example/tae/1/classes/yiyouquan/joinGroup/";
	/** 邀请成员 **/
	public static final String URL_YaoQingChengYuan = "http://app.teaclub.example/tae/1/classes/yiyouquan/inviteMember";
	/** 删除成员 **/
	public static final String URL_ShanChuChengYuan = "http://app.teaclub.example/tae/1/classes/yiyouquan/delMember/";
	/** 解散圈子 **/
	public static final String URL_JieSanQuanZi = "http://app.teaclub.example/tae/1/classes/yiyouquan/delgroup/";
	/** 热门活动列表 **/
	public static final String URL_ReMenHuoDongLieBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/hotactivity/";
	/** 活动详情 **/
	public static final String URL_HuoDongXiangQing = "http://app.teaclub.example/tae/1/classes/yiyouquan/activityinfo/";
	/** 参加活动 **/
	public static final String URL_CanJiaHuoDong = "http://app.teaclub.example/tae/1/classes/yiyouquan/joinactivity";
	/** 我的圈子列表 **/
	public static final String URL_WoDeQuanZiLieBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/mygrouplist/";
	/** 我的帖子列表 **/
	public static final String URL_WoDeTieZiLieBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/myTopicList/";
	/** 我要点评 **/
	public static final String URL_WoYaoDianPing = "http://app.teaclub.example/tae/1/classes/yiyouquan/icomment/";
	/** 益友同城会列表 **/
	public static final String URL_YiYouTongChengHuiLieBiao = "http://app.teaclub.example/tae/1/classes/TongChengHui/findAllTongchenghui/";
	/** 附近成员列表 **/
	public static final String URL_FuJinChengYuanLieBiao = "http://app.teaclub.example/tae/1/classes/TongChengHui/findNearTheMembers/";
	/** 群成员列表 **/
	public static final String URL_QunChengYuanList = "http://app.teaclub.example/tae/1/classes/TongChengHui/findMemberByFid/";
	/** 今日话题列表 **/
	public static final String URL_JinRiHuaTiLieBiao = "http://app.teaclub.example/tae/1/classes/TongChengHui/findTodayTopic/";
	/** 回复列表 **/
	public static final String URL_HuiFuLieBiao = "http://app.teaclub.example/tae/1/classes/TongChengHui/findTopicInfo/";
	/** 我的列表 **/
	public static final String URL_WoDeLieBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/mylist/";
	/** 举报 **/
	public static final String URL_JuBao = "http://app.teaclub.example/tae/1/classes/yiyouquan/report";
	/** 搜索圈子 **/
	public static final String URL_SouSuoQuanZi = "http://app.teaclub.example/tae/1/classes/TongChengHui/searchCircleTongChengHui/";
	/** 创建圈子 **/
	public static final String URL_ChuangJianQuanZi = "http://app.teaclub.example/tae/1/classes/TongChengHui/createCircle/";
	/** 我要点评列表 **/
	public static final String URL_WoYaoDianPingLieBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/getcomment/";

	/** 报名列表 **/
	public static final String URL_BaoMingLieBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/signupList/";
	/** 报名审核列表 **/
	public static final String URL_BaoMingLieBiao2 = "http://app.teaclub.example/tae/1/classes/yiyouquan/examineList/";
	/** 发布帖子 **/
	public static final String URL_FaBuTieZi = "http://app.teaclub.example/tae/1/classes/TongChengHui/addReleaseTopic";
	/** 模糊查找 **/
	public static final String URL_MoHuChaZhao = "http://app.teaclub.example/tae/1/classes/TongChengHui/queryArea/";
	/** 退出圈子 **/
	public static final String URL_TuiChuQuanZi = "http://app.teaclub.example/tae/1/classes/TongChengHui/deleteTongChengHui/";
	/** 加入同城会 **/
	public static final String URL_JiaRuTongChengHui = "http://app.teaclub.example/tae/1/classes/TongChengHui/addTongChengHui/";
	/** 回复话题 **/
	public static final String URL_HuiFuHuaTi = "http://app.teaclub.example/tae/1/classes/TongChengHui/replyTopicInfo/";
	/** 圈子管理 **/
	public static final String URL_QuanZiGuanLi = "http://app.teaclub.example/tae/1/classes/TongChengHui/findCircleByFidAndUserid/";
	/** 修改圈子 **/
	public static final String URL_XiuGaiQuanZi = "http://app.teaclub.example/tae/1/classes/yiyouquan/updategroup/";
	/** 修改圈子图标 **/
	public static final String URL_XiuGaiQuanZiTuBiao = "http://app.teaclub.example/tae/1/classes/yiyouquan/updategroup/icon/";
	/** 处理加入圈子的请求消息 **/
	public static final String URL_XiaoXi$IsJiaRuQuanZi = "http://app.teaclub.example/tae/1/classes/TongChengHui/agreeJoinCircle/";

}
