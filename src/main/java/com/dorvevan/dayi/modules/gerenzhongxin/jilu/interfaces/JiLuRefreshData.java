package com.dorvevan.dayi.modules.gerenzhongxin.jilu.interfaces;

/**
 * @描述: 记录界面的刷新的接口
 */
public interface JiLuRefreshData {
	
	/*********************************************资视下载的刷新*****************************************************/
	//资视下载的初始化刷新
	void videoDataInit(String key);

	//资视下载的下拉刷新
	void videoDataRefresh(String key);

	//资视下载的上拉加载更多
	void videoDataLastRefresh(String key);

	// 点击资视下载内容条目，
	void intentVideoDetails(int position);
	
	/*********************************************资视下载的刷新*****************************************************/
	
	/*********************************************捐助下载的刷新*****************************************************/
	//捐助下载的初始化刷新
	void juanzhuInit();

	//捐助下载的下拉刷新
	void juanzhuRefresh();

	//捐助下载的上拉加载更多
	void juanzhuLastRefresh();
	
	// 点击资视下载内容条目的资视，若是资视，则跳转到相应的详情界面
	void intentDataDetails(int position);
	
	/*********************************************捐助下载的刷新*****************************************************/
	
	/*********************************************报名下载的刷新*****************************************************/
	//报名下载的初始化刷新
	void baomingInit();

	//报名下载的下拉刷新
	void baomingRefresh();

	//报名下载的上拉加载更多
	void baomingLastRefresh();

	//点击报名下载 内容的条目的处理，若是资视，则跳转到相应的详情界面
	void intentHuoDongDetails(int position);
	/*********************************************报名下载的刷新*****************************************************/
}
