/*
 * Static helpers for posts: a relative-age label for a timestamp, extraction of topic names
 * between '#' marks, and turning @mentions in text into a list of friend ids.
 */
package com.dorvevan.dayi.modules.weibo.util;

import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * @Description: 微博客户端通用工具类
 */
public class Util {

	/**
	 *@Function:JiSuanFaBuShiJian
	 *@Information:计算发布时间间隔
	 **/
	public static String JiSuanFaBuShiJian(long date){
		//得到当前的时间
		long muxtime = System.currentTimeMillis();
		//时间间隔
		long time = muxtime - date;
		// tempTime keeps the elapsed milliseconds while time is divided down through seconds,
		// minutes, hours, days, 30-day months and 12-month years; the first quotient that reaches
		// zero picks the label. For 90 minutes ago: 90 minutes, then 1 hour, then 0 days, so the
		// hour branch gives 1小时30分钟前.
		long tempTime = time;
		time = time/1000;
		String result = "";
		// Both less than one second and, in the next branch, less than 20 seconds read as 刚刚.
		if(time==0){
			result = "刚刚";
		}else if((time=time/60)==0){
			//时间小于60秒
			if(tempTime/1000%60<20){
				result ="刚刚";
			}else{
				result = "1分钟前";
			}
			
		}else if((time=time/60)==0){
			//时间是60秒---60分钟
				result = (tempTime/1000/60)%60+"分钟前";
		}else if((time=time/24)==0){
			//时间是60分钟---24小时
			if((tempTime/1000/60)%60==0){//分钟位为零
				result = (tempTime/1000/60/60)+"小时前";
			}else{
				result = (tempTime/1000/60/60)+"小时"+(tempTime/1000/60)%60+"分钟"+"前";
			}
		}else if((time=time/30)==0){
			//时间是1天---一个月
			if((tempTime/1000/60)/60%24==0){//小时位为零
				result = (tempTime/1000/60/60/24)+"天前";
			}else{
				result = (tempTime/1000/60/60/24)+"天"+(tempTime/1000/60/60)%24+"小时"+"前";
			}
		}else if((time=time/12)==0){
			//时间是1月---12月
			//判断天位是否为零
			if(((tempTime/1000/60)/60/24)%30==0){
				result = ((tempTime/1000/60/60/24)/30)+"个月前";
			}else{
				result = ((tempTime/1000/60/60/24)/30)+"个月"+(tempTime/1000/60/60/24)%30+"天"+"前";
			}
			
		}else if(time > 0){	
			//时间大于一年
			//判断年零月是否为零
			if(((tempTime/1000/60)/60/24/30)%12==0){//月位为零
				result = (tempTime/1000/60/60/24/30/12)+"年前";
			}else{
				result = (tempTime/1000/60/60/24/30/12)+"年零"+(tempTime/1000/60/60/24/30)%12+"个月"+"前";
			}
		}
		return result;
	}

	
	public static String[] parseTopic(String s){
		return groupByChar(s, '#', '#');
	}
	
	/**
	 * Returns the distinct non-blank texts between marker pairs, sorted by the TreeSet. A closing
	 * marker is consumed, so "#a#b#" yields only a; a blank pair restarts one past its opener, so
	 * "## #c#" still yields c.
	 */
	public static String[] groupByChar(String s, char startChar, char endChar) {
		 Set<String> resultList = new TreeSet<String>();
		    int lastIndex = 0;
		    do {
		      int start = s.indexOf(startChar, lastIndex);
		      if (start == -1)
		        break;

		      int end = s.indexOf(endChar, start + 1);
		      // No closing marker follows start, so none remains and the next pass breaks.
		      if (end == -1) {
		        lastIndex = start + 1;
		      } else {
		        String result = s.substring(start, end + 1);
		        result = result.substring(1, result.length() - 1);
		        if (result.substring(0, result.length()).trim().length() > 0) {
		          resultList.add(result);
		          lastIndex = end + 1;
		        } else {
		          lastIndex = start + 1;
		        }
		      }
		    } while (true);
		    return resultList.toArray(new String[] {});
		  
	}

	
	
	/**
	 * 把intlist拼接成逗号分隔的字符串，用于微博的@id
	 * @param list
	 * @return
	 */
	public static String getNameListString(List<Integer> list) {
		// Comma-joins the ids with no trailing comma, so [3,7] gives "3,7" and an empty list gives
		// an empty string.
		String string = "";
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				string += String.valueOf(list.get(i));
			} else {
				string += "," + list.get(i);
			}
		}
		return string;
	}
	
	
	
	/**
	 * 返回文本中被@的好友
	 */
	private static List<FriendInfo> getNameListString(String text,List<FriendInfo> listFriends) {
		List<FriendInfo> listFriend = new ArrayList<FriendInfo>();
		for (FriendInfo f : listFriends) {
			// A plain substring test: each friend whose "@" plus username appears anywhere in the
			// text counts, in listFriends order.
			if (text.contains("@" + f.username)) {
				listFriend.add(f);
			}
		}
		return listFriend;
	}

	
	
	/**
	 * 根据输入框中的文字获取@了谁 
	 * @param text 上传的时候就是EditText的文字 用于回复的时候就是weiBO中contendetial的文字
	 * @param listFriends 好友列表
	 * @return
	 */
	public static List<Integer> getNameListID(String text,List<FriendInfo> listFriends) {
		// Ids come back in friend-list order; the list is empty when nobody is mentioned.
		List<Integer> lists = new ArrayList<Integer>();
		List<FriendInfo> listFriend = getNameListString(text,listFriends);
		if(!listFriend.isEmpty()){
			for (FriendInfo f : listFriend) {
				lists.add(Integer.valueOf(f.uid));
			}
			return lists;
		}else{
			return lists;
		}
	}
	
	
}
