/*
 * Lists captured request messages newest-first and opens the detail screen for a tapped row. Each
 * onResume rebuilds the list from the application-wide message queue, so entries recorded while
 * the screen was hidden appear on return. The adapter and the click handler share the same list
 * instance, so a position in the ListView matches the index used to pick the message.
 */
package com.torvomex.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvomex.R;
import com.torvomex.base.CommonApplicationLike;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DebugMessageListActivity extends Activity {
    private ListView messageListView;
    private ImageView user_top_view_back;  //返回按钮
    private TextView title;  //标题
    private List<DebugMessage> list = new ArrayList<>();
    private DebugListAdapter debugAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_message_list);
        initView();
    }

    private void initView() {
        title = findViewById(R.id.title_layout_title_tv);
        user_top_view_back = findViewById(R.id.title_layout_back_img);
        title.setText("协议log");
        user_top_view_back.setOnClickListener(v -> this.finish());

        messageListView = findViewById(R.id.debugMessageList);
        debugAdapter = new DebugListAdapter(this);
        debugAdapter.setDataList(list);
        messageListView.setAdapter(debugAdapter);
        messageListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(DebugMessageListActivity.this,DebugDetailActivity.class);
            // DebugMessage is Serializable, which lets it travel as the extra the detail screen
            // reads under this key.
            intent.putExtra("debugMessage",list.get(position));
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared in place rather than replaced, which keeps the instance that the adapter and the
        // click listener hold; a missing or empty queue leaves the list empty.
        list.clear();
        if(CommonApplicationLike.messageList != null) {
            if(CommonApplicationLike.messageList.queue != null && CommonApplicationLike.messageList.queue.size()>0) {
                Iterator<DebugMessage> iterator = CommonApplicationLike.messageList.queue.iterator();
                while (iterator.hasNext()) {
                    DebugMessage debugMessage = iterator.next();
                    list.add(debugMessage);
                }
            }
        }
        //反转list
        Collections.reverse(list);
        debugAdapter.setDataList(list);
    }
}
