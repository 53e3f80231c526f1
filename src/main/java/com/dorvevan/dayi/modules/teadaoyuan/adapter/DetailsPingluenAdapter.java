/*
 * Binds each PingLuenList comment to a recycled row that shows an avatar, a rating, the content, a
 * formatted time, a gender-marked name and a reply button. Each row keeps its child views in a
 * ViewHolder stored as the view tag. A reply tap is passed, with the row position, to the one
 * listener set through setOnClickHuiFuListener. When no listener is set, the tap does nothing.
 */
package com.dorvevan.dayi.modules.teadaoyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.teadaoyuan.PingLuenList;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * 茶道园评论Adapter
 */
public class DetailsPingluenAdapter extends DaYiBaseAdapter<PingLuenList> {
	/**
	 * Null until setOnClickHuiFuListener is called. getFixView reads it when a click happens, so a
	 * listener set after rows are bound still gets their taps.
	 */
	private OnClickHuiFuListener onClickHuiFuListener;
	public DetailsPingluenAdapter(Context mContext, List<? extends PingLuenList> mData) {
		super(mContext, mData);
	}

	/**
	 * 评论标签回复监听事件
	 */
	public interface OnClickHuiFuListener{
		public void onHuiFu(View v ,int psotion);
	}

	public void setOnClickHuiFuListener(OnClickHuiFuListener onClickHuiFuListener) {
		this.onClickHuiFuListener = onClickHuiFuListener;
	}

	class ViewHolder {
		ImageView iv_face;
		View btHuifu;
		TextView tv_name;
		TextView tv_time;
		TextView tv_content;
		RatingBar rb_fenshu;
	}

	@Override
	public View getFixView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Because of the instanceof check, a recycled view whose tag is missing or of another type
		// is inflated again instead of being cast.
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.teadaoyuan_details_pingluen_item, parent, false);
			holder = new ViewHolder();
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holder.btHuifu = convertView.findViewById(R.id.btHuifu);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holder.rb_fenshu = (RatingBar) convertView.findViewById(R.id.rb_fenshu);
			convertView.setTag(holder);
		}
		PingLuenList pList = getItem(position);
		// The avatar URL is built from the numeric Commenticon turned into a string, asking for
		// the Middle icon size.
		ImageHelper.setShowImage(Global.Avatar_Url(mContext, String.valueOf(pList.Commenticon), Global.IconType.Middle), holder.iv_face);
		holder.rb_fenshu.setRating(pList.point);
		holder.tv_content.setText(pList.commentdetail);
		holder.tv_time.setText(TimeFormatter.getDateLine(pList.dateline));
		Gender.insertGender2UI(holder.tv_name, pList.sex);
		holder.tv_name.setText(pList.username);
		// A new listener is attached on every bind, so a recycled row reports the position it
		// shows now, not the one it was created for.
		holder.btHuifu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onClickHuiFuListener != null){
					onClickHuiFuListener.onHuiFu(v,position);
				}
			}
		});
		return convertView;
	}

}
