package com.dalsanor.withbiz.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理方法类
 */
public class StringUtil {
    /**
     * Log tag for the span position messages.
     */
    private final static String TAG = "SpanUtil";

    /**
     * 设置复杂指定的文字颜色
     *
     * @param textView    将要设置 颜色的 TextView， 既里面传入的 模块字段
     * @param allContent  TextView 原本的值，移入 word 字段，设置 颜色，然后再赋值给 TextView
     * @param word        将要设置颜色的指定文字内容
     * @param color      文字颜色值
     * @param isWordBold  将要设置颜色的指定文字内容, 是否需要 加粗
     */
    public static void setColorBoldBySpan(TextView textView, String allContent, String word, int color, boolean isWordBold) {
        // allContent must be non-null. Only the first occurrence of word is styled; an empty word
        // or no match sets the plain text.
        if (!TextUtils.isEmpty(word) && allContent.contains(word)) {
            int start = allContent.indexOf(word);
            int length = word.length();
            int end = start + length;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(allContent);

            if (isWordBold) {
                //粗体 setSpan start --> end
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                //正常字体 setSpan start --> end
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // 2.设置文字前景色 span 飘红 setSpan start --> end
            spannableString.setSpan(new ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        } else {
            textView.setText(allContent);
        }
    }
    /**
     * 设置复杂指定的文字颜色
     *
     * @param textView    将要设置 颜色的 TextView， 既里面传入的 模块字段
     * @param allContent  TextView 原本的值，移入 word 字段，设置 颜色，然后再赋值给 TextView
     * @param word        将要设置颜色的指定文字内容
     * @param color      文字颜色值
     */
    public static void setColorFromStr(TextView textView, String allContent, String word, int color) {
        // Same matching rules as setColorBoldBySpan, with color only and no style span.
        if (!TextUtils.isEmpty(word) && allContent.contains(word)) {
            int start = allContent.indexOf(word);
            int length = word.length();
            int end = start + length;
            Log.d(TAG, "start:" + start +"; length:"+word.length()+ ";  end:" + end);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(allContent);
            // 2.设置文字前景色 span 飘红 setSpan start --> end
            spannableString.setSpan(new ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        } else {
            textView.setText(allContent);
        }
    }

    /**
     * 设置 重复性 文字 颜色 效果
     *
     * @param textView   textView
     * @param regex      正则表达式，例如[0-9]，则只有数字颜色会改变
     * @param content    原本内容数据
     * @param strColor 颜色
     */
    public static void setColorRepeatText(TextView textView, String regex, String content, int strColor) {
        //比如，需要从一段文字 找 [0-9] 所有数字变色，根据正则表达式

        //1.先用正则表达式过滤出来字符串
        Pattern p = Pattern.compile(regex);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher m = p.matcher(content);
        // Every non-overlapping match is colored. With "[0-9]" on "a12" the 1 and the 2 get
        // separate spans.
        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(strColor), m.start(), m.end(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // 3. 最后 修改 textview 里面的文字
        textView.setText(builder);
    }


    /**
     * Like setColorRepeatText, but only the first match is colored.
     */
    public static void setSomeColorText(TextView textView, String regex, String content, int strColor) {
        //比如，需要从一段文字 找 [0-9] 第一处数字变色，根据正则表达式

        //1.先用正则表达式过滤出来字符串
        Pattern p = Pattern.compile(regex);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher m = p.matcher(content);
        if (m.find()) {
            builder.setSpan(new ForegroundColorSpan(strColor), m.start(), m.end(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // 3. 最后 修改 textview 里面的文字
        textView.setText(builder);
    }

    public static void setTextSizeBySpan(TextView textView, String allContent, String word, int size) {
        if (!TextUtils.isEmpty(word) && allContent.contains(word)) {
            int start = allContent.indexOf(word);
            int length = word.length();
            int end = start + length;
            Log.d(TAG, "start:" + start +"; length:"+word.length()+ ";  end:" + end);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(allContent);
            // true makes size a dip value, so it scales with screen density.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, true);
            spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(spannableString);
        }else{
            textView.setText(allContent);
        }
    }




}
