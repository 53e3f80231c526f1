/*
 * Draws a money amount as one line made of a prefix, a whole-unit part, a point, a fractional part
 * and an optional suffix, each with its own text size and colour. onMeasure splits mMoneyText at
 * its first "." into mYuan and mCent, measures each piece into the Rect fields, and sums them into
 * mTextWidth and mTextHeight. onDraw reads those fields to center the pieces, so it depends on a
 * measure pass having run after the last text change. Styled attributes read in init seed the
 * colours, sizes and paddings, and setMoneyText, setPrefix and setSuffix call requestLayout so the
 * split and measurement are redone.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zaldenor.yigou.R;

import java.text.NumberFormat;

public class NewMoneyView extends View {

    private Paint mPaint;
    /**
     * 是否没有分
     */
    private boolean isNoCent =false;
    /**
     * Raw amount text; it is split and measured only in onMeasure.
     */
    private String mMoneyText = "0.00";
    /**
     * Text before the first point, with grouping separators added when mIsGroupingUsed is set;
     * written only by onMeasure.
     */
    private String mYuan;
    /**
     * Total content width summed in onMeasure; onDraw uses it to center the whole line
     * horizontally.
     */
    private int mTextWidth;
    private final String POINT = ".";

    /**
     * 金额颜色
     */
    private int mMoneyColor = Color.parseColor("#F02828");
    /**
     * 前缀颜色
     */
    private int mPrefixColor = Color.parseColor("#F02828");
    /**
     * 后缀颜色
     */
    private int mSuffixColor = Color.parseColor("#F02828");
    /**
     * 后缀
     */
    private String mSuffix = "";
    /**
     * Digits after the first point; reassigned only when the text has a point, and read only in
     * that case.
     */
    private String mCent;
    /**
     * These bounds are filled in place by getTextBounds during each measure, and onDraw takes
     * their widths as the horizontal advance of each piece.
     */
    private Rect mYuanBound;
    private Rect mCentBound;
    private Rect mPointBound;
    private Rect mPrefixBound;
    private Rect mSuffixBound;
    /**
     * 元的文字大小
     */
    private int mYuanSize = sp2px(14);
    /**
     * 分的文字大小
     */
    private int mCentSize = sp2px(14);
    /**
     * 前缀的文字大小
     */
    private int mPrefixSize = sp2px(12);
    /**
     * 后缀的文字大小
     */
    private int mSuffixSize = sp2px(12);
    private String mPrefix;
    /**
     * 前缀的padding
     */
    private int mPrefixPadding = 0;

    /**
     * 点的左padding
     */
    private int mPointPaddingLeft = dp2px(1);
    /**
     * 点的右padding
     */
    private int mPointPaddingRight = dp2px(8);
    /**
     * Tallest piece bound plus the rounded descent of the largest text size; onDraw uses it to
     * place the baseline.
     */
    private int mTextHeight;
    float maxDescent;
    private boolean mIsGroupingUsed;

    public NewMoneyView(Context context) {
        this(context, null);
    }

    public NewMoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取自定义属性
        init(context, attrs, defStyleAttr);

    }

    /**
     * Rounds to the nearest pixel, e.g. 1dp at density 2.75 gives 2.75 + 0.5 = 3.25, which
     * truncates to 3.
     */
    private int dp2px(float dpVal) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpVal * density + 0.5f);

    }

    /**
     * In edit mode this returns before the paint and rects are created, which is why onMeasure and
     * onDraw also check isInEditMode.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()){
            return;
        }
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NewMoneyViewStyle, defStyleAttr, 0);
        String moneyText = ta.getString(R.styleable.NewMoneyViewStyle_money_text_new);
        if (moneyText != null) {
            mMoneyText = moneyText;
        }
        mMoneyColor = ta.getColor(R.styleable.NewMoneyViewStyle_money_color_new, mMoneyColor);
        mYuanSize = ta.getDimensionPixelSize(R.styleable.NewMoneyViewStyle_yuan_size_new, mYuanSize);
        mCentSize = ta.getDimensionPixelSize(R.styleable.NewMoneyViewStyle_cent_size_new, mCentSize);

        mPrefix = ta.getString(R.styleable.NewMoneyViewStyle_prefix_text_new);
        mPrefixSize = ta.getDimensionPixelSize(R.styleable.NewMoneyViewStyle_prefix_size_new, mPrefixSize);
        mPrefixColor = ta.getColor(R.styleable.NewMoneyViewStyle_prefix_color_new, mPrefixColor);
        mPrefixPadding = ta.getDimensionPixelSize(R.styleable.NewMoneyViewStyle_prefix_padding_new, mPrefixPadding);

        mSuffixSize = ta.getDimensionPixelSize(R.styleable.NewMoneyViewStyle_suffix_size, mSuffixSize);
        mSuffixColor = ta.getColor(R.styleable.NewMoneyViewStyle_suffix_color, mSuffixColor);


        mPointPaddingLeft = ta.getDimensionPixelSize(R.styleable.NewMoneyViewStyle_point_padding_left_new, mPointPaddingLeft);
        mPointPaddingRight = ta.getDimensionPixelSize(R.styleable.NewMoneyViewStyle_point_padding_right_new, mPointPaddingRight);
        // Grouping is off unless the attribute sets it.
        mIsGroupingUsed = ta.getBoolean(R.styleable.NewMoneyViewStyle_grouping_new, false);
        ta.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        mYuanBound = new Rect();
        mCentBound = new Rect();
        mPointBound = new Rect();
        mPrefixBound = new Rect();
        mSuffixBound = new Rect();
        // After init the prefix is "¥"; setPrefix and removePrefix change it later.
        mPrefix = "¥";

    }

    /**
     * Unlike dp2px this truncates rather than rounds, and the result follows the user's font
     * scale.
     */
    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if ( isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        //1. 先画 前缀
        int prefixStartX = (getMeasuredWidth() - mTextWidth) / 2;

        // Baseline for every piece; the sum is divided as ints, then raised 2dp.
        float centY = (getMeasuredHeight() + mTextHeight) / 2 - dp2px(2);

        mPaint.setColor(mPrefixColor);
        mPaint.setTextSize(mPrefixSize);
        mPaint.setFakeBoldText(true);
        canvas.drawText(mPrefix, prefixStartX, centY, mPaint);

        //2. 画 yuan
        int yuanStartX = prefixStartX + mPrefixBound.width() + mPrefixPadding;
        mPaint.setColor(mMoneyColor);
        mPaint.setTextSize(mYuanSize);
        mPaint.setFakeBoldText(true);
        canvas.drawText(mYuan, yuanStartX, centY, mPaint);


        if (!isNoCent){
            //3. 画 .
            int pointStartX = yuanStartX + mYuanBound.width() + mPointPaddingLeft;
            canvas.drawText(POINT, pointStartX, centY, mPaint);

            //4.画.后的小数点
            int centStartX = pointStartX + mPointPaddingRight;
            // Cents keep the money colour; only the size changes.
            mPaint.setTextSize(mCentSize);
            canvas.drawText(mCent, centStartX, centY, mPaint);
            if (!TextUtils.isEmpty(mSuffix)) {
                //5.画后缀
                int suffixStartX = centStartX + mCentBound.width() + dp2px(6);
                mPaint.setColor(mSuffixColor);
                mPaint.setFakeBoldText(true);
                mPaint.setTextSize(mSuffixSize);
                canvas.drawText(mSuffix, suffixStartX, centY, mPaint);
            }
        }else{

            if (!TextUtils.isEmpty(mSuffix)) {

                //5.画后缀
                int suffixStartX = yuanStartX + mYuanBound.width() + dp2px(6);
                mPaint.setColor(mSuffixColor);
                mPaint.setFakeBoldText(true);
                mPaint.setTextSize(mSuffixSize);
                canvas.drawText(mSuffix, suffixStartX, centY, mPaint);
            }


        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInEditMode()) { //运行在AS中
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            return;
        }

        // Reset on every pass so a new text with a point clears the flag set by an earlier text
        // without one.
        isNoCent = false;
        //0.拆分 元 小数点 分 3者，分别测量
        int pointPos = mMoneyText.indexOf(POINT);
        if (!mMoneyText.contains(POINT)){
            isNoCent = true;
            pointPos = mMoneyText.length(); //无小数点
        }
        mYuan = mMoneyText.substring(0, pointPos);
        if (mIsGroupingUsed) {
            // Long.valueOf throws NumberFormatException unless the yuan part is a plain integer;
            // with a comma-grouping locale "1234567" becomes "1,234,567".
            mYuan = NumberFormat.getInstance().format(Long.valueOf(mYuan));
        }
        mPaint.setTextSize(mYuanSize);
        mPaint.setFakeBoldText(true);

        mPaint.getTextBounds(mYuan, 0, mYuan.length(), mYuanBound);

        mPaint.setTextSize(mPrefixSize);
        mPaint.setFakeBoldText(true);
        mPaint.getTextBounds(mPrefix,0,mPrefix.length(),mPrefixBound);


        if (!TextUtils.isEmpty(mSuffix)) {
            mPaint.setTextSize(mSuffixSize);
            mPaint.setFakeBoldText(true);
            mPaint.getTextBounds(mSuffix, 0, mSuffix.length(), mSuffixBound);
        }


        if (!isNoCent){
            // A trailing point, as in "12.", leaves an empty cent string.
            mCent = mMoneyText.substring(pointPos+1, mMoneyText.length());
            mPaint.setTextSize(mYuanSize);
            // The point is measured at the yuan size to match how onDraw draws it.
            mPaint.getTextBounds(POINT, 0, 1, mPointBound);

            mPaint.setTextSize(mCentSize);
            mPaint.getTextBounds(mCent, 0, mCent.length(), mCentBound);
            if (!TextUtils.isEmpty(mSuffix)) {
                // Each of the four width formulas adds the piece widths that onDraw actually draws
                // in that case, plus fixed padding.
                mTextWidth = mYuanBound.width() + mCentBound.width() + mPrefixBound.width() +mSuffixBound.width() + mPointBound.width() + mPointPaddingLeft + mPointPaddingRight + mPrefixPadding+mPrefixPadding+dp2px(2);
            } else {
                mTextWidth = mYuanBound.width() + mCentBound.width() + mPrefixBound.width() + mPointBound.width() + mPointPaddingLeft + mPointPaddingRight + mPrefixPadding;
            }
        }else{
            if (!TextUtils.isEmpty(mSuffix)) {
                mTextWidth = mYuanBound.width() + mPrefixBound.width() +mSuffixBound.width() +  mPrefixPadding+dp2px(5);
            }else{
                mTextWidth =mYuanBound.width() + mPrefixBound.width() +mPrefixPadding+mPrefixPadding+dp2px(2);
            }
        }

        //1. 获取宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width = 0;
        // Outside EXACTLY mode the width is the content width plus horizontal padding and the
        // extra slack.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = mTextWidth + getPaddingLeft() + getPaddingRight() + mPrefixPadding + dp2px(4);
        }

        //2.获取高度
        int height = 0;
        // Descent is taken from the largest of the yuan, cent and prefix sizes so the tallest
        // glyphs' tails fit.
        int maxTextSize = Math.max(mYuanSize, mCentSize);
        maxTextSize =  Math.max(maxTextSize, mPrefixSize);
        mPaint.setTextSize(maxTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        maxDescent = fm.descent;
        int textBoundHeight = Math.max(mYuanBound.height(), mCentBound.height());
        textBoundHeight =  Math.max(textBoundHeight, mPrefixBound.height());
        if (!TextUtils.isEmpty(mSuffix)) {
            textBoundHeight=  Math.max(textBoundHeight, mSuffixBound.height());
        }
        // E.g. a 40px tallest bound and a 9.6 descent give 40 + 10 = 50.
        mTextHeight = textBoundHeight + (int)(maxDescent+0.5f);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Outside EXACTLY mode the height is mTextHeight alone; vertical padding is not added.
            height = mTextHeight;
        }

        // Adds mPrefixPadding plus 4dp of slack to the width only when the width is not exact.
        setMeasuredDimension(width, height);
    }

    public void setMoneyText(String text) {
        this.mMoneyText = text;
        requestLayout();
    }

    public void setPrefix(String prefix) {
        this.mPrefix = prefix;
        requestLayout();
    }

    public void setSuffix(String suffix) {
        mSuffix = suffix;
        requestLayout();
    }


    public String getMoneyText() {
        return mMoneyText;
    }

    /**
     * Returns the shared paint; onDraw and onMeasure reset its size, colour and bold flag on each
     * pass, so only the other settings carry over.
     */
    public Paint getPaint() {
        return mPaint;
    }

    /**
     * No relayout is requested, so the prefix width and position change only on the next measure.
     */
    public void removePrefix() {
        mPrefix = "";
    }

    /**
     * Takes effect on the next measure pass; no relayout is requested here.
     */
    public void setGroupingUsed(boolean mIsGroupingUsed) {
        this.mIsGroupingUsed = mIsGroupingUsed;
    }
    /**
     * Stores the text without requesting layout, so the old split and measurements stay until
     * something else triggers a measure.
     */
    public void setMoneyTextNoInvalidate(String text) {
        this.mMoneyText = text;
    }
}
