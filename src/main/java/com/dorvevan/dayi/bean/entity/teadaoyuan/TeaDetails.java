package com.dorvevan.dayi.bean.entity.teadaoyuan;

import com.dorvevan.dayi.bean.entity.universal.Message;

public class TeaDetails extends Message{
 public String lecturer; //老师
 public String detail;  //课程详情
 public  String coursetype; // 课程子类
 public  String coursetypename;  /// 课程子类 名称
 public int courseid;  //课程编号
 public  String icon;   //播放形式 图标 m3u8是视频，mp3是音频， video文件夹是视频，audio文件夹是音频
 public  String courseurl; // 课程分享url
 /**
  * Held as a String, so compare it with "0" and "1" as text, not as numbers.
  */
 public String downloadtype; //语音/视频下载方式 0:url单文件(将文件地址赋值给coursetypeid) , 1:pid多文件(pid给接口即可)
 
 public  String coursename; //课程名字
 public  int coursetypeid;
 public  int  type;// 课程种类 1=视频 2=音频
 public int isbuy; // 是否购买 1=是, 0=否
 public int buystyle; // 购买方式 1=积分兑换, 2=充值金额
}
