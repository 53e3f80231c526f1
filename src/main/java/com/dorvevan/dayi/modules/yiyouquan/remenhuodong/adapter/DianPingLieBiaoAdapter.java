/*
 * Binds a list of DianPingList entries to rows that show the poster's avatar, name with a gender
 * marker, level, time and HTML-formatted content, plus a reply button. Rows are built in
 * getFixView and reused through a ViewHolder stored as the view's tag. A click on the avatar is
 * handled by an OnToThirldClickListener built with the poster's uid. A click on reply forwards
 * that row's item to the OnHuiFuClickListener registered with setHuiFuClickListener.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.DianPingList;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class DianPingLieBiaoAdapter extends DaYiBaseAdapter<DianPingList> {
    private OnHuiFuClickListener huiFuClickListener;

    private DisplayImageOptions options;
    
    public DianPingLieBiaoAdapter(Context context, List<DianPingList> items) {
        super(context, items);

        // One option set serves every avatar. The same white placeholder covers loading, failure
        // and empty URIs, and resetViewBeforeLoading clears a recycled row's old avatar before the
        // new one arrives. Images are decoded downsampled by a power of two and cached in memory
        // and on disk.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .displayer(FadeRoundDisplayer.getDefaultInstance(context))
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageForEmptyUri(R.drawable.avatar_white)
                .showImageOnFail(R.drawable.avatar_white)
                .showImageOnLoading(R.drawable.avatar_white).build();
    }

    /**
     * May be null, in which case reply clicks are ignored. Each row captures the listener when it
     * is bound, so setting it after rows are shown only affects rows bound afterwards.
     */
    public void setHuiFuClickListener(OnHuiFuClickListener huiFuClickListener) {
        this.huiFuClickListener = huiFuClickListener;
    }

    @Override
    public View getFixView(int mPosition, View mConvertView, ViewGroup mParent) {
        View view;
        ViewHolder holder;
        // Because of the instanceof check, a recycled view without a ViewHolder tag is not reused;
        // a fresh row is inflated instead.
        if (mConvertView != null && mConvertView.getTag() instanceof ViewHolder) {
            view = mConvertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dianping, mParent, false);
            holder = new ViewHolder();
            holder.iv_touxiang = (ImageView)view.findViewById(R.id.iv_touxiang);
            holder.tv_username = (TextView) view.findViewById(R.id.tv_username);
            holder.tv_level = (TextView) view.findViewById(R.id.tv_level);
            holder.tv_timer = (TextView) view.findViewById(R.id.tv_timer);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.tv_huifu = (TextView)view.findViewById(R.id.bt_huifu);
            view.setTag(holder);
        }
        DianPingList dianPingList = getItem(mPosition);
        // The avatar URL is built from the poster's uid at the small icon size, not taken from the
        // item itself.
        ImageLoader.getInstance().displayImage(Global.Avatar_Url(mContext, dianPingList.uid,Global.IconType.Small), holder.iv_touxiang,options);  
        Gender.insertGender2UI(holder.tv_username, dianPingList.gender);
        holder.tv_username.setText(dianPingList.author);
        holder.tv_level.setText(dianPingList.level);
        holder.tv_timer.setText(dianPingList.time);
        // Content is treated as HTML, so markup in it is rendered rather than shown as literal
        // text.
        holder.tv_content.setText(Html.fromHtml(dianPingList.content));
        holder.iv_touxiang.setOnClickListener(new OnToThirldClickListener(mContext, dianPingList.uid));
        // A new click wrapper is made on each bind and replaces the previous one, so a recycled
        // row reports its current item, not the one it showed before.
        holder.tv_huifu.setOnClickListener(new OnHuiFuClickListenerImpl(huiFuClickListener, dianPingList));
        return view;
    }

    public interface OnHuiFuClickListener {
        public void onHuiFuClick(View v, final DianPingList item);
    }

    /**
     * Pairs the listener with one item so the callback knows which entry's reply button was
     * tapped.
     */
    class OnHuiFuClickListenerImpl implements View.OnClickListener {
        private OnHuiFuClickListener huiFuClickListener;
        private DianPingList item;
        
        public OnHuiFuClickListenerImpl(OnHuiFuClickListener listener, final DianPingList item) {
            huiFuClickListener = listener;
            this.item = item;
        }
        
        @Override
        public void onClick(View v) {
            if (huiFuClickListener != null)
                huiFuClickListener.onHuiFuClick(v, item);
        }
    }

    class ViewHolder {
        ImageView iv_touxiang;
        TextView tv_username;
        TextView tv_level;
        TextView tv_timer;
        TextView tv_content;
        TextView tv_huifu;
    }
}
