/*
 * Backs a friend list whose rows show an avatar, a name and a button reflecting friendship state,
 * and which can be narrowed by a name search. addFriList stores the full list in friendList and
 * copies it into data, the list actually displayed. FriendFilter matches the search text against
 * display names in userNameMap and maps them back to friends by mobile number, then publishResults
 * replaces data. The notifyDataSetChanged override refills data from friendList whenever data is
 * empty. Filtering with non-empty text reads userNameMap, which only addFriList sets, so
 * addFriList must run first.
 */
package com.dorvevan.dayi.modules.haoyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.modules.gerenzhongxin_third.addfriend.OnClickIntentAddFriendListener;
import com.dorvevan.dayi.modules.haoyou.interfaces.AddFriendListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TongXunLuHaoYouAdapter extends BaseAdapter implements View.OnClickListener,
        Filterable {
    private Context context;
    private List<FriendInfo> data;
    /**
     * Full unfiltered list; data holds the subset currently shown, and getCount, getItem and
     * getView read only data.
     */
    private List<FriendInfo> friendList;
    private boolean isLianXiRen;
    private DisplayImageOptions options;
    private AddFriendListener addFriendListener;
    private Holder holder;
    /**
     * Keyed by mobile number with display names as values; used for row names in contact mode and
     * as the search index for FriendFilter.
     */
    private Map<String, String> userNameMap;

    public TongXunLuHaoYouAdapter(Context context, boolean isLianXiRen) {
        this.context = context;
        this.isLianXiRen = isLianXiRen;
        this.friendList = new ArrayList<FriendInfo>();
        // Both lists start empty, so the adapter shows no rows until addFriList is called.
        data = new ArrayList<FriendInfo>(friendList);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(FadeRoundDisplayer.getDefaultInstance(context))
                .build();
    }

    /**
     * Replaces the list and resets the display to every entry, but does not notify the view
     * itself, so the caller must call notifyDataSetChanged afterwards.
     */
    public void addFriList(List<FriendInfo> friendList,
            Map<String, String> userNameMap) {
        this.friendList = friendList;
        // A separate copy, so publishResults can replace data without changing friendList.
        data = new ArrayList<FriendInfo>(friendList);
        this.userNameMap = userNameMap;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FriendInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.element_tongxunluhaoyou, parent, false);
            holder = new Holder();
            holder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);

            holder.bt_add = (Button) convertView.findViewById(R.id.bt_add);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        FriendInfo friendInfo = getItem(position);
        holder.bt_add.setTag(position);

        // isfriend 0 shows "已添加" and 2 shows "待验证", both with no click action; 1 shows "添加好友" and
        // opens OnClickIntentAddFriendListener with the uid and 145. Any other value leaves the
        // text and listener the recycled row already had.
        switch (friendInfo.isfriend) {
        case 0:
            holder.bt_add.setText("已添加");
            // Clearing is needed because a recycled button may still carry the add listener set
            // for an earlier row in case 1.
            holder.bt_add.setOnClickListener(null);
            break;
        case 1:
            holder.bt_add.setText("添加好友");
            holder.bt_add
                    .setOnClickListener(new OnClickIntentAddFriendListener(context, String
                            .valueOf(friendInfo.uid),145));
            break;
        case 2:
            holder.bt_add.setText("待验证");
            holder.bt_add.setOnClickListener(null);
            break;
        }

        // In contact mode the name comes from userNameMap by mobile; a mobile with no entry gives
        // null, which the TextView shows as empty.
        if (isLianXiRen && userNameMap != null) {
            holder.tv_name.setText(userNameMap.get(friendInfo.mobile));
        } else {
            holder.tv_name.setText(friendInfo.username);
        }

        ImageLoader.getInstance().displayImage(
                Global.Avatar_Url(context, String.valueOf(friendInfo.uid),
                        Global.IconType.Middle), holder.iv_face, options);
        return convertView;
    }

    public void addFriendListener(AddFriendListener addFriendListener) {
        this.addFriendListener = addFriendListener;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        FriendInfo friendInfo = friendList.get(position);
        addFriendListener.onFriendAdding(String.valueOf(friendInfo.uid),
                friendInfo.username, "", v);
    }

    @Override
    public Filter getFilter() {
        return new FriendFilter();
    }

    class FriendFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults filterResults = new FilterResults();
            // Empty or null text returns the whole friendList, restoring the unfiltered view.
            if (!TextUtils.isEmpty(prefix)) {
                List<FriendInfo> friendInfos = new ArrayList<FriendInfo>();
                // For each map entry whose name contains the text, every friend with that mobile
                // is added. For example, with {"m1": "Li Lei"} and text "Lei", friends whose
                // mobile is "m1" are returned, in map iteration order.
                for (Map.Entry<String, String> userName : userNameMap.entrySet()) {
                    if (userName.getValue().contains(prefix)) {
                        for (FriendInfo friendInfo : friendList) {
                            if (TextUtils.equals(friendInfo.mobile,
                                    userName.getKey())) {
                                friendInfos.add(friendInfo);
                            }
                        }
                    }
                }
                filterResults.count = friendInfos.size();
                filterResults.values = friendInfos;
            } else {
                filterResults.count = friendList.size();
                filterResults.values = friendList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // Rebuilds data from the results, keeping only FriendInfo items, so results from both
            // branches of performFiltering are handled alike.
            data = new ArrayList<FriendInfo>(results.count);
            if (results.values instanceof List) {
                @SuppressWarnings("unchecked")
                List<Object> val = (List<Object>) results.values;
                for (Object object : val) {
                    if (object instanceof FriendInfo) {
                        data.add((FriendInfo) object);
                    }
                }
            }
            // No matches invalidates the list; calling the override below instead would refill
            // data with every friend and hide the empty result.
            if (data.isEmpty()) {
                notifyDataSetInvalidated();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Any caller that notifies while data is empty, such as right after addFriList with an
        // empty list, falls back to a fresh copy of friendList.
        if (data.isEmpty()) {
            data = new ArrayList<FriendInfo>(friendList);
        }
        super.notifyDataSetChanged();
    }

    class Holder {
        TextView tv_name;
        ImageView iv_face;
        Button bt_add;
    }
}
