/*
 * Wraps the user's personal-centre web API. Each method turns its arguments into a URL under one
 * fixed host, and some calls also build form or query parameters. The request then goes to the
 * inherited httpClient. Responses are not parsed here; they reach the caller through the
 * ResponseHandlerInterface it passes in, and the returned RequestHandle belongs to the caller. The
 * class keeps no state of its own, so calls are independent and can be made in any order. Path
 * segments are joined with File.separatorChar, which is '/' on Android. List and array arguments
 * are flattened to comma-separated text by trimming the brackets from their toString output.
 */
package com.dorvevan.dayi.network.wode;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.bean.entity.enumclass.Profile;
import com.dorvevan.dayi.bean.entity.enumclass.Type;
import com.dorvevan.dayi.bean.entity.wode.PushStatus;
import com.dorvevan.dayi.network.BaseHttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;

/**
 * Each override returns the handle produced by httpClient, except updateIcon, which returns null
 * when its file cannot be attached.
 */
public class WoDeImpl extends BaseHttpRequest implements WoDe, WoDeUrl {

	/**
	 * Only forwards the context; mContext and httpClient, which every request below uses, come
	 * from BaseHttpRequest.
	 */
	public WoDeImpl(Context context) {
		super(context);
	}

	@Override
	public RequestHandle geRenXinXi(String userid,
			ResponseHandlerInterface responseHandler) {
		// A plain GET with the user id as the last path segment and no parameters.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/myInfo/" + userid, responseHandler);
	}

	@Override
	public RequestHandle xiuGaiGeRenXinXi(String userid, String value,
			Type type, Profile yincang,
			ResponseHandlerInterface responseHandler) {
		// String.valueOf turns a null value into the text "null". The type and yincang fields are
		// read directly, so both arguments must be non-null.
		RequestParams params = new RequestParams();
		params.put("value", String.valueOf(value));
		params.put("type", type.type);
		params.put("profile", yincang.profile);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenter/updateMyInfo/" + userid,
				params, responseHandler);
	}

	@Override
	public RequestHandle updateBirthday(String userid, int birthyear,
			int birthmonth, int birthday, Profile yincang, Type gaimi,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		// The date goes as three separate integer fields, not one string; profile and type go
		// alongside them as in xiuGaiGeRenXinXi.
		params.put("birthyear", birthyear);
		params.put("birthmonth", birthmonth);
		params.put("birthday", birthday);
		params.put("profile", yincang.profile);
		params.put("type", gaimi.type);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenter/updateMyInfoBirthday/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle updateIcon(String userid, File icon,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();

		// Attaching the file can fail before any network work if the file is missing. In that case
		// the failure goes to the handler with status 0 and no headers or body, and null is
		// returned instead of a handle, so callers must allow for a null result.
		try {
			params.put("icon", icon);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			responseHandler.sendFailureMessage(0, null, null, e);
			return null;
		}

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/userinfo/icon/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle updateTeaHobby(String userid, List<?> yehaos,
			Type gaimi, Profile yincang,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();

		// List.toString gives "[a, b]", and dropping its first and last characters leaves "a, b".
		// An empty list becomes an empty string; a null list throws before any request is built.
		String hobby = yehaos.toString();
		hobby = hobby.substring(1, hobby.length() - 1);

		params.put("value", hobby);
		params.put("type", gaimi.type);
		params.put("profile", yincang.profile);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenter/updateHobby/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle updateTeaIdentity(String userid, List<?> identities,
			Type gaimi, Profile yincang,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();

		String identity = identities.toString();
		identity = identity.substring(1, identity.length() - 1);

		params.put("value", identity);
		params.put("type", gaimi.type);
		params.put("profile", yincang.profile);

		// Posts to the same updateHobby path as updateTeaHobby, with the same parameter names, so
		// the two requests differ only in the values the caller supplies.
		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenter/updateHobby/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle getProfile(String userid, String lists, String additem,
			ResponseHandlerInterface responseHandler) {
		// Builds userid/lists/additem as path segments. The strings are concatenated as given, so
		// a segment that itself contains '/' adds extra path levels.
		return httpClient
				.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/selectJson/" + userid + File.separatorChar + lists + File.separatorChar + additem,
						responseHandler);
	}

	@Override
	public RequestHandle dongTaiWB(String uid, int pagenum,
			ResponseHandlerInterface responseHandler) {
		// The page number is the last path segment; dongTaiRiZhi and dongTaiSSP below follow the
		// same layout under different paths.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/myDongTaiWB/" + uid + File.separatorChar + pagenum,
				responseHandler);
	}

	@Override
	public RequestHandle dongTaiRiZhi(String userid, int pagenum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/myDongTaiRZ/" + userid + File.separatorChar + pagenum,
				responseHandler);
	}

	@Override
	public RequestHandle dongTaiSSP(String userid, int pagenum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/myDongTaiSSP/" + userid + File.separatorChar + pagenum,
				responseHandler);
	}

	@Override
	public RequestHandle xiTongXiaoXiLieBiao(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		// startnum becomes the last path segment; the atme and contact list calls below use the
		// same userid/startnum layout.
		return httpClient.get(mContext,
				"http://app.tea.example/tae/1/classes/myCenter/mySystemInfo/" + userid + File.separatorChar + startnum,
				responseHandler);
	}

	@Override
	public RequestHandle shanChuXiTongXiaoXi(String userid, int[] ids,
			ResponseHandlerInterface responseHandler) {
		// Arrays.toString on {3, 7} gives "[3, 7]", and trimming leaves "3, 7". Several ids
		// therefore travel in a single path segment, separated by a comma and a space.
		String ids1 = Arrays.toString(ids);
		ids1 = ids1.substring(1, ids1.length() - 1);

		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/deleteMySystemInfo/" + userid + File.separatorChar
				+ ids1, responseHandler);
	}

	@Override
	public RequestHandle atWoDeWeiBo(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/atme/feed/" + userid + File.separatorChar + startnum,
				responseHandler);
	}

	@Override
	public RequestHandle atWoDePingLun(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/atme/comment/" + userid + File.separatorChar
				+ startnum, responseHandler);
	}

	@Override
	public RequestHandle woDeLianXiRenLieBiao(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/myContacts/" + userid + File.separatorChar
				+ startnum, responseHandler);
	}

	@Override
	public RequestHandle woDeSiXinLieBiao(String userid,
			ResponseHandlerInterface responseHandler) {
		// Takes no paging value, unlike the history call below.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/mySiXinInfo/" + userid,
				responseHandler);
	}

	@Override
	public RequestHandle woDeSiXinLiShiJiLu(String userid, String targetid,
			int startnum, ResponseHandlerInterface responseHandler) {

		// The history is addressed by both participants plus the paging value, as
		// userid/targetid/startnum.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/mySiXinList/" + userid + File.separatorChar
				+ targetid + File.separatorChar + startnum, responseHandler);
	}

	@Override
	public RequestHandle faSongSiXin(String userid, String content,
			String targetid, ResponseHandlerInterface responseHandler)
			throws NumberFormatException {
		RequestParams params = new RequestParams();
		// The recipient goes as the form field otherid, while the sender appears only in the path.
		params.put("content", content);
		params.put("otherid", targetid);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenter/insertMySiXin/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle woDeShouCang(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/myCollectionList/" + userid + File.separatorChar + startnum,
				responseHandler);
	}

	@Override
	public RequestHandle shanChuShouCang(String userid, String collectionid,
			String type, ResponseHandlerInterface responseHandler) {

		// Deletion is a GET, with the collection id and its type as path segments.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/deleteMyCollection/" + userid + File.separatorChar
				+ collectionid + File.separatorChar + type, responseHandler);
	}

	@Override
	public RequestHandle jiLuLieBiao(String userid, int startnum, String type,
			ResponseHandlerInterface responseHandler) {
		// The record type becomes a query parameter built with the single-pair RequestParams
		// constructor, while startnum stays in the path.
		RequestParams requestParams = new RequestParams("type", type);

		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/selectMyRecord/" + userid + File.separatorChar + startnum,
				requestParams, responseHandler);
	}

	@Override
	public RequestHandle woDeXiangCeLieBiao(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext,
				"http://app.tea.example/tae/1/classes/myCenter/selectMyAlbum/" + userid + File.separatorChar + startnum,
				responseHandler);
	}

	@Override
	public RequestHandle woDeXiangCeXiangQing(String userid, int photoAlbumid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/albumInfo/" + userid + File.separatorChar
				+ photoAlbumid, responseHandler);
	}

	@Override
	public RequestHandle chuangJianXiangCe(String userid,
			String photoAlbumName, int albumpermissions,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		// Album name and permission value go in the form body; the owner is identified only by the
		// path.
		params.put("photoAlbumName", photoAlbumName);
		params.put("albumpermissions", albumpermissions);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenter/insertAlbum/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle shanChuXiangCeTuPian(String userid, int photoAlbumid,
			List<Integer> ids, ResponseHandlerInterface responseHandler) {
		// The same bracket trimming as above turns [11, 12] into "11, 12", sent as the single
		// field imgid together with the album id.
		String ids1 = ids.toString();
		ids1 = ids1.substring(1, ids1.length() - 1);

		RequestParams params = new RequestParams();
		params.put("photoAlbumid", photoAlbumid);
		params.put("imgid", ids1);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenter/deletePic/" + userid,
				params, responseHandler);

	}

	@Override
	public RequestHandle woJiaRuDe(String userid, int startnum, String type,
			ResponseHandlerInterface responseHandler) {
		// Uses the same quanZiJia path as woDeQuanZi$JiaRu$ChuangJian, but sends pagenum and type
		// as query parameters instead of extra path segments.
		RequestParams params = new RequestParams();
		params.put("pagenum", startnum);
		params.put("type", type);

		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/quanZiJia/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle upLoadImg(String userid, int albumid,
			String username, String postip, String filename, File[] photos,
			ResponseHandlerInterface responseHandler)
			throws FileNotFoundException {
		// 传多张图片
		RequestParams params = new RequestParams();
		params.put("albumid", albumid);
		params.put("username", username);
		// String.valueOf sends a null postip or filename as the text "null". The filename is
		// reused as the title.
		params.put("postip", String.valueOf(postip));
		params.put("filename", String.valueOf(filename));
		params.put("title", String.valueOf(filename));

		// Each photo's part name is the name Md5FileNameGenerator derives from the file's Uri
		// string. Distinct paths get distinct names, while the same file listed twice yields the
		// same key. A missing file throws FileNotFoundException to the caller, unlike updateIcon,
		// which reports it through the handler.
		Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();

		for (File file : photos) {
			String fileUri = Uri.fromFile(file).toString();
			String filename2 = fileNameGenerator.generate(fileUri);
			params.put(filename2, file);
		}

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/atme/uploadimg/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle upLoadImg2(String userid, int albumid,
			String username, String postip, String[] filename, String title,
			File photo, ResponseHandlerInterface responseHandler) throws FileNotFoundException {
		// 传单张图片
		RequestParams params = new RequestParams();
		params.put("albumid", albumid);
		params.put("username", username);
		params.put("postip", postip);
		// Only the first element of filename is read; an empty array throws
		// ArrayIndexOutOfBoundsException before the request is built.
		params.put("filename", filename[0]);
		params.put("title", title);
		// The single photo always goes under the fixed part name file, not a hashed name as in
		// upLoadImg, and a missing file throws to the caller.
		params.put("file", photo);
		
		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/atme/uploadimg/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle tuPianXiangQing(String userid, String imgid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/selectAlbumDetails/" + userid + File.separatorChar + imgid,
				responseHandler);
	}

	@Override
	public RequestHandle woCanYuDeHuoDong(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/hotActivity/" + userid + File.separatorChar
				+ startnum, responseHandler);
	}

	@Override
	public RequestHandle faBuDeTieZi(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/MyPost/" + userid + File.separatorChar + startnum,
				responseHandler);
	}

	@Override
	public RequestHandle simpleUserInfo(String userid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenterAdd/getMyInfo/" + userid,
				responseHandler);
	}

	@Override
	public RequestHandle simpleUserInfo$Third(String userid, String useridB,
			ResponseHandlerInterface responseHandler) {
		// Both ids become path segments, userid first and then useridB.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/threeCenterInfo/" + userid + File.separatorChar
				+ useridB, responseHandler);
	}

	@Override
	public RequestHandle updateMyAddress(String userid, String area,
			String address, String postcode, String phone, String realName,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		// area and address merge into one field with a space between them, so area "X" and address
		// "Y" give "X Y"; no separate area parameter is sent.
		params.put("address", area + " " + address);
		params.put("code", postcode);
		params.put("phone", phone);
		params.put("realname", realName);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenterAdd/updateMyAddress/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle getMyAddress(String userid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenterAdd/getMyAddress/" + userid, responseHandler);
	}

	@Override
	public RequestHandle updateLive(String userid, List<DiQu> diquList,
			String JuweiHui, Profile yincang,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		// The first four diquList entries fill shengName, shiName, quName and jieName in that
		// order, and any level that is missing is sent as an empty string. With two entries,
		// shengName and shiName get names while quName and jieName are empty; entries after the
		// fourth are ignored.
		params.put("shengName", String.valueOf(diquList.size() > 0 ? diquList.get(0).name : ""));
		params.put("shiName", String.valueOf(1 < (diquList.size()) ? diquList.get(1).name	: ""));
		params.put("quName", String.valueOf(2 < (diquList.size()) ? diquList.get(2).name: ""));
		params.put("jieName", String.valueOf(3 < (diquList.size()) ? diquList.get(3).name	: ""));
		params.put("xiaoquName", JuweiHui);
		params.put("profile", yincang.profile);
		// The type here is the literal 19 rather than a value from a Type argument.
		params.put("type", 19);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenter/updateAddress/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle woDeQuanZi$JiaRu$ChuangJian(String userid,
			int startnum, int status, ResponseHandlerInterface responseHandler) {
		// Same quanZiJia path as woJiaRuDe, but startnum and status are path segments after the
		// user id.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/quanZiJia/" + userid + File.separatorChar
				+ startnum + File.separatorChar + status, responseHandler);
	}

	@Override
	public RequestHandle getPushStatus(String userid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenterAdd/getIsPush/" + userid, responseHandler);
	}

	@Override
	public RequestHandle updatePushStatus(String userid,
			PushStatus pushStatus, ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		// All eight PushStatus fields are sent on every update, so each call carries the whole
		// settings set, not only the changed values.
		params.put("sysAnnouncement", pushStatus.sysAnnouncement);
		params.put("privateLetter", pushStatus.privateLetter);
		params.put("weibo", pushStatus.weibo);
		params.put("blog", pushStatus.blog);
		params.put("album", pushStatus.album);
		params.put("atMe", pushStatus.atMe);
		params.put("comment", pushStatus.comment);
		params.put("lampStatus", pushStatus.lampStatus);

		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenterAdd/updateIsPush/" + userid, params,
				responseHandler);
	}

	@Override
	public RequestHandle bindingSinaAccount(String userid, String sinaWeiboid,
			ResponseHandlerInterface responseHandler) {
		// The Weibo id goes straight into the path after the user id; no body is sent.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/userinfo/bangdingSina/" + userid + File.separatorChar
				+ sinaWeiboid, responseHandler);
	}

	@Override
	public RequestHandle getUserQuanXian(String userid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/selectInfoJson/" + userid,
				responseHandler);
	}

	@Override
	public RequestHandle woDeXiaoXi$PingLun(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/PingLun/" + userid + File.separatorChar
				+ startnum, responseHandler);
	}

	@Override
	public RequestHandle woDeXiaoXi$FaBuDePingLun(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/faPingLun/" + userid
				+ File.separatorChar + startnum, responseHandler);
	}

	@Override
	public RequestHandle woDeXiaoXi$ShanChuPingLun(String userid, String type,
			String lastid, ResponseHandlerInterface responseHandler) {
		// Identifies the comment by a type segment followed by a lastid segment.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/deleteComment/" + userid
				+ File.separatorChar + type + File.separatorChar + lastid, responseHandler);
	}

	@Override
	public RequestHandle woDeXiaoXi$ShouDaoDeZan(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/zanList/" + userid
				+ File.separatorChar + startnum, responseHandler);
	}

	@Override
	public RequestHandle woDeZhaoPian$Shanchuxiangche(String photoAlbumId,
			ResponseHandlerInterface responseHandler) {
		// Only the album id goes in the path; no user id is part of this URL.
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/deleteAlbum/"
				+ photoAlbumId, responseHandler);
	}

	@Override
	public RequestHandle woDeHuoDong(String userid, int startnum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, "http://app.tea.example/tae/1/classes/myCenter/selectPublicWelfare/" + userid + File.separatorChar + startnum,
				responseHandler);
	}

	@Override
	public RequestHandle woDeMarkRead(String userid, int type,
			int messagemodulestate, ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		params.put("", "");
		// type and messagemodulestate are path segments after the user id, so they are carried in
		// the URL, not in the form body.
		return httpClient.post(mContext, "http://app.tea.example/tae/1/classes/myCenterAdd/updateUcenterMarkread/" + userid + File.separatorChar + type
				+ File.separatorChar + messagemodulestate, params, responseHandler);
	}

}
