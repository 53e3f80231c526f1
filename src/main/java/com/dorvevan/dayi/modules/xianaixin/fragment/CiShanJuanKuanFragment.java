/*
 * Shows one charity fund and lets the user donate points to it. A fund request fills the title,
 * description, total points, the user's own points and an image pager. The first record of the
 * reply drives the screen: its uidcredits limits the donation, its foundationid goes into the
 * donation request, and its image list backs the pager. The fragment handles clicks on both views
 * and on the confirm dialog, and it also receives the image load events of each pager page through
 * getParentFragment. After a successful donation the record screen is opened for a result, and
 * RESULT_OK on request code 144 reloads the fund.
 */
package com.dorvevan.dayi.modules.xianaixin.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.xianaixin.CiShanJuanKuan;
import com.dorvevan.dayi.bean.entity.xianaixin.Imageurl;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.xianaixin.CiShanJuanKuanJiLuActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class CiShanJuanKuanFragment extends DaYiFragment implements View.OnClickListener, DialogInterface.OnClickListener, ImageLoadingListener {

    private ViewPager viewPager;
    private TextView  tv_juanzhu;
    private TextView  tv_description;
    private TextView  tv_title;
    private TextView  tv_jifen;
    private TextView  tv_yiyoujifen;
    private EditText  et_juanzhujifen;
    private XianAiXin xianAiXin;
    private Button    bt_juankuanjilu;

    /**
     * Image entries of the first fund record. They are replaced on each successful fund load and
     * read by the pager adapter for both its page count and its URLs.
     */
    private List<Imageurl>        imagelists;
    private FragmentPagerAdapter  fpa;
    /**
     * Last fund reply received, stored even when its errorcode is not 0. The donate checks and the
     * dialog callback read list.get(0) from it.
     */
    private CiShanJuanKuan ciShanJuanKuan;

    public CiShanJuanKuanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_xianaixin_cishanjuankuan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tv_juanzhu = (TextView) view.findViewById(R.id.tv_juanzhu);
        tv_juanzhu.setOnClickListener(this);
        tv_description = (TextView) view.findViewById(R.id.tv_description);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);
        tv_yiyoujifen = (TextView) view.findViewById(R.id.tv_yiyoujifen);
        et_juanzhujifen = (EditText) view.findViewById(R.id.et_juanzhujifen);
        bt_juankuanjilu = (Button) view.findViewById(R.id.btn_juankuanjilu);
        bt_juankuanjilu.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fund request is sent here, but its reply only attaches fpa to the pager in
        // ResultResponseHandler.onSuccess. Until then nothing asks the adapter for a count.
        xianAiXin = new XianAiXinImpl(getActivity());
        xianAiXin.ciShanJuanKuan(User.getInstance().getUserId(getActivity()), new ResultResponseHandler(getActivity(), false));
        // Each page is a new ImageFragment holding one URL. getCount reads imagelists, so that
        // list must be assigned before the adapter is set on the pager.
        fpa = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return imagelists.size();
            }

            @Override
            public Fragment getItem(int position) {
                return new ImageFragment(imagelists.get(position).imageurl);
            }
        };
    }

    @Override
    public void onClick(View v) {
        if (v == tv_juanzhu) {
            // Empty input or zero is rejected before any other check. For example "0" shows the
            // toast, while "300" goes on to the checks below.
            if (TextUtils.isEmpty(et_juanzhujifen.getEditableText()) || Integer.parseInt(et_juanzhujifen.getEditableText().toString()) ==
                    0) {
                Toast.makeText(getActivity(), "请输入大于0积分再确定", Toast.LENGTH_SHORT).show();
            } else {
                // Without a loaded fund record there is neither a balance to compare against nor a
                // foundation id to send, so a network error is shown instead.
                if (ciShanJuanKuan == null || ciShanJuanKuan.list == null || ciShanJuanKuan.list.isEmpty()) {
                    showMessage(getActivity(), R.string.network_error);
                } else if (ciShanJuanKuan.list.get(0).uidcredits < Integer.parseInt(et_juanzhujifen
                                                                                     .getEditableText().toString())) {
                    // Reached when the entry is above uidcredits of the first record. With 200
                    // points, entering 300 lands here, while 200 goes on to the dialog.
                    Toast.makeText(getActivity(), "捐助积分大于已有积分，请重新输入", Toast.LENGTH_SHORT).show();
                } else {
                    // The positive button calls this fragment's onClick(DialogInterface, int),
                    // which sends the donation. The negative button has no listener and only
                    // dismisses.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("确认捐助");
                    builder.setMessage("是否确认本次捐助？");
                    builder.setPositiveButton("确定", this);
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                }
            }
        } else if (v == bt_juankuanjilu) {//捐助记录

            // Opens the donation record screen without waiting for a result, unlike the launch
            // after a successful donation.
            Intent intent = new Intent(getActivity(), CiShanJuanKuanJiLuActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Handles the donation reply, parsed into a Message whose errorcode "0" means success.
     */
    private final class ResultResponseHandlerJuanZhu extends GsonHttpResponseHandler<Message> {

        public ResultResponseHandlerJuanZhu(Context context, boolean needCache) {
            super(context, Message.class, needCache);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String
                rawJsonData, Message errorResponse) {
            throwable.printStackTrace();
            showMessage(getActivity(), R.string.network_error);
            // On failure the fund is requested again and a new adapter replaces fpa. It is this
            // replacement that the next successful fund load sets on the pager.
            xianAiXin.ciShanJuanKuan(User.getInstance().getUserId(getActivity()), new ResultResponseHandler(getActivity(), false));
            fpa = new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public int getCount() {
                    return imagelists.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return new ImageFragment(imagelists.get(position).imageurl);
                }
            };
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message
                response, boolean fromCache) {
            // The reply may arrive after the fragment is detached, when getActivity() is null;
            // nothing is shown in that case.
            if (getActivity() == null) {
                return;
            }
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                showMessage(getActivity(), "捐助成功");
                Intent intent = new Intent(getActivity(), CiShanJuanKuanJiLuActivity.class);

                // Request code 144 ties this launch to onActivityResult, which reloads the fund so
                // the shown balance follows the donation when the record screen returns RESULT_OK.
                startActivityForResult(intent, 144);
            } else {
                showMessage(getActivity(), response.message);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button has this listener, so the check just passes over any other
        // button value.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // Sends the user id, the user name twice, the first record's foundationid, the entered
            // points, the stored phone number (or "" when it is null or empty) and the local IP
            // address. The reply goes to ResultResponseHandlerJuanZhu.
            xianAiXin.juanKuan(User.getInstance().getUserId(getActivity()), User.getInstance()
                                       .getUserName(getActivity()), User.getInstance().getUserName(getActivity()),
                               ciShanJuanKuan.list
                                       .get(0).foundationid, Integer.parseInt(et_juanzhujifen.getText().toString()),
                               TextUtils.isEmpty(new UserInfoDAO(getActivity()).queryUserPhoneNum(User.getInstance().getUserId
                                       (getActivity()))) ? "" : new UserInfoDAO(getActivity())
                                       .queryUserPhoneNum(User.getInstance().getUserId
                                               (getActivity())), Global.getLocalIpAddress(), "",
                               new ResultResponseHandlerJuanZhu(getActivity(), false));
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A measure spec of 0 is UNSPECIFIED, which gives the pager's natural height to compare
        // with the bitmap height scaled to the screen density.
        viewPager.measure(0, 0);
        // The pager only grows. For example, a measured 300 px against a 480 px scaled bitmap sets
        // the height to 480, while a 200 px bitmap leaves it as it is. Each loaded page can raise
        // the height further.
        if (viewPager.getMeasuredHeight() < loadedImage.getScaledHeight(getResources()
                                                                                .getDisplayMetrics())) {
            // The cast requires the pager's parent in the inflated layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            params.height = loadedImage.getScaledHeight(getResources().getDisplayMetrics());
            viewPager.setLayoutParams(params);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    /**
     * Handles the fund reply. On errorcode "0", the first list entry fills every text view and the
     * image list.
     */
    private final class ResultResponseHandler extends GsonHttpResponseHandler<CiShanJuanKuan> {

        public ResultResponseHandler(Context context, boolean needCache) {
            super(context, com.dorvevan.dayi.bean.entity.xianaixin.CiShanJuanKuan.class, needCache);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String
                rawJsonData, CiShanJuanKuan errorResponse) {
            throwable.printStackTrace();
            showMessage(getActivity(), R.string.network_error);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                              CiShanJuanKuan response, boolean fromCache) {
            // Stored before the errorcode check; onClick guards on its list being null or empty
            // before reading it.
            ciShanJuanKuan = response;
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                tv_description.setText("  " + response.list.get(0).detail);
                tv_title.setText(response.list.get(0).foundationname);
                tv_jifen.setText(String.valueOf(response.list.get(0).totalcredits));
                // The balance line shows uidcredits together with the fixed rate text of 500
                // points to one yuan.
                tv_yiyoujifen.setText("注：您当前拥有积分" +
                                              String.valueOf(response.list.get(0).uidcredits) + "积分，捐助500积分=1元");

                // A fresh list is built on each success, so earlier images do not carry over.
                // Setting fpa again makes the pager read the new count and URLs.
                imagelists = new ArrayList<Imageurl>();
                imagelists.clear();
                imagelists.addAll(response.list.get(0).list);
                viewPager.setAdapter(fpa);
            } else {
                showMessage(getActivity(), response.message);
            }
        }
    }

    /**
     * One pager page showing a single image URL, kept in its arguments so that a page the system
     * re-creates through the empty constructor shows it again. Load events go to the enclosing
     * fragment.
     */
    public static final class ImageFragment extends Fragment {

        private ImageView iv;
        /**
         * Built in the empty constructor, so every page gets the same options: memory and disk
         * caching, a view reset before loading, a fade-in, and power-of-2 downsampling.
         */
        private final DisplayImageOptions options;

        /**
         * Calls the empty constructor first so the options are built on both paths. It then stores
         * the URL under "imageurl", the key onActivityCreated reads back.
         */
        public ImageFragment(String imageurl) {
            this();
            Bundle args = new Bundle();
            args.putString("imageurl", imageurl);
            setArguments(args);
        }

        public ImageFragment() {
            // A framework value, so the system resources give it before this fragment is attached
            int duration = Resources.getSystem().getInteger(android.R.integer.config_longAnimTime);
            options =
                    new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).displayer(new
                                                                                                                                            FadeInBitmapDisplayer(
                            duration)).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
                savedInstanceState) {
            iv = new ImageView(getActivity());
            return iv;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            iv.setAdjustViewBounds(true);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The view's existing layout params are set to MATCH_PARENT both ways so the
            // centre-cropped image fills the page.
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            iv.setLayoutParams(params);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Load callbacks go to the parent fragment cast to ImageLoadingListener. This page
            // must therefore be nested under a fragment implementing it, here
            // CiShanJuanKuanFragment, whose onLoadingComplete resizes the pager.
            ImageLoader.getInstance().displayImage(getArguments().getString("imageurl"), iv, options,
                                                   (ImageLoadingListener) getParentFragment());
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the launch made after a donation reloads the fund; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 144:
                    xianAiXin.ciShanJuanKuan(User.getInstance().getUserId(getActivity()), new
                            ResultResponseHandler(getActivity(), false));
                    break;
            }
        }
    }
}
