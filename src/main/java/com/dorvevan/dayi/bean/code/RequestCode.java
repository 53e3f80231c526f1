/*
 * Request codes run from 101 to 147 with no gaps or repeats, so each constant stands for exactly
 * one request; a new code should take 148 to keep them unique.
 */
package com.dorvevan.dayi.bean.code;

/**
 * 
 * 请求的码
 */
public interface RequestCode {
	int CAMERA = 101;
	int UPLOAD = 102;
	int AREA = 103;
	int TURN = 104;
	int USERNAME = 105;
	int REALNAME = 106;
	int GENDER = 107;
	int QQ = 108;
	int WEIXINHAO = 109;
	int WEIBO = 110;
	int TEAHOBBY = 111;
	int CHALING = 112;
	int ACTIVITY = 113;
	int TEA_FRIENDSIDENTITY = 114;
	int THIRD_USER = 115;
	int BIRTHDAY = 116;
	int ALBUM = 117;
	int LOCALE = 118;
	int HOBBY = 119;
	int QRCODE = 120;
	int FRIEND_LIST = 121;
	int SHAREFIRD = 122;
	int CROP=123;
	int USER_INFO = 124;
	int MAIL_ADDRESS = 125;
	int LIVE = 126;
	int SETTINGS = 127;
	int RIZHI = 128;
	/**翻页或者刷新好友动态*/
	int HAOYOUDONGTAI=129;
	int ADDPHOTO=130;
	/**删除相册*/
	int DELETEPHOTO=131;
	/**更新我的N条新消息*/
	int UPDATEWODENUM=132;
	/**新建示信 */
	int XINJIANSHIXIN = 133;
	/**发布帖子*/
	int FABUTIEZI=134;
	/**评论后数据改变，响应改变*/
	int DATACHENGED_PINGLUEN=135;
	/**转发后数据改变，响应改变*/
	int DATACHENGED_ZHUANFA=136;
	/**删除相册*/
	int DELETEXIANGCHE=137;
	/**申请加入圈子*/
	int SHENQINGJIARUQUANZI=138;
	/**圈子管理*/
	int QUANZIGUANLI=139;
	/**修改图片后相册数据刷新*/
	
	int ADDNEWSPHONTOS=140;
	/**点评*/
	int DIANPING=141;
	int HUIFU=142;
	 int PINGLUEN=143;
	 //捐赠
	 int JUANZHU=144;
	 int DATA_CHANGED=145;
	 /**茶庄收藏*/
	 int ChaZhuangShouCang=146;
	 /**个人资料响应*/
	 int GERENZILIAO=147;
}
