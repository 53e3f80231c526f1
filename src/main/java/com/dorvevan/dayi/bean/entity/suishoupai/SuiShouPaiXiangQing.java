package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.Message;

// 碎片详情
public class SuiShouPaiXiangQing extends Message{
	public int uid;// -用户id：1732, 
	public String username;//-用户名：刘德华,
	public int gender;// 性别(0=未设置,1=男 2=女
	public String level;// -粉丝等级：10,
	/**
	 * iszan is a boolean, while isaudio and isfollow are 0/1 ints.
	 */
	public boolean iszan;// -是否点赞（true）
	public int zancount;//-赞数量：18,
	public String dateline;//-时间：10小时前，
	public int albumid;//-所属专题id：16,
	public String albumname;//-所属专题名：海贼王,
	public String filename;
	public String filepath;//-图片路径及名称：wp104234dd/2015_0603_170932_751.jpg
	public String title;//标题
	public String audiopath;// 音频路径
	public String audiolen;// 音频长度：30000
	public int count;// 评论数量：
	public int isaudio;// 是否有语音：1
	public int isfollow;// 该用户是否关注过：1
	public int[] uidlist;// 点过赞用户id:[22345，22346]
	/**
	 * A String here but an int in TuPianLieBiao, so convert it when moving between them.
	 */
	public String picid;// 用于保存
}
