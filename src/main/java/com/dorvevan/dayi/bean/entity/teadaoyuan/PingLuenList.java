package com.dorvevan.dayi.bean.entity.teadaoyuan;

public class PingLuenList {
 public String id; //评论用户id
 public String username;
 /**
  * Unlike the suishoupai beans, dateline here is a numeric millisecond timestamp, not display
  * text.
  */
 public long dateline; //时间戳(精确到毫秒） 
 public String commentid; //评论id 
 public String commentdetail;  //评论详情
 public int commentuid; //评论用户id	
 
 public int Commenticon; //删除按钮   0:无按钮,1:显示我删除按钮,0:显示他人举报按钮	
 public int realComment;//真实评论
 public int sex;//性别
 public int point;//乐币
 public String level;//等级
}
