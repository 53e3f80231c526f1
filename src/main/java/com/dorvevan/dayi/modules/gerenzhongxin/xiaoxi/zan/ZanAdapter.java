/*
 * Binds each received-like record to a row with an avatar, a title made of the shortened liker
 * name and the content kind, the time, emoticon-formatted message text, an optional content image,
 * and a line that names the likers. The adapter keeps the list it is given instead of copying it,
 * so changes made by the owner show after notifyDataSetChanged. The adapter is also the image-load
 * listener for the content image: it switches to CENTER_CROP when a bitmap arrives and to
 * FIT_CENTER in every other loading state.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.zan;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.ShouDaoDeZanList;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.io.IOException;
import java.util.List;

public class ZanAdapter extends BaseAdapter implements ImageLoadingListener{
	private Context context;
	private List<ShouDaoDeZanList> listData;
	public ZanAdapter(Context context, List<ShouDaoDeZanList> listData) {
		this.context = context;
		this.listData = listData;
	}
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public ShouDaoDeZanList getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from each element's hashCode rather than from its position.
		return listData.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.wode_xiaoxi_zan_item, parent, false);
			// The holder lives in a field (declared below) and is reassigned on every call, so it
			// is valid only for the current getView.
			holder = new ViewHolder();
			holder.iv_face=(ImageView) convertView.findViewById(R.id.iv_face);
			holder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_content=(TextView) convertView.findViewById(R.id.tv_content);
			holder.iv_content=(ImageView) convertView.findViewById(R.id.iv_content);
			holder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_zanNameList=(TextView) convertView.findViewById(R.id.tv_zanNameList);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		
		ShouDaoDeZanList sList=getItem(position);
		ImageHelper.setShowImage(Global.Avatar_Url(context, String.valueOf(sList.id), Global.IconType.Middle),holder.iv_face);
		holder.iv_face.setOnClickListener(new OnToThirldClickListener(context, String.valueOf(sList.id)));
		
		holder.tv_name.setText(getTitleString(sList.username, sList.type));
		
		holder.tv_time.setText(TimeFormatter.getDateLine(sList.time));
		
		// With no image, any pending load for this recycled view is cancelled and the view is
		// cleared, so an earlier row's picture cannot arrive in it later.
		if (!TextUtils.isEmpty(sList.messageimg)) {
			ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw(sList.messageimg), holder.iv_content,this);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.iv_content);
			holder.iv_content.setImageDrawable(null);
		}
		
		// formatText turns emoticon codes into display text; if it throws NullPointerException or
		// IOException, the raw message is shown instead.
		try {
			holder.tv_content.setText(Emotion.formatText(context, sList.message));
		} catch (NullPointerException | IOException e) {
			holder.tv_content.setText(sList.message);
			e.printStackTrace();
		}
		
		// A null nameList clears the text, so a recycled row does not keep the previous row's
		// likers.
		if (sList.nameList!=null) {
			holder.tv_zanNameList.setText(getNameListString(sList.nameList,sList.count));
		} else {
			holder.tv_zanNameList.setText("");
		}
		return convertView;
	}
	
	/**
	 * 获得点赞人用户名列表
	 * @param listName 用户名列表
	 * @param count 数据总量
	 */
	private String getNameListString(List<String> listName,int count){
		// Every name, the last one included, is followed by a comma; for example ["a","b"] with
		// count 5 gives "a,b,等5人也觉得很赞。".
		StringBuilder result=new StringBuilder();
		for (int i = 0; i < listName.size(); i++) {
			result.append(listName.get(i)+",");
		}
		result.append("等"+count+"人也觉得很赞。");
		return result.toString();
	}
	
	/**
	 * 获得点赞人，点的赞类型
	 */
	private String getTitleString(String username,int type) {
		StringBuilder result=new StringBuilder();
		// Names longer than three characters are cut to three plus "...", so "abcdef" with type 0
		// gives "abc...赞了你的微博". A type outside 0–2 leaves the title ending in "赞了你的".
		result.append(username.length()>3?(username.substring(0, 3)+"..."):username);
		result.append("赞了你的");
		switch (type) {
		case 0:
			result.append("微博");
			break;
		case 1:
			result.append("日志");
			break;
		case 2:
			result.append("随手拍");
			break;
		}
		return result.toString();
	}
	
	private ViewHolder holder;
	class ViewHolder{
		ImageView iv_face;
		TextView tv_name;
		TextView tv_content;
		ImageView iv_content;		
		TextView tv_time;
		TextView tv_zanNameList;
	}

	/**
	 * A placeholder, a failed load or a cancelled load is shown with FIT_CENTER; only a loaded
	 * bitmap is shown with CENTER_CROP.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		((ImageView)view).setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		((ImageView)view).setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		((ImageView)view).setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		((ImageView)view).setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
}
