/*
 * Menu item titles, kept as string constants and grouped by feature: friends, replies and reports,
 * sharing, deleting, photo albums, saving and cancelling, scanning, circles and groups, and
 * quitting.
 */
package com.dorvevan.dayi.bean.code;

/**
 * 
 * 可能出现的menu的类型
 */
public interface MenuType {

	/* 添加好友 */
	String MENU_ADD_FRIEND = "添加好友";
	String MENU_HUIFU = "回复";
	String MENU_JUBAO = "举报";
	/* 分享 */
	String MENU_SHARE = "分享";
	/* 加删除按钮 */
	String MENU_SHANCHU = "删除";
	String MENU_SHANCHU_WEIBO = "删除微博";
	/* 拍照相片 */
	String MENU_DELETE_PHONTO = "删除相册";
	String MENU_ADD_PHONTO = "添加照片";
	String MENU_DELETE_ALL_PHONTO = "批量管理";
	/** 保存 */
	String MENU_BAOCUEN = "保存";
	String MENU_CANCLE = "取消 ";

	/** 扫一扫 */
	String MENU_SAOYISAO = "扫一扫";

	/** 添加圈子 ,添加同城会 ，添加益工联盟会 */
	String MENU_ADD_QUANZI = "圈子";
	String MENU_ADD_TONGCHENGHUI = "同城会";
	String MENU_ADD_YIGONGLIANMENG = "益工联盟";
	/** 退出 */
	String MENU_QUIT = "退出";

	/** 申请加入圈子，圈子管理，解散圈子 */
	String MENU_SHENGQIANG_JOIN = "申请加入";
	String MENU_GUANLI_QUANZI = "管理圈子";
	String MENU_JIESHAN_QUANZI = "解散圈子";

}
