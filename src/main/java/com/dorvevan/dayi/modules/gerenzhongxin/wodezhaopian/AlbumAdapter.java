/*
 * Binds a list of albums to cells, each showing the album's cover image loaded from a server path
 * and the album's name. Cells are recycled through a ViewHolder kept in the view's tag. When an
 * ImgClick callback has been set, each bind attaches a fresh listener to the image, and that
 * listener reports the album at that position.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeList;
import com.dorvevan.dayi.network.Global;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {
	private List<WoDeXiangCeList> list;
	private Context context;
	private ImgClick imgClick;
	
	public AlbumAdapter(Context context,List<WoDeXiangCeList> list) {
		this.context = context;
		this.list = list;
	}

	public void setImgClick(ImgClick imgClick) {
		this.imgClick = imgClick;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public WoDeXiangCeList getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hashCode rather than its position.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_photo_thumb, parent, false);
			holder.iv_photo = (ImageView) convertView
					.findViewById(R.id.iv_photo);
			holder.tv_photo = (TextView) convertView
					.findViewById(R.id.tv_photo);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(
				Global.ImageUrl_Raw3(list.get(position).imgurl),
				holder.iv_photo);
		holder.tv_photo.setText(list.get(position).photoAlbumName);
		// With no callback set, this bind attaches no listener.
		if(imgClick!=null){
			WoDeXiangCeList _group = getItem(position);
			holder.iv_photo.setOnClickListener(new ImgClickListener(_group, imgClick));
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_photo;
		TextView tv_photo;
	}
	/**
	 * Callback that receives the album whose cover image was tapped.
	 */
	interface ImgClick{
		void imgClick(WoDeXiangCeList _group);
	}
	/**
	 * Captures the album at bind time, so a recycled cell reports the album it was last bound to.
	 */
	class ImgClickListener implements View.OnClickListener{
		public ImgClickListener(WoDeXiangCeList _group_,ImgClick imgClick) {
			this._group = _group_;
			this.imgClick = imgClick;
		}
		private WoDeXiangCeList _group;
		private ImgClick imgClick;
		@Override
		public void onClick(View v) {
			if (imgClick!=null) {
				imgClick.imgClick(_group);
			}
		}
	}
}
