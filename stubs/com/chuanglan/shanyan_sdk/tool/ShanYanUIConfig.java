/*
 * Each setter returns this builder untouched, and each build() call gives a new ShanYanUIConfig
 * with no fields, so any two built configs are alike.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/** Stand-in for the one-key sign-in SDK's auth page theme (not served): the page never opens, so the builder keeps nothing. */
public class ShanYanUIConfig {
    public static class Builder {
        public Builder setActivityTranslateAnim(String a, String b) { return this; }
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setNavColor(int c) { return this; }
        public Builder setNavText(String s) { return this; }
        public Builder setNavTextColor(int c) { return this; }
        public Builder setLightColor(boolean b) { return this; }
        public Builder setNavReturnImgPath(Drawable d) { return this; }
        public Builder setNavReturnBtnWidth(int w) { return this; }
        public Builder setNavReturnBtnHeight(int h) { return this; }
        public Builder setNavReturnBtnOffsetX(int x) { return this; }
        public Builder setNavReturnBtnOffsetY(int y) { return this; }
        public Builder setLogoImgPath(Drawable d) { return this; }
        public Builder setLogoWidth(int w) { return this; }
        public Builder setLogoHeight(int h) { return this; }
        public Builder setLogoOffsetBottomY(int y) { return this; }
        public Builder setLogoHidden(boolean b) { return this; }
        public Builder setNumberColor(int c) { return this; }
        public Builder setNumFieldOffsetBottomY(int y) { return this; }
        public Builder setNumberSize(int s) { return this; }
        public Builder setSloganTextColor(int c) { return this; }
        public Builder setSloganOffsetBottomY(int y) { return this; }
        public Builder setSloganTextSize(int s) { return this; }
        public Builder setLogBtnText(String s) { return this; }
        public Builder setLogBtnTextColor(int c) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnOffsetBottomY(int y) { return this; }
        public Builder setLogBtnTextSize(int s) { return this; }
        public Builder setLogBtnWidth(int w) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        /**
         * The view is not attached and the listener is never called here, whereas the SDK adds the
         * view to the auth page and calls the listener on its click.
         */
        public Builder addCustomView(View view, boolean finish, boolean type, ShanYanCustomInterface listener) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyThree(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setPrivacyOffsetBottomY(int y) { return this; }
        public Builder setPrivacySmhHidden(boolean b) { return this; }
        public Builder setCheckBoxHidden(boolean b) { return this; }
        public Builder setPrivacyState(boolean b) { return this; }
        public Builder setCheckBoxMargin(int l, int t, int r, int b) { return this; }
        public Builder setPrivacyCustomToast(Toast toast) { return this; }
        public Builder setCheckedImgPath(Drawable d) { return this; }
        public Builder setUncheckedImgPath(Drawable d) { return this; }
        public Builder setShanYanSloganHidden(boolean b) { return this; }
        public Builder setLoadingView(View v) { return this; }

        public ShanYanUIConfig build() { return new ShanYanUIConfig(); }
    }
}
