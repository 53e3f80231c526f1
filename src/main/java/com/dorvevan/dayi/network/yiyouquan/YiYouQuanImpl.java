/*
 * Builds and sends HTTP requests to the endpoints named in YiYouQuanUrl, using the httpClient and
 * mContext inherited from BaseHttpRequest. Lookups and some actions use GET, with the identifiers
 * appended to the address as path segments joined by File.separatorChar, which is '/' on Android.
 * Requests that carry text or files use POST with a RequestParams form, and some of these also
 * append path segments. The response goes to the given ResponseHandlerInterface, and the method
 * returns the RequestHandle from httpClient, except on the icon-failure path. The class keeps no
 * state of its own between calls.
 */
package com.dorvevan.dayi.network.yiyouquan;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.dorvevan.dayi.network.BaseHttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class YiYouQuanImpl extends BaseHttpRequest implements YiYouQuan,
		YiYouQuanUrl {

	/**
	 * The Context goes to BaseHttpRequest, and each request below passes the inherited mContext to
	 * httpClient.
	 */
	public YiYouQuanImpl(Context c) {
		super(c);
	}

	@Override
	public RequestHandle diQuLieBiao(String id, ResponseHandlerInterface res) {
		// The id becomes the last path segment, so id "12" gives URL_DiQuLieBiao + "12". Values
		// throughout are concatenated as given, with no URL encoding.
		String url = URL_DiQuLieBiao + id;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle chengYuanLieBiao(String groupid,
			ResponseHandlerInterface res) {
		String url = URL_ChengYuanLieBiao + groupid;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle queDingJiaRu(String userid, String groupid,
			String otherid, int type, ResponseHandlerInterface res) {
		// Four segments in the order userid, groupid, otherid, type. With userid "7", groupid "3",
		// otherid "9" and type 1, the path ends in queDingJiaRu/7/3/9/1.
		String url = URL_QueDingJiaRu + userid + File.separatorChar + groupid
				+ File.separatorChar + otherid + File.separatorChar + type;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle yaoQingChengYuan(String userid, String username,
			String groupid, String otherid, ResponseHandlerInterface res) {
		// Unlike the path-segment methods, all four values go in the form body and the address
		// stays fixed.
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("username", username);
		params.put("groupid", groupid);
		params.put("otherid", otherid);
		return httpClient.post(mContext, URL_YaoQingChengYuan, params, res);
	}

	@Override
	public RequestHandle shanChuChengYuan(String groupid, String otherid,
			ResponseHandlerInterface res) {
		// groupid comes before otherid, so groupid "3" and otherid "9" end the path in
		// shanChuChengYuan/3/9.
		String url = URL_ShanChuChengYuan + groupid + File.separatorChar + otherid;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle jieSanQuanZi(int groupid, ResponseHandlerInterface res) {
		String url = URL_JieSanQuanZi + groupid;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle reMenHuoDongLieBiao(int pages,
			ResponseHandlerInterface res) {
		String url = URL_ReMenHuoDongLieBiao + pages;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle huoDongXiangQing(int activityid,
			ResponseHandlerInterface res) {
		String url = URL_HuoDongXiangQing + activityid;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle canJiaHuoDong(String userid, int activityid,
			String username, String message, ResponseHandlerInterface res) {
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		// activityid is an int here and is sent beside the three string fields.
		params.put("activityid", activityid);
		params.put("username", username);
		params.put("message", message);
		return httpClient.post(mContext, URL_CanJiaHuoDong, params, res);
	}

	@Override
	public RequestHandle woDeQuanZiLieBiao(int pagenum, String userid,
			ResponseHandlerInterface res) {
		// userid comes first and pagenum second, the reverse of woDeTieZiLieBiao below. Page 2 for
		// user "u1" ends in woDeQuanZiLieBiao/u1/2.
		String url = URL_WoDeQuanZiLieBiao + userid + File.separatorChar + pagenum;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle woDeTieZiLieBiao(String pagenum, String userid,
			ResponseHandlerInterface res) {
		// Here pagenum precedes userid, so swapping the arguments would request a different path.
		String url = URL_WoDeTieZiLieBiao + pagenum + File.separatorChar + userid;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle woYaoDianPing(String Tid, String message,
			String uid, String username, ResponseHandlerInterface res) {
		RequestParams params = new RequestParams();
		params.put("message", message);
		params.put("uid", uid);
		params.put("username", username);

		// Tid travels only in the path, while message, uid and username go in the form body.
		return httpClient.post(mContext, URL_WoYaoDianPing + Tid, params, res);
	}

	@Override
	public RequestHandle yiYouTongChengHuiLieBiao(String userId, int pagenum,
			int type, String areaid, ResponseHandlerInterface res) {
		// Four segments in the order userId, pagenum, type, areaid.
		String url = URL_YiYouTongChengHuiLieBiao + userId + File.separatorChar
				+ pagenum + File.separatorChar + type + File.separatorChar + areaid;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle fuJinChengYuanLieBiao(int Fid, int pagenum,
			String longitude, String latitude, ResponseHandlerInterface res) {
		// Fid and pagenum come first, then longitude and latitude. The coordinates are
		// caller-supplied strings, so their format reaches the server unchanged.
		String url = URL_FuJinChengYuanLieBiao + Fid + File.separatorChar + pagenum
				+ File.separatorChar + longitude + File.separatorChar + latitude;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle qunChengYuanList(int fid, int pagenum,
			ResponseHandlerInterface res) {
		String url = URL_QunChengYuanList + fid + File.separatorChar + pagenum;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle jinRiHuaTiLieBiao(int fid, int pagenum,
			ResponseHandlerInterface res) {
		String url = URL_JinRiHuaTiLieBiao + fid + File.separatorChar + pagenum;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle huiFuLieBiao(String userid, int tid, int pagenum,
			double lat1, double longt1, ResponseHandlerInterface res) {
		// The doubles become text through Java string concatenation, so 39.9 appears as "39.9" and
		// very small or large values appear in exponent form such as "1.0E-4". The order is
		// userid, tid, pagenum, lat1, longt1.
		String url = URL_HuiFuLieBiao + userid + File.separatorChar + tid
				+ File.separatorChar + pagenum + File.separatorChar + lat1
				+ File.separatorChar + longt1;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle woDeLieBiao(String userid, ResponseHandlerInterface res) {
		String url = URL_WoDeLieBiao + userid;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle juBao(String mid, String note, String type,
			String uid, ResponseHandlerInterface res) {
		RequestParams params = new RequestParams();
		params.put("mid", mid);
		params.put("note", note);
		params.put("type", type);
		params.put("uid", uid);

		return httpClient.post(mContext, URL_JuBao, params, res);
	}

	@Override
	public RequestHandle souSuoQuanZi(String userId, String keyword,
			int pagenum, ResponseHandlerInterface res) {
		RequestParams params = new RequestParams();
		// The keyword is sent under the field name "keywords", while userId and pagenum go in the
		// path.
		params.put("keywords", keyword);
		return httpClient.post(mContext, URL_SouSuoQuanZi + userId
				+ File.separatorChar + pagenum, params, res);
	}

	@Override
	public RequestHandle chuangJianQuanZi(String uid, String username,
			String circlename, String areaid, String decription, int jointype,
			int gviewperm, int type, ResponseHandlerInterface res) {
		// uid goes only in the path. The decription argument is sent as "description", and the
		// join type field name keeps its capital J, matching xiuGaiQuanZi.
		RequestParams params = new RequestParams();

		params.put("username", username);
		params.put("circlename", circlename);
		params.put("areaid", areaid);
		params.put("description", decription);
		params.put("Jointype", jointype);
		params.put("gviewperm", gviewperm);
		params.put("type", type);
		return httpClient.post(mContext, URL_ChuangJianQuanZi + uid, params,
				res);
	}

	@Override
	public RequestHandle woYaoDianPingLieBiao(int tid,
			ResponseHandlerInterface res) {
		return httpClient.get(mContext, URL_WoYaoDianPingLieBiao + tid, res);
	}

	@Override
	public RequestHandle baoMingLieBiao(int tid, ResponseHandlerInterface res) {
		return httpClient.get(mContext, URL_BaoMingLieBiao + tid, res);
	}

	@Override
	public RequestHandle baoMingLieBiao2(int tid, ResponseHandlerInterface res) {
		// Differs from baoMingLieBiao only in the address constant.
		return httpClient.get(mContext, URL_BaoMingLieBiao2 + tid, res);
	}

	@Override
	public RequestHandle faBuTieZi(List<File> imglist, int fid, String userid,
			String username, String subject, String message,
			double longitude, double latitude, ResponseHandlerInterface res) {

		RequestParams params = new RequestParams();

		// each image is uploaded under the MD5 of its path as the field name
		Md5FileNameGenerator fg = new Md5FileNameGenerator();
		// A null imglist throws NullPointerException here, and an empty one posts only the text
		// fields below.
		for (File imgFile : imglist) {

			try {
				params.put(fg.generate(Uri.fromFile(imgFile).getPath()),
						imgFile);
			} catch (FileNotFoundException e) {
				// A file that cannot be opened is skipped after its stack trace is printed, and
				// the post still goes out with the remaining files.
				e.printStackTrace();
			}
		}
		params.put("fid", fid);
		params.put("userid", userid);
		params.put("username", username);
		params.put("subject", subject);
		params.put("message", message);
		// The coordinates go as doubles here, unlike fuJinChengYuanLieBiao, which takes them as
		// strings.
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		return httpClient.post(mContext, URL_FaBuTieZi, params, res);
	}

	@Override
	public RequestHandle moHuChaZhao(String areaName,
			ResponseHandlerInterface res) {
		String url = URL_MoHuChaZhao + areaName;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle tuiChuQuanZi(String fid, String userid,
			ResponseHandlerInterface res) {

		// The form is empty. fid and userid, in that order, are the only data and travel in the
		// path, yet the request is a POST.
		RequestParams params = new RequestParams();
		String url = URL_TuiChuQuanZi + fid + File.separatorChar + userid;
		return httpClient.post(mContext, url, params, res);
	}

	@Override
	public RequestHandle jiaRuTongChengHui(String userid, String username,
			int fid, String message, ResponseHandlerInterface res) {

		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("message", message);
		// fid precedes userid in the path, while username and message go in the form body.
		String url = URL_JiaRuTongChengHui + fid + File.separatorChar + userid;
		return httpClient.post(mContext, url, params, res);
	}

	@Override
	public RequestHandle huiFuHuaTi(int fid, int tid, String userid,
			String username, String subject, String content, String ip,
			String threeFid, ResponseHandlerInterface res) {

		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("subject", subject);
		params.put("content", content);
		params.put("ip", ip);
		params.put("threeFid", threeFid);

		// The path order is fid, tid, userid, and the other five values are form fields.
		String url = URL_HuiFuHuaTi + fid + File.separatorChar + tid + File.separatorChar
				+ userid;
		return httpClient.post(mContext, url, params, res);
	}

	@Override
	public RequestHandle quanZiGuanLi(int fid, String userid,
			ResponseHandlerInterface res) {

		// Same fid-then-userid path as tuiChuQuanZi, but sent as a GET.
		String url = URL_QuanZiGuanLi + fid + File.separatorChar + userid;
		return httpClient.get(mContext, url, res);
	}

	@Override
	public RequestHandle xiuGaiQuanZi(int groupid, String circlename,
			String description, int Jointype, int gviewperm,
			ResponseHandlerInterface res) {

		RequestParams params = new RequestParams();
		params.put("circlename", circlename);
		params.put("description", description);
		params.put("Jointype", Jointype);
		params.put("gviewperm", gviewperm);
		String url = URL_XiuGaiQuanZi + groupid;
		return httpClient.post(mContext, url, params, res);

	}

	@Override
	public RequestHandle xiuGaiQuanZiTuBiao(int groupid, int type, File icon,
			ResponseHandlerInterface res) {

		RequestParams params = new RequestParams();
		params.put("type", type);
		try {
			params.put("icon", icon);
		} catch (FileNotFoundException e) {
			// If the icon cannot be opened, no request is made and res receives the failure.
			e.printStackTrace();
			// The exception is passed on with status 0 and null headers and body. Because this
			// branch returns null, callers must not assume they get a RequestHandle.
			res.sendFailureMessage(0, null, null, e);
			return null;
		}
		String url = URL_XiuGaiQuanZiTuBiao + groupid;
		return httpClient.post(mContext, url, params, res);
	}

	@Override
	public RequestHandle xiaoXi$IsJiaRuQuanZi(String fid, String userid,
			int type, String otherid, String name,
			ResponseHandlerInterface res) {
		// Five segments in the order fid, userid, type, otherid, name, with name appended as
		// given.
		String url = URL_XiaoXi$IsJiaRuQuanZi + fid + File.separatorChar + userid
				+ File.separatorChar + type + File.separatorChar + otherid + File.separatorChar
				+ name;
		return httpClient.get(mContext, url, res);
	}

}
