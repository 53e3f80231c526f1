/*
 * Shows a fixed screen whose back button closes it, and reports how long the screen was open as a
 * timed analytics event. The start time is taken in onCreate and read again in onDestroy.
 */
package com.dorvevan.dayi.modules.chahui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 茶会
 */
public class Activity_ChaHui extends DaYiActivity implements View.OnClickListener {

    private ImageView iv_return;
    long umengStartTime;

    private ImageView chahui1;
    private ImageView chahui2;
    private int sourceWidth;
    private int sourceHeight;
    private int newHeight;
    private double scale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chahui);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        iv_return.setOnClickListener(this);
        // Wall-clock start of the visit, read in onDestroy to work out how long the screen stayed
        // open.
        umengStartTime=System.currentTimeMillis();
    }

    @Override
    public void onClick(View v) {
        if (v == iv_return) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        long umengEndTime=System.currentTimeMillis();
        // Milliseconds are cut down to whole seconds, so 65400 ms becomes 65 and a visit shorter
        // than one second counts as 0.
        int time=(int)((umengEndTime-umengStartTime)/1000);
        Map<String,String>map=new HashMap<String, String>();
        map.put("time",String.valueOf(time));
        // The same seconds count is sent twice: as the "time" string attribute and as the event's
        // numeric value.
        MobclickAgent.onEventValue(this, "times_chahui",map,time);
    };
    
}
