/*
 * Static helpers for the tea-shop screens: styling text views and rating bars, loading HTML into
 * web views, building spinner progress dialogs, and rewriting HTML so that images outside
 * paragraphs get their own p element. The methods share no state and can be called in any order.
 */
package com.dorvevan.dayi.modules.chichaqu.utils;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

public class Helpers {
	// 设置删除线
	public static void setTextViewLine(TextView textView) {
		// Strike-through is combined with dither and anti-alias, and this call replaces whatever
		// paint flags the view already had.
		textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰

	}

	@TargetApi(19)
	public static void setWebView(WebView webView, String url) {
		if (Build.VERSION.SDK_INT >= 19) {
			webView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		} else {
			webView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}
		// The second argument is HTML, not a URL: a style block with doubled line height and
		// images capped at the view width is prepended, and the null MIME type makes the web view
		// treat it as HTML.
		webView.loadDataWithBaseURL(
				"",
				"<style type='text/css'>body{line-height:200%}img{max-width: 100%}}</style>"
						+ url, null, "utf-8", null);
	}

	/**
	 * The dialog is already showing when it is returned, so the caller must dismiss it. cancelable
	 * sets whether back can cancel it.
	 */
	public static ProgressDialog createDialog(Context context, String info,
			boolean cancelable) {
		ProgressDialog mDialog = new ProgressDialog(context);
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialog.setMessage(info);
		mDialog.setCancelable(cancelable);
		mDialog.show();
		return mDialog;
	}

	/**
	 * 创建带圈圈的进度条
	 */
	public static ProgressDialog createDialog(Context context, String info) {
		// Defaults to cancelable, so the back key can close the spinner.
		return createDialog(context, info, true);
	}

	public static String formatHtml(String sourse) {

		Document document = Jsoup.parse(sourse);
		Elements elements = document.select("img");
		// Wraps each img whose parent is not a p in a new p, skipping images whose src starts with
		// the fixed expression-image path so those stay inline; e.g. <div><img src='a.jpg'></div>
		// becomes <div><p><img src='a.jpg'></p></div>.
		for (Element element : elements) {
			if (!"p".equalsIgnoreCase(element.parent().tagName())) {
				if (!element
						.attr("src")
						.startsWith(
								"http://www.tea-shop.example/sns/addons/theme/stv1/_static/image/expression/miniblog/")) {

					Element _element = new Element(Tag.valueOf("p"), "");
					_element.append(element.toString());
					element.replaceWith(_element);
				}
			}

		}
		return document.html();

	}
	public static String textToUTF_8(String s){
		String encoded;
		try {
			// If the charset lookup fails, the result is an empty string rather than null.
			encoded = URLEncoder.encode(s, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			encoded="";
		}
		return encoded;
	}
	public static void setScorce(RatingBar ratingBar,float scorce){
		ratingBar.setRating(scorce);
	}

}
