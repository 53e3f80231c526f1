/*
 * Builds and sends each HTTP call declared by ChichaQu, one method per server route under the same
 * ChiChaQu path. A method either joins its arguments into URL path segments for a GET, or fills a
 * RequestParams form for a POST. It then hands the request to the inherited httpClient together
 * with the inherited mContext. No reply is parsed here: the caller's ResponseHandlerInterface
 * receives it, and the returned RequestHandle is the caller's hold on the pending call.
 */
package com.dorvevan.dayi.network.chichaqu;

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

/**
 * Segments are joined with File.separatorChar, which is '/' on Android, so each GET URL reads
 * route/arg1/arg2/... Arguments go in by string concatenation, so a null String becomes the text
 * null in the path.
 */
public class ChiChaQuImpl extends BaseHttpRequest implements ChichaQu,
		ChiChaQuUrl {


	/**
	 * Passes the context to BaseHttpRequest, which provides the mContext and httpClient fields
	 * that every request method below uses.
	 */
	public ChiChaQuImpl(Context mContext) {
		super(mContext);
	}

	@Override
	public RequestHandle chiChaQu$TueiJianChaZhuang(String uid, int type,
			int pagenum, ResponseHandlerInterface responseHandler) {
		// Example: uid "42", type 1, pagenum 2 give a path ending recommendTeaHouse/42/1/2.
		return httpClient.get(
				mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/recommendTeaHouse/"
						+ uid + File.separatorChar + type
						+ File.separatorChar + pagenum, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$ZhouBianChaZhuang(String uid, int type,
			int pagenum,String city,
			ResponseHandlerInterface responseHandler) {
		// After the three segments come a trailing separator and the city as a query parameter,
		// not a segment, inserted without encoding: uid "42", type 1, pagenum 2, city "X" end in
		// nearTeaShop/42/1/2/?cityname=X.
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/nearTeaShop/" + uid
				+ File.separatorChar + type + File.separatorChar + pagenum+File.separatorChar+"?cityname="+city,
				responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$ChaZhuangDetails(int teahouseid, String uid,
			ResponseHandlerInterface responseHandler) {
		// Unlike the list calls, the id comes before the user: teahouseid 7 and uid "42" give
		// teaShopInfo/7/42.
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/teaShopInfo/" + teahouseid
				+ File.separatorChar + uid, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$SouSuoChaZhuang(String uid, String content,
			int pagenum, ResponseHandlerInterface responseHandler) {
		// Uri.encode percent-escapes the search text so spaces, slashes or non-ASCII characters
		// stay inside one segment instead of splitting the path; uid and pagenum go in as is.
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/searchTeaShop/" + uid
				+ File.separatorChar + Uri.encode(content) + File.separatorChar + pagenum,
				responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$YouHui$ChaZhuang(int pagenum,
			String cityid, ResponseHandlerInterface responseHandler) {
		// There is no user id here; the page number is the first segment and the city id the
		// second, e.g. youHuiChaZhuangList/1/c9.
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/youHuiChaZhuangList/" + pagenum
				+ File.separatorChar + cityid, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$YouHui$ChaZhuangDetails(String favorableid,
			ResponseHandlerInterface responseHandler) {
		// This is one of four GET routes keyed only by favorableid, with youHuiInfo, activityNote
		// and youHuiChaZhuangInfoNew below, and they differ only in the route name.
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/youHuiChaZhuangInfo/"
				+ favorableid, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$YouHui$QiangGouYouHuiJuan(String userid,
			String favorableid, ResponseHandlerInterface responseHandler) {
		// The user and offer travel as POST form fields rather than path segments, so
		// RequestParams encodes them.
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("favorableid", favorableid);
		return httpClient.post(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/coupon", params,
				responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$YouHui$YouHuiContent(String favorableid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/youHuiInfo/" + favorableid,
				responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$PingLuenList(String id, String type,
			int pagenum, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/commentList/" + id + File.separatorChar
				+ type + File.separatorChar + pagenum, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$FaBuPingLuen(String uid, String favorableid,
			int teahouseid, int score, int settingscore, int serverscore,
			int experiencescore, String content, int type, List<File> request,int consumption,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		params.put("userid", uid);
		params.put("favorableid", favorableid);
		params.put("teahouseid", teahouseid);
		params.put("score", score);
		params.put("settingscore", settingscore);
		params.put("serverscore", serverscore);
		params.put("experiencescore", experiencescore);
		params.put("content", content);
		params.put("type", type);
		params.put("consumption", consumption);
		// Each attached file's form key is the MD5-based name generated from its path, not a fixed
		// field name, so two list entries with the same path get the same key.
		Md5FileNameGenerator generator=new Md5FileNameGenerator();
		// request must not be null, since the for-each dereferences it; an empty list posts only
		// the text and score fields.
		for (File f : request) {
			try {
				 params.put(generator.generate(Uri.fromFile(f).getPath()), f);
			} catch (FileNotFoundException e) {
				// A file that cannot be opened is logged and left out; the loop goes on and the
				// comment is still posted with the remaining files.
				e.printStackTrace();
			}
		}

		// When any File part was added, RequestParams sends the form as a multipart upload.
		return httpClient.post(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/commentchazhuang", params,
				responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$HuiFuPingLuen(String uid, String commentid,
			String content, ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		params.put("userid", uid);
		params.put("commentid", commentid);
		params.put("content", content);
		return httpClient.post(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/replyComment", params,
				responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$YouHui$HuoDongXuZhi(String favorableid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/activityNote/" + favorableid,
				responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$YouHui$DetailsInfo(String favorableid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/youHuiChaZhuangInfoNew/" + favorableid,
				responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$Phonto(
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/pictures", responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$YouHuiJuan(String userid, int pagenum,
			String type, ResponseHandlerInterface responseHandler) {
		// Segment order is user, page, then type: userid "42", pagenum 1, type "a" give
		// myCoupons/42/1/a.
		return httpClient.get(
				mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/myCoupons/" + userid + File.separatorChar
						+ pagenum + File.separatorChar + type, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$Zan(String userid, String otherid,
			String type, ResponseHandlerInterface handler) {
		// Example: userid "42", otherid "9", type "t" give praise/42/9/t; CancelZan below builds
		// the same three segments under cancelPraise.
		return httpClient.get(
				mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/praise/" + userid + File.separatorChar + otherid + File.separatorChar + type,
				handler);
	}

	@Override
	public RequestHandle chiChaQu$CancelZan(String userid, String otherid,
			String type, ResponseHandlerInterface handler) {
		return httpClient.get(
				mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/cancelPraise/" + userid + File.separatorChar + otherid
						+ File.separatorChar + type, handler);
	}

	@Override
	public RequestHandle chiChaQu$YouHuiSouSuo(String userid, String solo,
			int pagenum, ResponseHandlerInterface handler) {
		// solo goes into the path as is, whereas SouSuoChaZhuang passes its search text through
		// Uri.encode.
		return httpClient.get(
				mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/searchYouHui/" + userid + File.separatorChar + solo
						+ File.separatorChar + pagenum, handler);
	}

	@Override
	public RequestHandle chiChaQu$SouCang(String userid, String oid,
			String type, ResponseHandlerInterface responseHandler) {
		// collection and cancelCollection take identical userid/oid/type paths, so the same
		// arguments reach both routes.
		return httpClient.get(mContext, "http://app.teahouse.example/tae/1/classes/ChiChaQu/collection/" + userid+ File.separatorChar + oid +File.separatorChar + type, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$CancelSouCang(String userid, String oid,
			String type, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.teahouse.example/tae/1/classes/ChiChaQu/cancelCollection/" +userid +File.separatorChar+oid +File.separatorChar+type, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$Service(
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/shopPosition", responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$ChaZhuangShouCang(String uid, int type,
			int pagenum, ResponseHandlerInterface responseHandler) {
		return httpClient
				.get(mContext,
						"http://app.teahouse.example/tae/1/classes/ChiChaQu/myCollectionShopList/" + uid
						+ File.separatorChar + type + File.separatorChar
						+ pagenum, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$DingDanDetails(String uid, int oid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext,
				"http://app.teahouse.example/tae/1/classes/ChiChaQu/orderInfo/" + uid
				+ File.separatorChar + oid, responseHandler);
	}

	@Override
	public RequestHandle chiChaQu$QueryArea(String cityname,
			ResponseHandlerInterface responseHandler) {

		// The city name is the single path segment and is appended without encoding.
		return httpClient.get(mContext, "http://app.teahouse.example/tae/1/classes/ChiChaQu/queryArea/"+cityname, responseHandler);
	}

}
