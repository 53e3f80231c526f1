/*
 * Feeds a ListView with captured request messages, one row per message showing its start time and
 * URL, with the URL grey for a 200 code and red otherwise. Rows reuse inflated views through a
 * ViewHolder kept in the view tag. The list is held by reference, so setDataList must run before
 * the ListView asks for a count, and later edits to that list show up after the next
 * notifyDataSetChanged.
 */
package com.torvomex.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvomex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DebugListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<DebugMessage> list;
    private Context context;

    public DebugListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null, so callers look items up by position in the list they passed in, as the
        // list screen does.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is no recyclable row: inflate the layout and cache both
        // TextViews in a new holder; otherwise reuse the holder stored in the tag.
        if(view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.debug_message_item, null);
            holder.setTime((TextView) view
                    .findViewById(R.id.debug_item_time));
            holder.setRequest((TextView) view
                    .findViewById(R.id.debug_item_request));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        DebugMessage debugMessage = list.get(i);
        // startTime is taken as epoch milliseconds. The pattern puts the milliseconds right after
        // the seconds, so 12:30:05 plus 42 ms prints as 12:30:05042.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssSSS");
        String time = formatter.format(new Date(debugMessage.startTime));
        holder.getTime().setText("开始时间: "+time);
        holder.getRequest().setText(debugMessage.requestUrl);
        if(debugMessage.messageCode == 200) {
            holder.getRequest().setTextColor(ContextCompat.getColor(context, R.color.color_757575));
        }else {
            holder.getRequest().setTextColor(ContextCompat.getColor(context, R.color.color_FF2D55));
        }
        return view;
    }

    /**
     * 设置列表数据
     * @param list
     */
    public void setDataList(List<DebugMessage> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    class ViewHolder {
        private TextView time;
        private TextView request;

        public ViewHolder() {

        }

        public TextView getTime() {
            return time;
        }

        public void setTime(TextView time) {
            this.time = time;
        }

        public TextView getRequest() {
            return request;
        }

        public void setRequest(TextView request) {
            this.request = request;
        }
    }
}
