package com.dorvevan.dayi.modules.xianaixin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.xianaixin.BaoMingZiLiao;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.xianaixin.CanYuHuoDongActivity2;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;

import org.apache.http.Header;

/**
 * Sign-up form. It prefills phone and real name from the user's profile and submits the sign-up
 * for the activity given in the arguments.
 */
public class BaoMingCanJiaFragment extends DaYiFragment implements View.OnClickListener {

    private Button bt_baoming;
    private TextView tv_num;
    private EditText et_name;
    private XianAiXin xianAiXin;

    /**
     * The activity id goes into the arguments so it survives fragment recreation. onClick reads it
     * back, so the fragment must be built through this factory.
     */
    public static final Fragment getInstance(int activityid) {
        Fragment fragment = new BaoMingCanJiaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activityid", activityid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_baomingcanjia, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bt_baoming = (Button) view.findViewById(R.id.bt_baoming);
        bt_baoming.setOnClickListener(this);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        et_name = (EditText) view.findViewById(R.id.et_name);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The profile request runs each time the host activity is created. The fields stay empty
        // until it answers.
        xianAiXin = new XianAiXinImpl(getActivity());
        // 个人信息
        xianAiXin.baoMingZiLiao(User.getInstance().getUserId(getActivity()),
                new ResultResponseHandlerBaoMingZiLiao(getActivity(), false));
    }

    @Override
    public void onClick(View v) {
        if (v == bt_baoming) {
            // Only the name is required. The phone text in tv_num is sent as it is, even when
            // empty.
            if (!TextUtils.isEmpty(et_name.getEditableText())) {
                xianAiXin.canJiaHuoDong(User.getInstance().getUserId(getActivity()), User
                        .getInstance().getUserName(getActivity()),
                        getArguments().getInt("activityid"), et_name.getEditableText().toString(),
                        tv_num.getText().toString(), Global.getLocalIpAddress(),
                        new ResultResponseHandler(getActivity(), false));
            } else {
                Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private final class ResultResponseHandlerBaoMingZiLiao extends
            GsonHttpResponseHandler<BaoMingZiLiao> {

        public ResultResponseHandlerBaoMingZiLiao(Context context, boolean needCache) {
            super(context, BaoMingZiLiao.class, needCache);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                String rawJsonData, BaoMingZiLiao errorResponse) {
            throwable.printStackTrace();
            DaYiFragment.showMessage(getActivity(), R.string.network_error);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                BaoMingZiLiao response, boolean fromCache) {
            if (getActivity() == null) {
                return;
            }
            // errorcode is compared as the string "0". A null errorcode counts as an error and
            // shows the server message.
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                tv_num.setText(response.tel);
                et_name.setText(response.realname);
                // Also stores the returned phone number in the local user table under the returned
                // user id.
                new UserInfoDAO(getActivity()).updatePhoneNum(String.valueOf(response.userid),
                        response.tel);
            } else {
                Toast.makeText(getActivity(), response.message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private final class ResultResponseHandler extends GsonHttpResponseHandler<Message> {

        public ResultResponseHandler(Context context, boolean needCache) {
            super(context, Message.class, needCache);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                String rawJsonData, Message errorResponse) {
            throwable.printStackTrace();
            DaYiFragment.showMessage(getActivity(), R.string.network_error);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                Message response, boolean fromCache) {
            if (getActivity() == null) {
                return;
            }
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                Toast.makeText(getActivity(), "报名成功", Toast.LENGTH_SHORT).show();
                FragmentActivity mActivity = getActivity();
                // Only when hosted by CanYuHuoDongActivity2: switch to page 1 and reload the list.
                // This relies on child fragment index 1 being the sign-up list.
                if(mActivity instanceof CanYuHuoDongActivity2){
                	((CanYuHuoDongActivity2)mActivity).turnPage(1);
                	Fragment fragment =((CanYuHuoDongActivity2)mActivity).getChildFragments()[1];
                	if(fragment instanceof BaoMingLieBiaoFragment){
                		((BaoMingLieBiaoFragment)fragment).reloadData();
                	}
                }
            } else {
                DaYiFragment.showMessage(getActivity(), response.message);
            }
        }
    }

}
