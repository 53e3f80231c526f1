/*
 * Static text and UI helpers for the post screens. They turn emotion image spans back into
 * bracketed names, attach an emotion image to the end of a text, show toasts and a fade
 * transition, and pick a post's cover image URL.
 */
package com.dorvevan.dayi.modules.weibo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.weibo.TuPian;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 文本工具类
 */
public class TextHelper {
	/**
	 * 格式化显示edittext所有的文本，包括表情的实现
	 * @param text
	 * @return
	 */
	public static String getEditTextInfo(CharSequence text) {
		// Rebuilds plain text one character at a time; text must be a SpannableStringBuilder,
		// since each one-character slice is cast to one and the whole text is cast to Spannable.
		StringBuilder sb = new StringBuilder();
		//遍历内容中的所有字符，把表情图片还原为[表情名]文字
		for (int j = 0; j < text.length(); j++) {
			CharSequence subSequence = text.subSequence(j, j + 1);
			// Each slice carries only the spans covering that character, so a non-empty result
			// means the character lies inside an image span.
			ImageSpan[] spans = ((SpannableStringBuilder) subSequence).getSpans(0, text.length(), ImageSpan.class);
			if (spans.length == 0) { // 该字符不是imagespan类型
				sb.append(subSequence);
			} else {
				//如果不是普通文字，就只判断是否为表情文字就可以了
				for(Emotion emotion_faces:Emotion.getEmotions()){
					// Matches on the span's source string, which addImageTextView sets to the
					// emotion name.
					if(String.valueOf(emotion_faces.name).equals(spans[0].getSource())){
						sb.append("[" + emotion_faces.name + "]");//再次编码表情为文字
						// The span's remaining characters are skipped: a span over [5,8) sets j
						// to 7, and the loop moves on to 8. A span matching no emotion name
						// appends nothing.
						j = ((Spannable) text).getSpanEnd(spans[0])-1;  //根据表情所占位置的末尾跳过表情文字
						break;
					}
				}
			}
		}
		return  sb.toString();
	}
	
	/**
	 * 在文字中加入表情
	 * 
	 * @param text 文字，末尾为表情名
	 * @param relativeLayout 第一个子控件为表情图片的布局
	 * @param emotionName 表情名
	 */
	public static SpannableString addImageTextView(CharSequence text, View relativeLayout,String emotionName) {
		// The layout's first child must be an ImageView with a drawable; that drawable's intrinsic
		// size becomes the span's bounds.
		RelativeLayout rl = (RelativeLayout) relativeLayout;
		System.out.println("rlchilde.size=="+rl.getChildCount());
		ImageView iv = (ImageView) rl.getChildAt(0);
		SpannableString ss = new SpannableString(text);
		Drawable d = iv.getDrawable();
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// The span covers the last emotionName.length() characters: "hi" plus "smile" (7 chars)
		// gets a span over [2,7). A name longer than the text gives a negative start, and setSpan
		// throws.
		ss.setSpan(new ImageSpan(d, emotionName), text.length()-emotionName.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ss;
	}
	
	
	/**
	 * 跳转到相应的界面需要有from to 的过渡动画
	 * @param context
	 */
	public static void showAnim(Context context){
		if(context!=null && context instanceof Activity){
			((Activity)context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	
	
	public static void showToast(Context context,CharSequence text){
		if(context!=null){
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		}
	}
	public static void showToast(Context context,int resId){
		if(context!=null){
			Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Returns its argument unchanged.
	 */
	public static String setDazhenum(String dazhenum){
		return dazhenum;
	}
	
	/**
	 * Prefers the first big image in contentTitle, then the first in contentDetail.micoblog;
	 * returns an empty string when weiBo is null or neither list has an image.
	 */
	public static String getWeiboImg(WeiBo weiBo){
		String imgurl = "";
		List<TuPian> imglist;
		if(weiBo!=null && weiBo.contentTitle!=null && weiBo.contentTitle.imglist!=null){
			imglist = weiBo.contentTitle.imglist;
		}else {
			imglist = new ArrayList<TuPian>();
		}
		if(weiBo!=null && !imglist.isEmpty()){
			imgurl = imglist.get(0).imgbigurl;
		}else if(weiBo!=null && weiBo.contentDetail!=null && weiBo.contentDetail.micoblog!=null
				&&weiBo.contentDetail.micoblog.imglist!=null && !weiBo.contentDetail.micoblog.imglist.isEmpty()){
			imgurl = weiBo.contentDetail.micoblog.imglist.get(0).imgbigurl;
		}
		return imgurl;
	}
	
	
}
