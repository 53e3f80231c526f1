/*
 * Builds spannables that mark every "#name#" occurrence of the given topics with a clickable
 * TopicSpan, but only while the user is in debug mode; otherwise, or for empty text, it returns
 * the default factory's plain spannable.
 */
package com.dorvevan.dayi.utils.spannedutils.topicspan;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dorvevan.dayi.bean.entity.weibo.HuaTi;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.utils.spannedutils.TopicSpan;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 话题   #xxx#
 */
public class Topic extends android.text.Spannable.Factory {
	
	private List<HuaTi> huaTis;
	private Activity activity;

	public Topic(Activity activity,List<HuaTi> huaTis){
		this.activity = activity;
		this.huaTis = huaTis;
	}
	
	@Override
	public Spannable newSpannable(CharSequence source) {
		//Debug模式下，处理话题
		Spannable spannable = null;
		if(User.getInstance().isDebug()){
			if(TextUtils.isEmpty(source)){
				spannable = super.newSpannable(source);
			}else{
				spannable = new SpannableStringBuilder(source);
				for(HuaTi huaTi: huaTis){
					if(huaTi.topicId>0){
						// Pattern.quote makes the topic name match literally, so a topic "a.b"
						// matches "#a.b#" but not "#axb#"; topics with topicId of zero or below
						// are skipped.
						Matcher matcher = Pattern.compile("#"+Pattern.quote(huaTi.topicName)+"#").matcher(spannable);
						while (matcher.find()) {
				            ((SpannableStringBuilder)spannable).setSpan(new TopicSpan(activity, huaTi), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				}
			}
		}else{//非debug状态下不处理话题
			spannable = super.newSpannable(source);
		}
		return spannable;
	}

}
