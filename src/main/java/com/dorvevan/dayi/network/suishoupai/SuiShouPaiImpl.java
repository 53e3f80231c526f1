package com.dorvevan.dayi.network.suishoupai;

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
 * 随手拍页面网络
 */
public class SuiShouPaiImpl extends BaseHttpRequest implements SuiShouPai, SuiShouPaiUrl {
	public SuiShouPaiImpl(Context context) {
		super(context);
	}

	/**
	 * 广场（我关注的列表） uid 型如 123456 type 类型 0代表关注的 1代表全部列表 zhuantiid 话题id page 页
	 */
	@Override
	public RequestHandle guangChangWoGuanZhuDeLieBiao(String uid, int type,
			String zhuantiid, int page,
			ResponseHandlerInterface responseHandler) {
		// Segments are joined with File.separatorChar, which is '/' on Android, giving
		// list/uid/type/zhuantiid/page. Values are not URL-encoded, and a null id becomes the text
		// "null".
		return httpClient.get(mContext,
				URL_GuangChangWoGuanZhuDeLieBiao + uid + File.separatorChar
						+ type + File.separatorChar + zhuantiid + File.separatorChar
						+ page, responseHandler);
	}

	/**
	 * 随手拍详情 picid 是帖子id,userid是当前登陆人Id,uid是 0
	 */
	@Override
	public RequestHandle suiShouPaiXiangQing(String picid, String userid,
			String uid, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_SuiShouPaiXiangQing + picid + File.separatorChar
				+ userid + File.separatorChar + uid, responseHandler);
	}

	/**
	 * 评论列表 id:随手拍的id page页
	 */
	@Override
	public RequestHandle pingLunLieBiao(String id, int page,
			ResponseHandlerInterface responseHandler) {
		// A literal "picid" segment sits between the post id and the page:
		// comment/list/id/picid/page.
		return httpClient.get(mContext,
				URL_PingLunLieBiao + id + File.separatorChar
						+ "picid" + File.separatorChar + page,
				responseHandler);
	}

	/**
	 * 赞列表 mid 是文章id uid 是类似于123456
	 */
	@Override
	public RequestHandle zanList(int page, String mid, String uid,
			ResponseHandlerInterface responseHandler) {
		// The path order is mid, page, uid, not the parameter order.
		return httpClient.get(mContext,
				URL_ZanList + mid + File.separatorChar + page
						+ File.separatorChar + uid, responseHandler);
	}

	/**
	 * 赞 uid 形式 12345 mid 任务Id
	 */
	@Override
	public RequestHandle zan(String uid, String mid,
			ResponseHandlerInterface responseHandler) {
		// Posts an empty form; all the data is in the path uid/pic/mid.
		return httpClient.post(mContext,
				URL_Zan + uid + File.separatorChar
						+ "pic" + File.separatorChar + mid, new RequestParams(),
				responseHandler);
	}

	/**
	 * 取消赞 uid 形式 12345 mid 任务Id
	 */
	@Override
	public RequestHandle quXiaoZan(String uid, String mid,
			ResponseHandlerInterface responseHandler) {
		// Unlike zan this is a GET, with the same uid/pic/mid path.
		return httpClient.get(mContext,
				URL_QuXiaoZan+uid+File.separatorChar+"pic"+File.separatorChar+mid,
				responseHandler);
	}

	/**
	 * 随手拍内部评论 username 用户名 uid 型式 12345 id 随手拍id idtype picid 写死 ip ip地址
	 * content 评论内容
	 */
	@Override
	public RequestHandle suiShouPaiXiangQingPingLun(String userid,
			String username, String uid, String id, String ip, String content,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		// String.valueOf turns a null argument into the text "null", so every field is always
		// present.
		params.put("username", String.valueOf(username));
		params.put("uid", String.valueOf(uid));
		params.put("id", String.valueOf(id));
		params.put("idtype", "picid");// 写死
		params.put("ip", String.valueOf(ip));
		params.put("content", String.valueOf(content));
		// userid goes only in the path, not in the form.
		return httpClient.post(mContext,
				URL_SuiShouPaiXiangQingPingLun+userid, params,
				responseHandler);
	}

	/**
	 * 随手拍汇复评论 username 用户名 userid 会复者id cid 被会复人id id 评论id idtype picid 写死 ip
	 * ip content 汇复内容
	 */
	@Override
	public RequestHandle suiShouPaiHuiFu(String username, String userid, String cid,
			String id, String ip, String content,
			ResponseHandlerInterface responseHandler) {
		// Values are put as given, without the String.valueOf conversion used for the detail
		// comment.
		RequestParams params = new RequestParams();
		// 必填
		params.put("idtype", "picid");
		// 必填
		params.put("ip", ip);
		// 必填
		params.put("content", content);
		// 必填
		params.put("username", username);
		// The path order is userid/cid/id.
		return httpClient
				.post(mContext,
						URL_SuiShouPaiHuiFu+ userid+File.separatorChar+cid+File.separatorChar+id,
						params, responseHandler);
	}

	/**
	 * 发布石竟 userid username content 发布石竟内容 isaudio 意义不明 默认传0 audiolen 0 ip catid 话题id
	 * myFiles 文件列表
	 */
	@Override
	public RequestHandle faBuShiJing(String userid, String username,
			String content, int isaudio, long audiolen, String ip,
			String catid, List<File> myFiles,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("content", content);
		// isaudio and audiolen use the int and long overloads of put.
		params.put("isaudio", isaudio);
		params.put("audiolen", audiolen);
		params.put("ip", ip);
		params.put("catid", catid);
		// Each file's form key is the MD5-based name of its path. Different paths give different
		// keys, and the same path listed twice gives the same key.
		Md5FileNameGenerator md5FileNameGenerator=new Md5FileNameGenerator();
		// A null myFiles throws NullPointerException here. An empty list posts the form with no
		// files.
		for (File file : myFiles) {
			try {
				params.put(md5FileNameGenerator.generate(Uri.fromFile(file).getPath()), file);
			} catch (final FileNotFoundException e) {
				// A file that cannot be found is logged and reported to the response handler as a
				// failure, and nothing is posted.
				e.printStackTrace();
				responseHandler.sendStartMessage();
				responseHandler.sendFailureMessage(0, null, null, e);
				responseHandler.sendFinishMessage();
				return null;
			}
		}
		// userid is in the path only.
		return httpClient.post(mContext, URL_FaBuShiJing+userid,
				params, responseHandler);
	}

	/**
	 * 话题类表 pagenum 页码 responseHandler
	 */
	@Override
	public RequestHandle zhuanTiLieBiao(int pagenum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_ZhuanTiLieBiao+pagenum, responseHandler);
	}

	/**
	 * 点击话题后，进入话题详情列表 topicid 帖子ID
	 */
	@Override
	public RequestHandle zhuanTiXiangQing(String topicid,ResponseHandlerInterface responseHandler) {
		// Uses the same base as the square list, with only topicid appended.
		return httpClient.get(mContext, URL_ZhuanTiXiangQing+topicid, responseHandler);
	}

	/**
	 * 我的
	 */
	@Override
	public RequestHandle woDe(String userid,ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_WoDe+userid, responseHandler);
	}
	

}
