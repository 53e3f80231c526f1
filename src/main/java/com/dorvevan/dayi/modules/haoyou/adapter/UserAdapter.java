/*
 * Backs a list of users, each row showing name, avatar and action buttons, in one of two modes
 * fixed at construction. With isNewFri the add button reads "同意" and a second button is shown;
 * both send the row's uid and name to the AddFriendListener, with info "0" or "1". Otherwise the
 * second button is hidden and the add button opens OnClickIntentAddFriendListener. Buttons get
 * listeners only once addFriendListener has been called, so it should be set before rows are
 * drawn. The users list is held as passed, so changes the caller makes show after
 * notifyDataSetChanged.
 */
package com.dorvevan.dayi.modules.haoyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu_HaoYou;
import com.dorvevan.dayi.modules.gerenzhongxin_third.addfriend.OnClickIntentAddFriendListener;
import com.dorvevan.dayi.modules.haoyou.interfaces.AddFriendListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class UserAdapter extends BaseAdapter {

    private Context context;
    private List<SouSuoYongHu_HaoYou> users;
    private DisplayImageOptions options;
    private AddFriendListener addFriendListener;
    /**
     * holder and item are overwritten on every getView call and hold only the last row bound, so
     * click handlers must not read them later.
     */
    private ViewHolder holder;
    private SouSuoYongHu_HaoYou item;
    private boolean isNewFri;

    public UserAdapter(Context context, List<SouSuoYongHu_HaoYou> users,
            boolean isNewFri) {
        this.context = context;
        this.users = users;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(FadeRoundDisplayer.getDefaultInstance(context))
                .build();
        this.isNewFri=isNewFri;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public SouSuoYongHu_HaoYou getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.element_friends2, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
            holder.bt_add = (Button) convertView.findViewById(R.id.bt_add);
            holder.bt_hulue = (Button) convertView.findViewById(R.id.bt_hulue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        item = getItem(position);
        holder.tv_name.setText(item.username);
        
        if(isNewFri){
            // New-request mode: "同意" sends info "0", the second button sends info "1", through the
            // same listener.
            holder.bt_add.setText("同意");
            holder.bt_hulue.setVisibility(View.VISIBLE);
            // With no listener set, the buttons keep whatever listener a recycled row left on
            // them.
            if (addFriendListener != null) {
                holder.bt_add
                        .setOnClickListener(new AddFriend(String
                                .valueOf(item.uid), item.username,
                                String.valueOf(0),addFriendListener));
                holder.bt_hulue
                        .setOnClickListener(new AddFriend(String
                                .valueOf(item.uid), item.username,
                                String.valueOf(1),addFriendListener));
            }
        }else{
            // Search mode hides the second button and ignores addFriendListener itself, using it
            // only as the condition for attaching the intent listener.
            holder.bt_hulue.setVisibility(View.GONE);
            if (addFriendListener != null) {
                holder.bt_add
                        .setOnClickListener(new OnClickIntentAddFriendListener(context, String
                                .valueOf(item.uid),145));
            }
        }

        ImageLoader.getInstance().displayImage(
                Global.Avatar_Url(context, String.valueOf(item.uid),
                        Global.IconType.Middle), holder.iv_face, options);
        return convertView;
    }

    public void addFriendListener(AddFriendListener addFriendListener) {
        this.addFriendListener = addFriendListener;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView iv_face;
        Button bt_add;
        Button bt_hulue;
    }

    /**
     * Captures one row's uid, name and info when the row is bound, so a later click reports that
     * row even after the shared holder moves to another position.
     */
    class AddFriend implements View.OnClickListener {
        private String username;
        private String id;
        private String info;
        private AddFriendListener friendListener;

        public AddFriend(String id, String username, String info,AddFriendListener friendListener) {
            this.id = id;
            this.info = info;
            this.friendListener = friendListener;
            this.username=username;
        }

        /**
         * 添加好友
         */
        @Override
        public void onClick(View v) {
            friendListener.onFriendAdding(id,username, info, v);
        }

    }

}
