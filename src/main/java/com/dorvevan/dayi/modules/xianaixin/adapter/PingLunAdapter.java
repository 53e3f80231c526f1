package com.dorvevan.dayi.modules.xianaixin.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.xianaixin.PingLunList;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Adapter for comment rows: avatar, user name, level, star rating, time, comment text, and a reply
 * button that forwards to an optional listener.
 */
public class PingLunAdapter extends DaYiBaseAdapter<PingLunList> {

    private DisplayImageOptions options;
    private OnHuiFuClickListener huiFuClickListener;

    public interface OnHuiFuClickListener {
        public void onHuiFuClick(View v, PingLunList item);
    }

    public PingLunAdapter(Context context, List<PingLunList> list) {
        super(context, list);

        // One shared placeholder covers empty URI, failure and loading. Resetting before load
        // stops a recycled row from briefly showing the previous user's avatar.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .displayer(FadeRoundDisplayer.getDefaultInstance(context))
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageForEmptyUri(R.drawable.avatar_white)
                .showImageOnFail(R.drawable.avatar_white)
                .showImageOnLoading(R.drawable.avatar_white).build();

    }

    class ViewHolder {
        ImageView iv_touxiang;
        TextView tv_username, tv_level, tv_timer, tv_content, tv_huifu;
        RatingBar rBar;
    }

    public void setHuiFuClickListener(OnHuiFuClickListener huiFuClickListener) {
        this.huiFuClickListener = huiFuClickListener;
    }

    @Override
    public View getFixView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The tag is type-checked so a recycled view without a ViewHolder tag is inflated fresh
        // instead of failing the cast.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_xianaixin_pinglun, parent, false);
            holder = new ViewHolder();
            holder.iv_touxiang = (ImageView) convertView.findViewById(R.id.iv_touxiang);
            holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
            holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            holder.tv_timer = (TextView) convertView.findViewById(R.id.tv_timer);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_huifu = (TextView) convertView.findViewById(R.id.tv_huifu);
            holder.rBar = (RatingBar) convertView.findViewById(R.id.rBar);
            convertView.setTag(holder);
        }

        PingLunList item = getItem(position);
        ImageLoader.getInstance().displayImage(
                Global.Avatar_Url(mContext, String.valueOf(item.commentuid),
                        Global.IconType.Small), holder.iv_touxiang, options);
        Gender.insertGender2UI(holder.tv_username, item.sex);
        holder.tv_username.setText(item.username);
        holder.tv_level.setText(item.level);

        holder.rBar.setRating(item.point);
        holder.tv_timer.setText(TimeFormatter.getDateLine(item.dateline));
        // 支持<br/>标签换行
        holder.tv_content.setText(Html.fromHtml(item.commentdetail));

        // Click listeners are created on every bind so they carry this row's item and not the item
        // the recycled view showed before.
        holder.iv_touxiang.setOnClickListener(new OnToThirldClickListener(mContext, String
                .valueOf(item.Commenticon)));
        // The listener is captured at bind time. Calling setHuiFuClickListener later only affects
        // rows bound after that call.
        holder.tv_huifu.setOnClickListener(new OnHuiFuClickListenerImpl(huiFuClickListener, item));
        return convertView;
    }

    /**
     * Forwards a reply click with the row's item. If the listener is null, the click does nothing.
     */
    class OnHuiFuClickListenerImpl implements View.OnClickListener {
        private PingLunList item;
        private OnHuiFuClickListener huiFuClickListener;

        public OnHuiFuClickListenerImpl(OnHuiFuClickListener huiFuClickListener, PingLunList item) {
            this.huiFuClickListener = huiFuClickListener;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (huiFuClickListener != null) {
                huiFuClickListener.onHuiFuClick(v, item);
            }
        }
    }

}
