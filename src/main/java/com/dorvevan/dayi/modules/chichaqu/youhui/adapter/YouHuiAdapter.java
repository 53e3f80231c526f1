/*
 * Binds discount items to grid cells, reading the same list the search screen fills. The image
 * size is worked out once from the screen width. Each cell is built on first use and then reused
 * through a holder, with every field rebound per item. A corner badge shows one of three drawables
 * chosen by the item's type.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiInfo;
import com.dorvevan.dayi.modules.chichaqu.utils.Helpers;
import com.dorvevan.dayi.modules.chichaqu.youhui.badge.BadgeViews;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

import java.util.List;

public class YouHuiAdapter extends BaseAdapter{
	private Context context;
	private List<YouHuiInfo> listData;
	/**
	 * These are fixed in the constructor and applied to every cell's image.
	 */
	private final int width,height;
	public static final int COLUMN_NUM=2;
	
	
	public YouHuiAdapter(Context context,List<YouHuiInfo> listData){
		this.context=context;
		this.listData=listData;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// For example, on a 1080 px wide screen each column is 540 px, so width is 515 and height
		// is (int)(515 * 0.8307087) = 427.
		int parentWidth=dm.widthPixels/COLUMN_NUM;
		width=parentWidth-25;
		height=(int) (width*0.8307087F);
	}
	@Override
	public int getCount() {
		// The count reads the shared list live, so changes made by the caller show after
		// notifyDataSetChanged.
		return listData.size();
	}

	@Override
	public YouHuiInfo getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a newly inflated cell looks up its children, gets the fixed image size and gets its
		// badge; a recycled cell reuses them from its tag.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.chichaqu_youhui_list_item, parent, false);
			holder=new ViewHolder();
			holder.iv_content=(ImageView) convertView.findViewById(R.id.iv_content);
			holder.iv_content.setLayoutParams(new android.widget.LinearLayout.LayoutParams(width, height));
			holder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_xianjia=(TextView) convertView.findViewById(R.id.tv_xianjia);
			holder.tv_yuanjia=(TextView) convertView.findViewById(R.id.tv_yuanjia);
			holder.tv_dazhenum=(TextView) convertView.findViewById(R.id.tv_dazhenum);
			holder.tv_buynum=(TextView) convertView.findViewById(R.id.tv_buynum);
			holder.iv_gouwuche=(ImageView) convertView.findViewById(R.id.iv_gouwuche);
			holder.badgeView=new BadgeViews<ImageView>(context, holder.iv_content, 1, new ImageView(context));
			holder.badgeView.show();
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// Every field is set again because a recycled cell still shows the previous item.
		YouHuiInfo yHuiInfo=getItem(position);
		holder.tv_buynum.setText(yHuiInfo.buynum+"人购买");
		holder.tv_xianjia.setText("￥"+yHuiInfo.current);
		holder.tv_yuanjia.setText("￥"+yHuiInfo.original);
		holder.tv_dazhenum.setText(TextHelper.setDazhenum(yHuiInfo.discountnum)+"折");
		holder.tv_name.setText("["+yHuiInfo.teahousename+"]"+yHuiInfo.favorablegoods);
		ImageHelper.setShowMilldeImage(context,	yHuiInfo.favorableimg, holder.iv_content);
		Helpers.setTextViewLine(holder.tv_yuanjia);
		// Type "1" and type "2" each pick their own drawable; any other value, null included, gets
		// the third.
		if(TextUtils.equals(yHuiInfo.type, "1")){
			holder.badgeView.getView().setImageResource(R.drawable.jinxingzhong);
		}else if(TextUtils.equals(yHuiInfo.type, "2")){
			holder.badgeView.getView().setImageResource(R.drawable.yijieshu);
		}else{
			holder.badgeView.getView().setImageResource(R.drawable.weikaishi);
		}
		return convertView;
	}
	/**
	 * Caches a cell's child views and badge so that rebinding skips findViewById.
	 */
	class ViewHolder{
		ImageView iv_content,iv_gouwuche;
		TextView tv_name,tv_xianjia,tv_yuanjia,tv_dazhenum,tv_buynum;
		BadgeViews<ImageView> badgeView;
	}
}
