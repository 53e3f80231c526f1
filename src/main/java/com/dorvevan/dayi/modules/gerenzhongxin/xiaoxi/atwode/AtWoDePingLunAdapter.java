/*
 * Binds each list item to a row showing avatar, name, level, time, emoji-formatted comment and
 * original text, a follow toggle and up to nine thumbnails. Row views are cached in a ViewHolder
 * kept as the row's tag. The holder also records which item the row currently shows. Follow
 * requests answer later, so their callbacks compare against that record and only repaint a row
 * that still shows the same item. A click on the toggle sends a follow or unfollow request through
 * the shared WeiBo service. On success, the item's isguanzhu flag is flipped so the next click
 * sends the opposite request.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.atwode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.AtWeiBoImg;
import com.dorvevan.dayi.bean.entity.wode.AtWoDePingLunLieBiao;
import com.dorvevan.dayi.modules.kuaijiegongneng.OnThumbImageClick;
import com.dorvevan.dayi.modules.suishoupai.GuanZhuHandler;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AtWoDePingLunAdapter extends DaYiBaseAdapter<AtWoDePingLunLieBiao> {
    /**
     * Created once per adapter and shared by every follow-button listener.
     */
    private final WeiBo weiBo;
    private final DisplayImageOptions options2;
    public AtWoDePingLunAdapter(Context c, List<AtWoDePingLunLieBiao> pld) {
        super(c, pld);
        weiBo = new WeiBoImpl(c);
        // The fade-in lasts the platform's long animation time.
        BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(mContext
                .getResources().getInteger(android.R.integer.config_longAnimTime));
        // Thumbnail options: memory and disk caching, and the stub drawable for a missing URI, a
        // failure and while loading. The view is reset before loading so a recycled ImageView
        // never flashes the previous row's picture. Images are sampled down by powers of two.
        options2 = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).resetViewBeforeLoading(true)
                .showImageForEmptyUri(R.drawable.stub).showImageOnFail(R.drawable.stub)
                .showImageOnLoading(R.drawable.stub).displayer(bitmapDisplayer)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
    }

    /**
     * @param position
     *            下标索引
     * @param convertView
     *            布局View重用对象
     * @param parent
     *            父视图
     * @return 有固定布局View
     */
    @Override
    public View getFixView(final int position, View convertView, ViewGroup parent) {

        final AtWoDePingLunLieBiao pinglun = getItem(position);
        final ViewHolder holder;
        // A convertView is reused only when its tag is a ViewHolder; any other view gets a freshly
        // inflated row.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // Passing the parent with false gives the row the parent's layout params while leaving
            // it to the ListView to attach.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.gerenzhongxin_xiaoxi_at_wodepinglun_item,
                    parent,
                    false);
            holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
            holder.tv_nicheng_zhuanfaliebiao = ((TextView) convertView
                    .findViewById(R.id.tv_nicheng_zhuanfaliebiao));
            holder.tv_dengji_zhuanfaliebiao = ((TextView) convertView
                    .findViewById(R.id.tv_dengji_zhuanfaliebiao));
            holder.tv_fabushijian_zhuanfaliebiao = ((TextView) convertView
                    .findViewById(R.id.tv_fabushijian_zhuanfaliebiao));
            holder.tv_neirong_zhuanfaliebiao = ((TextView) convertView
                    .findViewById(R.id.tv_neirong_zhuanfaliebiao));
            holder.tv_focus = (TextView) convertView.findViewById(R.id.bt_more);
            holder.tv_yuanwen = (TextView) convertView.findViewById(R.id.tv_neirong_yuanwen);
            // Exactly nine thumbnail slots exist; attachments beyond the ninth get no slot of
            // their own.
            holder.imgs = new ImageView[9];
            holder.imgs[0] = (ImageView) convertView.findViewById(R.id.img0);
            holder.imgs[1] = (ImageView) convertView.findViewById(R.id.img1);
            holder.imgs[2] = (ImageView) convertView.findViewById(R.id.img2);
            holder.imgs[3] = (ImageView) convertView.findViewById(R.id.img3);
            holder.imgs[4] = (ImageView) convertView.findViewById(R.id.img4);
            holder.imgs[5] = (ImageView) convertView.findViewById(R.id.img5);
            holder.imgs[6] = (ImageView) convertView.findViewById(R.id.img6);
            holder.imgs[7] = (ImageView) convertView.findViewById(R.id.img7);
            holder.imgs[8] = (ImageView) convertView.findViewById(R.id.img8);
            convertView.setTag(holder);
        }

        // The avatar URL is built from the user id at the middle icon size.
        ImageHelper.setShowImage(Global.Avatar_Url(
                mContext,
                String.valueOf(pinglun.uid),
                Global.IconType.Middle),
                holder.iv_face);
        holder.tv_nicheng_zhuanfaliebiao.setText(pinglun.username);
        holder.tv_dengji_zhuanfaliebiao.setText(pinglun.level);
        holder.tv_fabushijian_zhuanfaliebiao.setText(pinglun.dateline);
        // formatText can throw IOException, and a null content surfaces as NullPointerException.
        // Either way the raw text is shown instead.
        try {
            holder.tv_neirong_zhuanfaliebiao.setText(Emotion.formatText(
                    mContext,
                    pinglun.content));
        } catch (IOException | NullPointerException e) {
            holder.tv_neirong_zhuanfaliebiao.setText(pinglun.content);
            e.printStackTrace();
        }
        // The original text gets the same fallback as the comment text.
        try {
            holder.tv_yuanwen.setText(Emotion.formatText(
                    mContext,
                    pinglun.feedcontent));
        } catch (IOException | NullPointerException e) {
            holder.tv_yuanwen.setText(pinglun.feedcontent);
            e.printStackTrace();
        }

        // Gender is applied to the name view after its text is set.
        Gender.insertGender2UI(holder.tv_nicheng_zhuanfaliebiao, pinglun.gender);

        // Both branches set text, colour and icon, so a recycled row never keeps the previous
        // item's follow state.
        if (pinglun.isguanzhu) {
            holder.tv_focus.setText("已关注");
            holder.tv_focus
                    .setTextColor(mContext.getResources().getColor(R.color.haoyou_n));
            holder.tv_focus
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.tv_focus.setText("关注");
            holder.tv_focus
                    .setTextColor(mContext.getResources().getColor(R.color.guanzhu));
            holder.tv_focus
                    .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.grzx_btnicon_guanzhu,
                            0,
                            0,
                            0);
        }
        // Set before the listener is attached, so a callback from any earlier click on this row
        // sees the new item and leaves the views alone.
        holder.item = pinglun;
        // A new listener is made on every bind, capturing this holder and this item.
        holder.tv_focus.setOnClickListener(new OnFocusClick(holder, pinglun));

        // The full URL list is built first, so each thumbnail's click gets the whole list plus its
        // own position.
        List<String> imgUrls = new ArrayList<String>();
        // Each item must carry an attache; a null list inside it just means no thumbnails.
        if (pinglun.attache.myArrayList != null) {
            for (int i = 0; i < pinglun.attache.myArrayList.size(); i++) {
                AtWeiBoImg aImg = pinglun.attache.myArrayList.get(i);
                String imgurl = Global.ImgUrl_WeiBo_Small(aImg.savePath + aImg.saveName);
                imgUrls.add(imgurl);
            }
        }
        // All nine slots are visited so unused ones are hidden. For example, with 3 attachments
        // slots 0 to 2 show images and open the 3-URL list at indexes 0, 1 and 2, while slots 3 to
        // 8 become GONE.
        for (int i = 0; i < holder.imgs.length; i++) {
            if (pinglun.attache.myArrayList != null && i < pinglun.attache.myArrayList.size()) {
                holder.imgs[i].setVisibility(View.VISIBLE);
                AtWeiBoImg aImg = pinglun.attache.myArrayList.get(i);
                String imgurl = Global.ImgUrl_WeiBo_Small(aImg.savePath + aImg.saveName);
                ImageLoader.getInstance().displayImage(imgurl,
                        holder.imgs[i], options2);
                holder.imgs[i].setOnClickListener(new OnThumbImageClick(imgUrls, i));
            } else {
                holder.imgs[i].setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Reads the item's isguanzhu at click time to choose between the unfollow and follow requests.
     */
    class OnFocusClick implements View.OnClickListener {
        private ViewHolder holder;
        private AtWoDePingLunLieBiao pingLunLieBiao;

        public OnFocusClick(ViewHolder holder, AtWoDePingLunLieBiao pingLunLieBiao) {
            super();
            this.holder = holder;
            this.pingLunLieBiao = pingLunLieBiao;
        }

        @Override
        public void onClick(final View v) {
            if (pingLunLieBiao.isguanzhu) {
                // Sends the current user's id and the item author's uid.
                weiBo.quXiaoGuanZhu(User.getInstance().getUserId(v.getContext()),
                        String.valueOf(pingLunLieBiao.uid),
                        new GuanZhuHandler(v.getContext()) {
                            @Override
                            public void onRequestSuccess() {
                                // If the row has since been rebound to another item, only the data
                                // flag changes, so the other item's row is not repainted.
                                if (holder.item != pingLunLieBiao) {
                                    pingLunLieBiao.isguanzhu = false;
                                    return;
                                }
                                holder.tv_focus.setText("关注");
                                holder.tv_focus
                                        .setTextColor(v.getContext().getResources()
                                                .getColor(R.color.guanzhu));
                                holder.tv_focus
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.grzx_btnicon_guanzhu,
                                                0,
                                                0,
                                                0);
                                // The flag flips only on success, so a failed request leaves the
                                // next click sending the same request again.
                                pingLunLieBiao.isguanzhu = false;
                            }
                        });
            } else {
                // Mirrors the unfollow branch: it restores the followed label and colour and
                // removes the icon.
                weiBo.guanZhu(User.getInstance().getUserId(v.getContext()),
                        String.valueOf(pingLunLieBiao.uid),
                        new GuanZhuHandler(v.getContext()) {
                            @Override
                            public void onRequestSuccess() {
                                // Same recycled-row check as the unfollow branch.
                                if (holder.item != pingLunLieBiao) {
                                    pingLunLieBiao.isguanzhu = true;
                                    return;
                                }
                                holder.tv_focus.setText("已关注");
                                holder.tv_focus
                                        .setTextColor(v.getResources().getColor(R.color.haoyou_n));
                                holder.tv_focus
                                        .setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                0,
                                                0);
                                pingLunLieBiao.isguanzhu = true;
                            }
                        });
            }
        }
    }

    /**
     * Views of one row, plus item, the entry the row was last bound to.
     */
    class ViewHolder {
        ImageView iv_face;
        TextView tv_nicheng_zhuanfaliebiao;// 昵称
        TextView tv_dengji_zhuanfaliebiao;// 等级
        TextView tv_fabushijian_zhuanfaliebiao;// 发布时间
        TextView tv_neirong_zhuanfaliebiao;// 评论内容
        TextView tv_yuanwen;
        TextView tv_focus;
        ImageView[] imgs;
        AtWoDePingLunLieBiao item;
    }

}
