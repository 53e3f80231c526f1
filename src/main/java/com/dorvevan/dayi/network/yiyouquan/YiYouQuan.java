package com.dorvevan.dayi.network.yiyouquan;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;
import java.util.List;

public interface YiYouQuan {
	/** 
	 * 消息：是否同意加入圈子
	 * @param userid
	 * @param topicid
	 * @param type
	 * @param reason
	 * @param content
	 * @param handler
	 */
	public RequestHandle xiaoXi$IsJiaRuQuanZi(String userid, String topicid,
			int type, String reason, String content,
			ResponseHandlerInterface handler);

	/**
	 * 创建圈子 上传参数
	 * 
	 * @param circlename
	 * @param introduction
	 * @param tags
	 * @param icon
	 * @param categoryid
	 * @param type
	 * @param isopen
	 */
	public RequestHandle chuangJianQuanZi(String userid, String circlename,
			String introduction, String tags, String icon, int categoryid,
			int type, int isopen, ResponseHandlerInterface handler);

	/**
	 * 修改圈子 参数
	 * 
	 * @param objectId
	 * @param type
	 * @param circlename
	 * @param categoryid
	 * @param isopen
	 */
	public RequestHandle xiuGaiQuanZi(int objectId, String circlename,
			String type, int categoryid, int isopen,
			ResponseHandlerInterface handler);
	/**
	 * 修改圈子图标
	 * @param type         
	 * @param objectId
	 */
	public RequestHandle xiuGaiQuanZiTuBiao(int objectId , int type, File icon, ResponseHandlerInterface responseHandler);
	
	/**
	 * 圈子管理
	 * @param objectId 圈子id
	 * @param userid
	 */
	public RequestHandle quanZiGuanLi(int objectId,  String userid, ResponseHandlerInterface responseHandler);
	
	/**
	 * 删除成员
	 * @param circleid
	 * @param userid
	 * @param responseHandler
	 */
	public RequestHandle shanChuChengYuan(String circleid, String userid, ResponseHandlerInterface responseHandler);
	/**
	 * 解散圈子
	 * @param objectId 圈子id
	 */
	public RequestHandle jieSanQuanZi(int objectId, ResponseHandlerInterface responseHandler);
	
	/**
	 * 邀请成员
	 * @param userid
	 * @param circleid
	 * @param mobile
	 * @param username
	 * @param handler
	 */
	public RequestHandle yaoQingChengYuan(String userid, String circleid,
			String mobile, String username, ResponseHandlerInterface handler);

	/**
	 * 加入同城惠 参数
	 * 
	 * @param userid
	 * @param circleid
	 * @param type
	 * @param reason
	 * @param handler
	 */
	public RequestHandle jiaRuTongChengHui(String userid, String circleid,
			int type, String reason, ResponseHandlerInterface handler);

	/**
	 * 确定加入 参数
	 * 
	 * @param userid
	 * @param circleid
	 * @param reason
	 * @param type
	 * @param handler
	 */
	public RequestHandle queDingJiaRu(String userid, String circleid,
			String reason, int type, ResponseHandlerInterface handler);

	/**
	 * 退出圈子
	 * @param circleid
	 * @param userid
	 * @param responseHandler
	 */
	public RequestHandle tuiChuQuanZi(String circleid, String userid, ResponseHandlerInterface responseHandler);

	/**
	 * 成员列表
	 * @param circleid
	 * @param responseHandler
	 * @return RequestHandle
	 */
	public RequestHandle chengYuanLieBiao(String circleid, ResponseHandlerInterface responseHandler);
	/**
	 * 报名列表接口
	 * @param objectId
	 * @param responseHandler
	 */
	public RequestHandle baoMingLieBiao(int objectId,ResponseHandlerInterface responseHandler);

	/**
	 * 报名列表接口
	 * @param objectId
	 * @param responseHandler
	 */
	public RequestHandle baoMingLieBiao2(int objectId,ResponseHandlerInterface responseHandler);

	/**
	 * 群成员列表
	 * @param circleid
	 * @param pagenum
	 * @param responseHandler
	 */
	public RequestHandle qunChengYuanList(int circleid, int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 * 获取热门活动列表
	 * @param pagenum    //页码
	 * @param responseHandler
	 */
	public RequestHandle reMenHuoDongLieBiao(int pagenum, ResponseHandlerInterface responseHandler);

	/**
	 * 参加活动接口上传参数
	 * @param userid  
	 * @param activityid  
	 * @param realname  
	 * @param mobile    
	 * @param responseHandler
	 */
	public RequestHandle canJiaHuoDong(String userid, int activityid,
			String realname, String mobile, ResponseHandlerInterface responseHandler);
	
	/**
	 * 热门活动详情参数
	 * @param objectId   //活动详情
	 * @param responseHandler
	 */
	public RequestHandle huoDongXiangQing(int objectId, ResponseHandlerInterface responseHandler);
	
	/**
	 * 搜索圈子列表
	 * @param userid       //登录后，此值为当前登录用户ID，否则为0
	 * @param categoryid   //圈子所属的分类   0表搜索全部
	 * @param pagenum       //页码（每页15条）
	 * @param responseHandler
	 */
	public RequestHandle souSuoQuanZi(String userid, String categoryid,
			int pagenum, ResponseHandlerInterface responseHandler);
	
	/**
	 * 今日话题列表
	 * @param pagenum 
	 * @param pagesize 
	 * @param responseHandler
	 */
	public RequestHandle jinRiHuaTiLieBiao(int pagenum,int pagesize, ResponseHandlerInterface responseHandler);

	/**
	 * 发布帖子
	 * @param circleid 
	 * @param hotsite 
	 * @param userid 
	 * @param recommentopics 
	 * @param rechack 
	 * @param username 
	 * @param latitude 
	 * @param longitude 
	 * @param responseHandler
	 */
	public RequestHandle faBuTieZi(List<File> circleid,int hotsite,String userid,String recommentopics,String rechack, String username, double latitude, double longitude, ResponseHandlerInterface responseHandler);

	/**
	 * 我的帖子列表
	 * @param userid 
	 * @param circleid 
	 * @param responseHandler
	 */
	public RequestHandle woDeTieZiLieBiao(String userid, String circleid, ResponseHandlerInterface responseHandler);

	/**
	 * 回复列表接口
	 * @param topicid        //帖子id
	 * @param pagenum
	 * @param pagesize
	 * @param responseHandler
	 */
	public RequestHandle huiFuLieBiao(String topicid, int pagenum, int pagesize,double latitude, double longitude, ResponseHandlerInterface responseHandler);

	/**
	 * 查看同城惠列表 参数
	 * 
	 * @param userid
	 * @param cityname
	 * @param responseHandler
	 */
	public RequestHandle yiYouTongChengHuiLieBiao(String userid,
			int pagenum, int pagesize,String cityname, ResponseHandlerInterface responseHandler) ;

	/**
	 * 获取地区列表参数
	 * 
	 * @param parentid
	 * @param handler
	 */
	public RequestHandle diQuLieBiao(String parentid,
			ResponseHandlerInterface handler);

	/**
	 * 模糊查找 
	 * @param keyword  小区名称
	 * @param handler
	 */
	public RequestHandle moHuChaZhao(String keyword,
			ResponseHandlerInterface handler);

	/**
	 * 我的列表
	 * @param userid
	 */
	public RequestHandle woDeLieBiao(String userid,
			ResponseHandlerInterface handler);

	/**
	 * 我的圈子列表
	 * @param pagenum
	 * @param userid
	 */
	public RequestHandle woDeQuanZiLieBiao(int pagenum, String userid, ResponseHandlerInterface handler);

	/**
	 * 我要点评列表
	 * @param pagenum
	 */
	public RequestHandle woYaoDianPingLieBiao(int pagenum,ResponseHandlerInterface handler);

	/**
	 * 我要点评
	 * @param userid
	 * @param pagenum
	 */
	public RequestHandle woYaoDianPing(String userid,String pagenum, String position, String ip, ResponseHandlerInterface handler);
	
	/**
	 * 举报
	 * @param userid
	 * @param attitude
	 * @param reason
	 * @param content
	 * @param responseHandler
	 */
	public RequestHandle juBao(String userid, String attitude, String reason,String content, ResponseHandlerInterface responseHandler);

	/**
	 * 回复话题
	 * 
	 * @param topicid
	 * @param replyid
	 * @param userid
	 * @param username
	 * @param content
	 * @param handler
	 */
	public RequestHandle huiFuHuaTi(int topicid, int replyid,
			String userid, String username, String content, String ip,
			String tel, String address, ResponseHandlerInterface handler);

	
	/**
	 *  附近的成员列表
	 */
	public RequestHandle fuJinChengYuanLieBiao(int pagenum, int pagesize ,String latitude, String longitude, ResponseHandlerInterface responseHandler);
}
