/*
 * Serves as the base for search screens: it builds the search box, the clear and back icons and a
 * pull-to-refresh result list. Subclasses supply the hint, the list adapter and doSearch, and may
 * override doSearchNextPage for paging. A search starts from the search text, the keyboard's Enter
 * or Done key, or (for the next page) when the last list item becomes visible. Every path passes
 * the keyword through getSearchKeyword, which trims it and URL-encodes it as UTF-8.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 搜索界面抽象类
 *
 */
public abstract class SearchActivity extends DaYiActivity implements
        TextWatcher, View.OnClickListener, PullToRefreshBase.OnLastItemVisibleListener,
        TextView.OnEditorActionListener {

    private ImageView iv_clear;
    private ImageView iv_return;
    private TextView tv_search;
    private EditText et_search;
    private ListView lv_search;
    /**
     * The pull-to-refresh wrapper; lv_search is the list inside it, and subclasses reach the
     * wrapper through getRefreshListView.
     */
    private PullToRefreshListView refreshListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_sousuo);
        et_search = (EditText) findViewById(R.id.et_sousuo);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        tv_search = (TextView) findViewById(R.id.tv_search);
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_search);
        lv_search = refreshListView.getRefreshableView();
        refreshListView.setOnLastItemVisibleListener(this);

        iv_return.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.addTextChangedListener(this);// 添加监听的TextWatcher

        // The abstract hooks run inside onCreate, so any subclass field they use must already be
        // set before super.onCreate returns.
        et_search.setHint(initSearchHint(et_search));
        lv_search.setAdapter(initResultList(lv_search));

        et_search.setOnEditorActionListener(this);// 添加到这个类实现的接口监听上
    }

    /**
     * 初始化搜索提示
     */
    abstract public CharSequence initSearchHint(EditText et_gensoufangshi);

    /**
     * 初始化结果列表的适配器
     */
    abstract public BaseAdapter initResultList(ListView lv_gensoufangshi);

    /**
     * 执行搜索
     */
    abstract public void doSearch(String keyWord);

    /**
     * 拖动列表滑动到底部时调用
     *
     * @param searchKeyword
     */
    public void doSearchNextPage(String searchKeyword) {
    }

    /**
     * 获得搜索的关键字
     */
    public String getSearchKeyword() throws UnsupportedEncodingException {
        // Trimming comes before encoding, so "  green tea " becomes "green+tea", and a blank box
        // gives an empty string.
        String content = et_search.getEditableText().toString().trim();
        return URLEncoder.encode(content, "utf-8");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is shown only while the box contains text.
        iv_clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public PullToRefreshListView getRefreshListView() {
        return refreshListView;
    }

    @Override
    public void onClick(View v) {
        if (v == iv_return) {
            finish();
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } else if (v == iv_clear) {
            // Emptying the text fires onTextChanged, which hides the clear icon again.
            et_search.setText(null);
        } else if (v == tv_search) {
            try {
                doSearch(getSearchKeyword());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onLastItemVisible() {
        try {
            doSearchNextPage(getSearchKeyword());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the return icon, so both close the screen with the same fade.
        iv_return.performClick();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL is what a hardware Enter key reports, and IME_ACTION_DONE is the soft
        // keyboard's Done key.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            try {
                doSearch(getSearchKeyword());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Returning false lets the default editor handling run as well.
        return false;
    }
}
