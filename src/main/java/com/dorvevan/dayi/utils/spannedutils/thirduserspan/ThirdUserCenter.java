/*
 * A Spannable.Factory that marks mentions only when User.getInstance().isDebug() is true. In that
 * case, each "@username" from the At list gets a ThirdUserCenterSpan carrying that user's id.
 * Otherwise, and for empty text, it returns the default spannable.
 */
package com.dorvevan.dayi.utils.spannedutils.thirduserspan;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.dorvevan.dayi.bean.entity.weibo.At;
import com.dorvevan.dayi.network.User;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 *<p>ThirdUserCenterFactory
 *用户中心的转换工厂，当指定可点击文字的时候（@ThirdUserCenter），如果是调试用户就设置可点击到用户中心，普通用户则不然</p>
 */
public class ThirdUserCenter extends Spannable.Factory {

	private Activity activity;

	private List<At> ats;

	public ThirdUserCenter(Activity activity,List<At> ats) {
		this.activity=activity;
		this.ats=ats;
	}

	@Override
	public Spannable newSpannable(CharSequence source) {
		Spannable spannable=null;
		if(User.getInstance().isDebug()){
			if(TextUtils.isEmpty(source)){
				spannable=super.newSpannable(source);
			}else{
				spannable=new SpannableStringBuilder(source);
				// ats must be non-null whenever the debug branch meets non-empty text.
				for(At item:ats){
					if(item.userid>0){
						// Pattern.quote makes characters in the username match literally. Entries
						// whose userid is zero or less are skipped. One name that is a prefix of
						// another can match in the same place, so both spans are added.
						Pattern pattern=Pattern.compile(Pattern.quote("@"+item.username));
						Matcher matcher=pattern.matcher(spannable);
						while(matcher.find()){
							((SpannableStringBuilder) spannable).setSpan(new ThirdUserCenterSpan(activity,String.valueOf(item.userid)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				}
			}
		}else{
			spannable=super.newSpannable(source);
		}
		return spannable;
	}
}
