/*
 * Base search screen with an edit box, clear and return icons, a search button and a
 * pull-to-refresh expandable result list. Subclasses supply the hint, the list adapter and the
 * search itself. The typed text is trimmed and URL-encoded, then passed to doSearch when the
 * search button or the keyboard's done/enter action fires, and to doSearchNextPage when the list's
 * last item becomes visible.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class SearchActivity2 extends DaYiActivity implements TextWatcher, View.OnClickListener, PullToRefreshBase.OnLastItemVisibleListener, TextView.OnEditorActionListener {
	private EditText et_search;
	private ImageView iv_clear;
	private ImageView iv_return;
	private TextView tv_search;
	private ExpandableListView lv_search;
	
	private PullToRefreshExpandableListView refreshListView;
	private InputMethodManager imm;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quanzi_sousuo3);
		et_search = (EditText) findViewById(R.id.et_sousuo);
		iv_clear = (ImageView) findViewById(R.id.iv_clear);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_search = (TextView) findViewById(R.id.tv_search);
		// The wrapper holds the id; lv_search is the ExpandableListView inside it.
		refreshListView = (PullToRefreshExpandableListView) findViewById(R.id.lv_search);
		lv_search=refreshListView.getRefreshableView();
		refreshListView.setOnLastItemVisibleListener(this);

		iv_return.setOnClickListener(this);
		iv_clear.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		et_search.addTextChangedListener(this);

		// Both subclass hooks run inside onCreate, so any subclass state they read must be set
		// before super.onCreate is called.
		et_search.setHint(initSearchHint(et_search));

		lv_search.setAdapter(initResultList(lv_search));
		et_search.setOnEditorActionListener(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	/**
	 * Encodes with URLEncoder, so "  two words " becomes "two+words".
	 */
	public String getSearchKeyword() throws UnsupportedEncodingException{
		return URLEncoder.encode(et_search.getEditableText().toString().trim(),
				"utf-8");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The clear icon shows only while the box holds text.
		iv_clear.setVisibility(TextUtils.isEmpty(s)?View.GONE:View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	public PullToRefreshExpandableListView getRefreshListView() {
		return refreshListView;
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			this.finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_clear) {
			// Emptying the box fires onTextChanged, which hides the clear icon again.
			et_search.setText(null);
		} else if (v == tv_search) {
			try {
				// Hides the keyboard before the subclass search runs.
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				doSearch(getSearchKeyword());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onLastItemVisible() {
		try {
			// Fires each time the end of the list comes into view, so paging relies on the
			// subclass tracking its own page state.
			doSearchNextPage(getSearchKeyword());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing unless a subclass overrides it for paging.
	 */
	public void doSearchNextPage(String searchKeyword) {}

	@Override
	public final void onBackPressed() {
		// Routes back through the return icon, so both close the screen with the same fade.
		iv_return.performClick();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL covers an enter key press, and IME_ACTION_DONE covers the keyboard's done
		// button.
		if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			try {
				doSearch(getSearchKeyword());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Returning false leaves the event unconsumed, so the default editor handling still runs.
		return false;
	}

	public abstract void doSearch(String searchKeyword);

	public abstract BaseExpandableListAdapter initResultList(ExpandableListView lv);

	public abstract CharSequence initSearchHint(EditText et);

}
