/*
 * Shows a block of HTML text in a dialog-themed window: the constructor keeps the content,
 * onCreate inflates the layout, sets the web view's layout algorithm and loads the content through
 * Helpers.setWebView, and the cancel button dismisses the dialog.
 */
package com.dorvevan.dayi.modules.chichaqu.utils;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorvevan.dayi.R;

/**
 * 显示详情内容的dialog
 *
 */
public class DialogDetailsView extends Dialog implements View.OnClickListener {

    private final String content;
    private WebView wv_content;
    private View btCancel;

    public DialogDetailsView(Context context, String content) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view);
        wv_content = (WebView) findViewById(R.id.wv_content);
        setWebView(wv_content);
        btCancel = (View) findViewById(R.id.btCancel);
        // The content is treated as HTML markup rather than a URL; Helpers prepends line-height
        // and image-width styling before loading it.
        Helpers.setWebView(wv_content, content);
        btCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @TargetApi(19)
    public void setWebView(WebView webView) {
        WebSettings wSet = webView.getSettings();
        // Text autosizing exists only from API 19, so older systems fall back to single-column
        // layout; @TargetApi lets the newer constant compile while this runtime check picks the
        // branch.
        if (Build.VERSION.SDK_INT >= 19) {

            wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
    }
}
