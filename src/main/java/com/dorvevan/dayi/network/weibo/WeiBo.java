/*
 * Declares the micro-post requests, one method each. Every method takes a ResponseHandlerInterface
 * last and returns an android-async-http RequestHandle, so results arrive through the handler
 * while the handle lets the caller cancel or check the request. A $ in a name joins a group name
 * to a request within it, as in weiBoXiangQing$ZanLieBiao.
 */
package com.dorvevan.dayi.network.weibo;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import java.io.File;
import java.util.List;

/**
 * Requests of micro-posts: lists, details, comments, likes, collections, forwards and topics.
 */
public interface WeiBo {

	RequestHandle guangChang$MingRenLieBiao( ResponseHandlerInterface handler);

	/**
	 * type and pagenum are ints here, while the detail lists below take their page as a String.
	 */
	RequestHandle guangChang$WeiBoLieBiao(String userid, int type, int pagenum, ResponseHandlerInterface handler);

	/**
	 * Images go as File objects and the coordinates as Strings. namelist is a single String here
	 * but a List<Integer> in zhuanFaWeiBo and huaTi$FaBuHuaTi.
	 */
	RequestHandle faBuWeiBo(List<File> imglist, String content, String namelist, String longitude, String latitude, String userid, Profile profile, String topicName, int weiBoCount, ResponseHandlerInterface handler);

	RequestHandle shanChuWeiBo(String weiboid, ResponseHandlerInterface handler);

	RequestHandle weiBoXiangQing(String weiboid, String userid, ResponseHandlerInterface handler);

	/**
	 * These three detail lists share one parameter shape: userid, a String pagenum and the
	 * microblogid.
	 */
	RequestHandle weiBoXiangQing$ZhuanFaLieBiao(String userid, String pagenum, String microblogid, ResponseHandlerInterface handler);

	RequestHandle weiBoXiangQing$PingLunLieBiao(String userid, String pagenum, String microblogid, ResponseHandlerInterface handler);

	RequestHandle weiBoXiangQing$ZanLieBiao(String userid, String pagenum, String microblogid, ResponseHandlerInterface handler);

	/**
	 * fowreadCountNum and commentCountNum travel as Strings. pingLunWeiBo takes the same pair plus
	 * an atList.
	 */
	RequestHandle zhuanFaWeiBo(String userid, String content, String weiboid, String touserid, String commentState, List<Integer> namelist, String iszhuanfa, String fowreadCountNum, String commentCountNum, String publishType, ResponseHandlerInterface handler);

	RequestHandle pingLunWeiBo(String userid, String content, String weiboid, String touserid, String commentState, String fowreadCountNum, String commentCountNum, String publishType, List<Integer> atList, ResponseHandlerInterface handler);

	/**
	 * Each of these calls has a counterpart with the same arguments: guanZhu with quXiaoGuanZhu,
	 * zan with quXiaoZan, and further down shouCang with quXiaoShouCang.
	 */
	RequestHandle guanZhu(String userid, String touserid, ResponseHandlerInterface handler);

	RequestHandle quXiaoGuanZhu(String userid, String touserid, ResponseHandlerInterface handler);

	RequestHandle zan(String userid, String weiboid, ResponseHandlerInterface handler);

	RequestHandle quXiaoZan(String userid, String weiboid, ResponseHandlerInterface handler);

	RequestHandle souSuoWeiBo(String keyword, String userid, String pagenum, String type, ResponseHandlerInterface handler);

	RequestHandle huaTi$HuaTiLieBiao(String userid, int countnum, ResponseHandlerInterface handler);

	RequestHandle huaTi$ReMenTuiJianHuaTiLieBiao(int type, int pagenum, ResponseHandlerInterface handler);

	RequestHandle huaTi$FaBuHuaTi(List<File> imglist, String content, List<Integer> namelist, String longitude, String latitude, String userid, ResponseHandlerInterface handler);

	/**
	 * Unlike huaTi$FaBuHuaTi, this takes namelist as a String, along with a topicid, look_type and
	 * count.
	 */
	RequestHandle huaTi$CanYuHuaTi(List<File> imglist, String content, String namelist, String longitude, String latitude, String userid, String topicid, String look_type, String count, ResponseHandlerInterface handler);

	RequestHandle huaTi$HuaTiXiangQing(String topicid, int pagenum, String userid, ResponseHandlerInterface handler);

	RequestHandle huaTi$HuaTiXiangQing$CanYuLieBiao(String topicid, int pagenum, ResponseHandlerInterface handler);

	RequestHandle shouCang(String userid, String weiboid, ResponseHandlerInterface handler);

	RequestHandle quXiaoShouCang(String userid, String weiboid, ResponseHandlerInterface handler);

	RequestHandle weiBo$PingLuenHuiFu(String commentId, String uid, String username, String weiboid, String appUid, String content, String fUid, ResponseHandlerInterface handler);
}
