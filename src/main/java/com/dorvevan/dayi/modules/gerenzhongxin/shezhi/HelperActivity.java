/*
 * Shows a help screen whose content comes from a JSON asset. Its QA list fills an expandable list
 * through HelperAdapter, and its extra HTML fills a WebView added as the list footer. The asset is
 * read once in onCreate into the same list object the adapter holds, and then the adapter is
 * notified. Group clicks are handled here so that at most one group is open at a time.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.Helper;
import com.dorvevan.dayi.bean.entity.wode.HelperList;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 新手帮助
 */
public class HelperActivity extends DaYiActivity implements ExpandableListView.OnGroupClickListener, View.OnClickListener{

	/**
	 * Asset holding JSON parsed into HelperList; its QA and extra fields are used.
	 */
	private static final String EXTRA_FILE = "dayiextra.txt";
	
	private ImageView iv_return;
	private TextView tv_title;
	private ExpandableListView elv_helper;
	private WebView footerView;
	private HelperList helperList;
	private List<Helper> helpers;
	private HelperAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exlistview);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_title = (TextView) findViewById(R.id.tv_area);
		elv_helper = (ExpandableListView) findViewById(R.id.elv_content);
		
		//使用WebView显示额外信息
		footerView = new WebView(this);
		//设置padding
		footerView.setPadding(10, 20, 10, 10);
		// The footer is added before setAdapter, the order older platform versions require; false
		// keeps it from being selectable.
		elv_helper.addFooterView(footerView, null, false);
		
		
		tv_title.setText("新手帮助");
		iv_return.setOnClickListener(this);
		elv_helper.setOnGroupClickListener(this);
		
		helpers = new ArrayList<Helper>();
		adapter = new HelperAdapter(helpers, this);
		elv_helper.setAdapter(adapter);
		
		BufferedInputStream bufferedInputStream = null;
		InputStream inputStream = null;
		
		try {
			inputStream = getAssets().open(EXTRA_FILE);
			bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] bytes;
            // The buffer is sized from available() and filled by a single read; the bytes are
            // decoded with the platform default charset.
            bytes = new byte[bufferedInputStream.available()];
            bufferedInputStream.read(bytes);
            
            helperList = new Gson().fromJson(new String(bytes), HelperList.class);
            
            // helpers is the adapter's own list, so it is filled in place and notifyDataSetChanged
            // below redraws it.
            helpers.clear();
            helpers.addAll(helperList.QA);
            footerView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            footerView.getSettings().setDefaultFontSize(12);
            footerView.loadDataWithBaseURL("", helperList.extra, null, "utf-8", null);
            adapter.notifyDataSetChanged();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}finally{
			// Each stream is closed in its own try, so a failure closing one still lets the other
			// be closed.
			if (bufferedInputStream != null) {
				try {
					bufferedInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		 // 展开被选的group
        elv_helper.expandGroup(groupPosition);
        // 设置只展开一个
        int groupCount = elv_helper.getExpandableListAdapter().getGroupCount();
        // Collapses every group except the clicked one. Returning true below consumes the click,
        // so the default toggle never runs and tapping an open group keeps it open.
        for (int i = 0; i < groupCount; i++) {
            if (groupPosition != i) {// 关闭其他
            	elv_helper.collapseGroup(i);
            }
        }
        return true;
	}
	@Override
	public void onClick(View v) {
		if(v==iv_return)
		{
			finish();
		}
	}
}
