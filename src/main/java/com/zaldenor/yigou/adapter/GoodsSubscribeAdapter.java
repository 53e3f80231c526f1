/*
 * Pages through a list of subscription-product images, building each page from a layout whose
 * name, price and package texts come from values stored under SPUtils keys, so every page shows
 * the same product text. The image comes from a local cache file named after the URL's last path
 * segment when that file decodes, and otherwise from the URL through Glide. setImgs does not
 * notify the pager, so callers must call notifyDataSetChanged afterwards, and getItemPosition then
 * makes every page rebuild.
 */
package com.zaldenor.yigou.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalsanor.withbiz.bean.AttachInfo;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.GoodSubscribeDetail;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.SPUtils;

import java.io.File;
import java.util.List;

public class GoodsSubscribeAdapter extends PagerAdapter {

    private List<AttachInfo> imgs;
    boolean haveSubscribeStatusQualification = false;
    boolean rushStarted = false;
    String endTime;
    GoodSubscribeDetail subscribeDetail;
    /**
     * Static, so it holds the most recently built page 0 across every instance of this adapter.
     */
    public static View firstView;

    /**
     * Holds the bitmap decoded for the most recently built page that had a cache file; it is null
     * if that decode failed.
     */
    public Bitmap bitmap = null;

    Activity mContext;

    public GoodsSubscribeAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so instantiateItem is not asked to read imgs in
        // that case.
        if (imgs != null && imgs.size() > 0)
            return imgs.size();
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged,
        // so new SPUtils values and images show up.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.goods_layout_4_subscribe, null);
        ImageView iv_goods_subscribe = view.findViewById(R.id.iv_goods_subscribe);
        TextView tv_subscribe_good_name = view.findViewById(R.id.tv_subscribe_good_name);
        TextView tv_subscribe_good_price = view.findViewById(R.id.tv_subscribe_good_price);
        TextView tv_subscribe_good_label = view.findViewById(R.id.tv_subscribe_good_label);

        LinearLayout ll_show_tips = view.findViewById(R.id.ll_show_tips);

        String goodsName = SPUtils.getString(mContext, "goodsName", "");
        String goodsPrice = SPUtils.getString(mContext, "goodsPrice", "");
        String coinValue = SPUtils.getString(mContext, "coinValue", "");
        String goodsPackage = SPUtils.getString(mContext, "goodsPackage", "");
        tv_subscribe_good_name.setText(goodsName);
        // Without a coin value the text is the price plus 元, or 免费 when the price is also empty;
        // with one, for example coinValue 10 and price 5, it reads 10受益券+5元.
        String tempText = coinValue;
        if (TextUtils.isEmpty(tempText)) {
            if (!TextUtils.isEmpty(goodsPrice)) {
                tempText = goodsPrice + "元";
            } else {
                tempText = "免费";
            }
        } else {
            tempText += "受益券+" + goodsPrice + "元";
        }
        tv_subscribe_good_price.setText(tempText);
        if (!TextUtils.isEmpty(goodsPackage)) {
            tv_subscribe_good_label.setVisibility(View.VISIBLE);
            tv_subscribe_good_label.setText(goodsPackage);
        } else {
            tv_subscribe_good_label.setVisibility(View.GONE);
        }

        // Page 0 stores its view in firstView. Only the other pages hide the
        // tips row.
        if (position == 0) {
            firstView = view;
        } else {
            ll_show_tips.setVisibility(View.GONE);
        }

        String url = imgs.get(position) != null ? imgs.get(position).url : "";
        String TEMP_PATH = mContext.getFilesDir().getParent()
                + "/cache/image_catch/good_subscribe_pic";
        // The cache filename is everything after the last slash, so a URL ending in /pics/a.jpg
        // maps to good_subscribe_pic/a.jpg; a URL with no slash uses the whole string, since
        // lastIndexOf gives -1 and the substring starts at 0.
        String saveFile = TEMP_PATH
                + "/" + url.substring(url.lastIndexOf("/") + 1);
        File file = new File(saveFile);
        if(file.exists()){
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // RGB_565 stores two bytes per pixel and drops alpha, lowering the memory the
                // decoded cache image needs.
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                bitmap = BitmapFactory.decodeFile(saveFile, opts);

                // decodeFile returns null for a file it cannot decode, so that case falls back to
                // the network load, just like the exceptions below.
                if (bitmap != null) {
                    iv_goods_subscribe.setImageBitmap(bitmap);
                } else {
                    GlideApp.with(mContext)
                            .load(url)
                            .placeholder(R.mipmap.default_banner)
                            .error(R.mipmap.default_banner)
                            .into(iv_goods_subscribe);
                }
            } catch (OutOfMemoryError e) {
                // OutOfMemoryError is an Error rather than an Exception, so it needs its own catch
                // to reach the Glide fallback.
                e.printStackTrace();
                GlideApp.with(mContext)
                        .load(url)
                        .placeholder(R.mipmap.default_banner)
                        .error(R.mipmap.default_banner)
                        .into(iv_goods_subscribe);
            } catch (Exception e) {
                e.printStackTrace();
                GlideApp.with(mContext)
                        .load(url)
                        .placeholder(R.mipmap.default_banner)
                        .error(R.mipmap.default_banner)
                        .into(iv_goods_subscribe);
            }
        }else{
            GlideApp.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.default_banner)
                    .error(R.mipmap.default_banner)
                    .into(iv_goods_subscribe);
        }


        // addView throws if the
        // view already has a parent.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view is both added and returned so isViewFromObject can match it by identity and
        // destroyItem can remove it.
        container.addView(view);
        return view;
    }

    public void setImgs(List<AttachInfo> imgs) {
        this.imgs = imgs;
    }

    public void setSubscribeStatusQualification(boolean haveSubscribeStatusQualification, GoodSubscribeDetail subscribeDetail) {
        this.haveSubscribeStatusQualification = haveSubscribeStatusQualification;
        this.subscribeDetail = subscribeDetail;
    }

    public void setData(boolean haveSubscribeStatusQualification, boolean rushStarted, String endTime, GoodSubscribeDetail subscribeDetail) {
        this.haveSubscribeStatusQualification = haveSubscribeStatusQualification;
        this.rushStarted = rushStarted;
        this.endTime = endTime;
        this.subscribeDetail = subscribeDetail;
    }

    private OnItemClickListener listener;

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
