/*
 * Sends each request of the WeiBo interface to one HTTP backend through the httpClient inherited
 * from BaseHttpRequest, returns the RequestHandle, and leaves the response to the caller's
 * handler. Reads and toggles are GET requests whose arguments become path segments joined by
 * File.separatorChar, which is '/' on Android. Posts build a RequestParams form, and the ones that
 * carry images attach each file as a part keyed by an MD5-derived name of its path. Methods share
 * no state beyond the inherited context and client, so they can be called in any order.
 */
package com.dorvevan.dayi.network.weibo;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.modules.weibo.util.Util;
import com.dorvevan.dayi.network.BaseHttpRequest;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class WeiBoImpl extends BaseHttpRequest implements WeiBo, WeiBoUrl {

	/**
	 * Hands the context to BaseHttpRequest; every method below passes the inherited mContext with
	 * its request.
	 */
	public WeiBoImpl(Context context) {
		super(context);

	}

	/**
	 * Takes no arguments, so the URL is fixed.
	 */
	@Override
	public RequestHandle guangChang$MingRenLieBiao(
			ResponseHandlerInterface handler) {
		return httpClient.get(this.mContext,
				"http://app.teablog.example/tae/1/classes/weiBo/getMingRenListM",
				handler);
	}

	/**
	 * The segments are userid, type and pagenum in that order; userid "12", type 1 and pagenum 3
	 * give .../getWeiBoGuangChangListM/12/1/3.
	 */
	@Override
	public RequestHandle guangChang$WeiBoLieBiao(String userid, int type,
			int pagenum, ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/getWeiBoGuangChangListM/"
				+ userid + File.separatorChar + type + File.separatorChar
				+ pagenum;
		return httpClient.get(this.mContext, url, handler);

	}

	/**
	 * imglist must not be null; an empty list posts only the text fields.
	 */
	@Override
	public RequestHandle faBuWeiBo(List<File> imglist, String content,
			String namelist, String longitude, String latitude, String userid,
			Profile profile, String topicName, int weiBoCount,
			ResponseHandlerInterface handler) {
		RequestParams params = new RequestParams();
		Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
		// Each image is keyed by the MD5 name of its path rather than a fixed key, so several
		// files can share one form. A file that put rejects with FileNotFoundException is skipped
		// after its stack trace is printed, and the post still goes out without it.
		for (File file : imglist) {
			try {

				String md5FileName = md5FileNameGenerator
						.generate(Uri.fromFile(file).getPath());
				params.put(md5FileName, file);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		params.put("content", content);
		params.put("namelist", namelist);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		// topicid is always sent as 0 from this method; huaTi$CanYuHuaTi is the one that sends a
		// real topicid.
		params.put("topicid", String.valueOf(0));
		params.put("topicNameList", topicName);
		params.put("userid", userid);
		// publishType is read from the profile field of the Profile argument, so profile must not
		// be null.
		params.put("publishType", profile.profile);
		params.put("weiBoCount", weiBoCount);

		return httpClient.post(mContext,
				"http://app.teablog.example/tae/1/classes/weiBo/faBuWeiBoM",
				params, handler);

	}

	/**
	 * weiboid is the only path segment and is appended as given, without encoding.
	 */
	@Override
	public RequestHandle shanChuWeiBo(String weiboid,
			ResponseHandlerInterface handler) {
		return httpClient.get(mContext,
				"http://app.teablog.example/tae/1/classes/weiBo/delWeiBoM/"
						+ weiboid, handler);
	}

	/**
	 * The segments are weiboid first and then userid.
	 */
	@Override
	public RequestHandle weiBoXiangQing(String weiboid, String userid,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/weiBoXiangQM/"
				+ weiboid + File.separatorChar + userid;
		return httpClient.get(mContext, url, handler);

	}

	/**
	 * ZF_PL_Z_List serves three lists that differ only in the last segment: 0 here, 1 for the
	 * PingLun list and 2 for the Zan list. userid "7", pagenum "2" and microblogid "55" give
	 * .../ZF_PL_Z_List/7/2/55/0.
	 */
	@Override
	public RequestHandle weiBoXiangQing$ZhuanFaLieBiao(String userid,
			String pagenum, String microblogid, ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/ZF_PL_Z_List/"
				+ userid + File.separatorChar + pagenum + File.separatorChar
				+ microblogid + File.separatorChar + "0";
		return httpClient.get(mContext, url, handler);
	}

	/**
	 * Same path as the ZhuanFa list but ends in 1.
	 */
	@Override
	public RequestHandle weiBoXiangQing$PingLunLieBiao(String userid,
			String pagenum, String microblogid, ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/ZF_PL_Z_List/"
				+ userid + File.separatorChar + pagenum + File.separatorChar
				+ microblogid + File.separatorChar + "1";
		return httpClient.get(mContext, url, handler);
	}

	/**
	 * Same path as the ZhuanFa list but ends in 2.
	 */
	@Override
	public RequestHandle weiBoXiangQing$ZanLieBiao(String userid,
			String pagenum, String microblogid, ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/ZF_PL_Z_List/"
				+ userid + File.separatorChar + pagenum + File.separatorChar
				+ microblogid + File.separatorChar + "2";
		return httpClient.get(mContext, url, handler);

	}

	/**
	 * namelist is reduced to one string by Util.getNameListString before it is sent; the other
	 * arguments go into the form unchanged.
	 */
	@Override
	public RequestHandle zhuanFaWeiBo(String userid, String content,
			String weiboid, String touserid, String commentState,
			List<Integer> namelist, String iszhuanfa, String fowreadCountNum,
			String commentCountNum, String publishType,
			ResponseHandlerInterface handler) {

		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("content", content);
		params.put("weiboid", weiboid);
		params.put("touserid", touserid);
		params.put("commentState", commentState);
		String nameListString = Util.getNameListString(namelist);
		params.put("namelist", nameListString);
		params.put("iszhuanfa", iszhuanfa);
		params.put("fowreadCountNum", fowreadCountNum);
		params.put("commentCountNum", commentCountNum);
		params.put("publishType", publishType);

		return httpClient.post(mContext,
				"http://app.teablog.example/tae/1/classes/weiBo/fowreadWeiBoM",
				params, handler);
	}

	@Override
	public RequestHandle pingLunWeiBo(String userid, String content,
			String weiboid, String touserid, String commentState,
			String fowreadCountNum, String commentCountNum,
			String publishType, List<Integer> atList,
			ResponseHandlerInterface handler) {

		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("content", content);
		params.put("weiboid", weiboid);
		params.put("touserid", touserid);
		// The commentState argument is sent under the key isZhuanfaMyWeiBo here, while
		// zhuanFaWeiBo sends it as commentState.
		params.put("isZhuanfaMyWeiBo", commentState);
		params.put("fowreadCountNum", fowreadCountNum);
		params.put("commentCountNum", commentCountNum);
		params.put("publishType", publishType);
		// atList goes through the same Util.getNameListString conversion as zhuanFaWeiBo's
		// namelist, under the key atmepl.
		String atListStr = Util.getNameListString(atList);
		params.put("atmepl",atListStr);

		return httpClient.post(mContext,
				"http://app.teablog.example/tae/1/classes/weiBo/pingLunWeiBoM",
				params, handler);

	}

	/**
	 * guanZhuM takes userid, then touserid, then a flag: 0 here and 1 in quXiaoGuanZhu.
	 */
	@Override
	public RequestHandle guanZhu(String userid, String touserid,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/guanZhuM/"
				+ userid + File.separatorChar + touserid + File.separatorChar
				+ "0";
		return httpClient.get(mContext, url, handler);

	}

	/**
	 * Same path as guanZhu but ends in 1.
	 */
	@Override
	public RequestHandle quXiaoGuanZhu(String userid, String touserid,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/guanZhuM/"
				+ userid + File.separatorChar + touserid + File.separatorChar
				+ "1";
		return httpClient.get(mContext, url, handler);

	}

	/**
	 * zanM takes userid, then weiboid, then a flag: 0 here and 1 in quXiaoZan.
	 */
	@Override
	public RequestHandle zan(String userid, String weiboid,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/zanM/"
				+ userid + File.separatorChar + weiboid + File.separatorChar
				+ "0";
		return httpClient.get(mContext, url, handler);
	}

	/**
	 * Same path as zan but ends in 1.
	 */
	@Override
	public RequestHandle quXiaoZan(String userid, String weiboid,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/zanM/"
				+ userid + File.separatorChar + weiboid + File.separatorChar
				+ "1";
		return httpClient.get(mContext, url, handler);
	}

	@Override
	public RequestHandle souSuoWeiBo(String keyword, String userid,
			String pagenum, String type, ResponseHandlerInterface handler) {
		// keyword must not be null, since replace is called on it. The (HttpEntity) cast picks the
		// get overload that takes an entity and a content type, both null here, because a bare
		// null would match more than one five-argument get.
		String url = "http://app.teablog.example/tae/1/classes/weiBo/souSuoWeiBoM/"
				+ keyword.replace("+", "%20") + File.separatorChar + userid + File.separatorChar
				+ pagenum + File.separatorChar + type;
		// The keyword comes URL-encoded (SearchActivity2.getSearchKeyword); only the form's '+'
		// for a space is changed to %20 for the path. The URL is sent as it stands: the plain get
		// decodes it first, which turns an encoded '/', '?' or '#' back into a path or query break.
		return httpClient.get(mContext, url, (HttpEntity) null, null, handler);
	}

	/**
	 * The segments are userid and then countnum.
	 */
	@Override
	public RequestHandle huaTi$HuaTiLieBiao(String userid, int countnum,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/weiBotopicM/"
				+ userid + File.separatorChar + countnum;
		return httpClient.get(mContext, url, handler);
	}

	/**
	 * The segments are type and then pagenum.
	 */
	@Override
	public RequestHandle huaTi$ReMenTuiJianHuaTiLieBiao(int type, int pagenum,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/weiBotopicReTuiListM/"
				+ type + File.separatorChar + pagenum;
		return httpClient.get(mContext, url, handler);

	}

	/**
	 * Unlike faBuWeiBo, namelist arrives as a List<Integer> and is converted with
	 * Util.getNameListString. No publishType, topic or count field is sent. imglist must not be
	 * null, and files put cannot add are skipped the same way.
	 */
	@Override
	public RequestHandle huaTi$FaBuHuaTi(List<File> imglist, String content,
			List<Integer> namelist, String longitude, String latitude,
			String userid, ResponseHandlerInterface handler) {

		RequestParams params = new RequestParams();
		Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
		for (File file : imglist) {
			try {
				params.put(fileNameGenerator.generate(Uri.fromFile(file).getPath()), file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		params.put("content", content);
		params.put("namelist", Util.getNameListString(namelist));
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("userid", userid);
		return httpClient.post(mContext,
				"http://app.teablog.example/tae/1/classes/weiBo/faButopicM",
				params, handler);

	}

	/**
	 * look_type is sent under publishType and count under huaTiCount. namelist is a ready-made
	 * string that is passed through unchanged.
	 */
	@Override
	public RequestHandle huaTi$CanYuHuaTi(List<File> imglist, String content,
			String namelist, String longitude, String latitude, String userid,
			String topicid, String look_type, String count,
			ResponseHandlerInterface handler) {
		RequestParams params = new RequestParams();

		Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
		// Same image handling as faBuWeiBo: each file is keyed by the MD5 name of its path, and a
		// file that put rejects is dropped from the form.
		for (File file : imglist) {
			try {
				String generate = fileNameGenerator.generate(Uri.fromFile(file)
						.getPath());
				params.put(generate, file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		params.put("content", content);
		params.put("namelist", namelist);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("userid", userid);
		params.put("topicid", topicid);
		params.put("publishType", look_type);
		params.put("huaTiCount", count);

		return httpClient.post(mContext,
				"http://app.teablog.example/tae/1/classes/weiBo/canYuHuaTigM",
				params, handler);

	}

	/**
	 * The segments are topicid, pagenum and userid in that order; topicid "4", pagenum 1 and
	 * userid "9" give .../toPicXiangQingM/4/1/9.
	 */
	@Override
	public RequestHandle huaTi$HuaTiXiangQing(String topicid, int pagenum,
			String userid, ResponseHandlerInterface handler) {

		String url = "http://app.teablog.example/tae/1/classes/weiBo/toPicXiangQingM/"
				+ topicid + File.separatorChar + pagenum + File.separatorChar
				+ userid;
		return httpClient.get(mContext, url, handler);

	}

	@Override
	public RequestHandle huaTi$HuaTiXiangQing$CanYuLieBiao(String topicid,
			int pagenum, ResponseHandlerInterface handler) {

		String url = "http://app.teablog.example/tae/1/classes/weiBo/                       /"
				+ topicid + File.separatorChar + pagenum;

		return httpClient.get(mContext, url, handler);
	}

	/**
	 * souChangByTypeM takes userid, then weiboid, then a flag: 0 here and 1 in quXiaoShouCang.
	 */
	@Override
	public RequestHandle shouCang(String userid, String weiboid,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/souChangByTypeM/"
				+ userid + File.separatorChar + weiboid + File.separatorChar
				+ "0";
		return httpClient.get(mContext, url, handler);
	}

	/**
	 * Same path as shouCang but ends in 1.
	 */
	@Override
	public RequestHandle quXiaoShouCang(String userid, String weiboid,
			ResponseHandlerInterface handler) {
		String url = "http://app.teablog.example/tae/1/classes/weiBo/souChangByTypeM/"
				+ userid + File.separatorChar + weiboid + File.separatorChar
				+ "1";
		return httpClient.get(mContext, url, handler);
	}

	/**
	 * All seven string arguments are sent as form fields under their own names, with no checks or
	 * conversions.
	 */
	@Override
	public RequestHandle weiBo$PingLuenHuiFu(String commentId, String uid,
			String username, String weiboid, String appUid, String content,
			String fUid, ResponseHandlerInterface handler) {

		RequestParams params = new RequestParams();

		params.put("commentId", commentId);
		params.put("uid", uid);
		params.put("username", username);
		params.put("weiboid", weiboid);
		params.put("appUid", appUid);
		params.put("content", content);
		params.put("fUid", fUid);

		return httpClient.post(mContext,
				"http://app.teablog.example/tae/1/classes/weiBo/huiFuPingLunM",
				params, handler);
	}

}
