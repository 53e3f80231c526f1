/*
 * Binds the two text views of a per-rule currency layout, a title and its content, to typed
 * fields. Both inflate overloads inflate the layout without attaching it, optionally add it to
 * parent, and pass the root to bind. bind fails with a NullPointerException naming the first
 * missing child.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ZaldenorCurrencyPerRuleLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ruleContentTv;

    @NonNull
    public final TextView ruleTitleTv;

    /**
     * Arguments are stored unchecked; only bind calls this constructor, and only after both
     * lookups have succeeded.
     */
    private ZaldenorCurrencyPerRuleLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ruleContentTv, @NonNull TextView ruleTitleTv) {
        this.rootView = rootView;
        this.ruleContentTv = ruleContentTv;
        this.ruleTitleTv = ruleTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZaldenorCurrencyPerRuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, as the new root is added with
     * parent.addView.
     */
    @NonNull
    public static ZaldenorCurrencyPerRuleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zaldenor_currency_per_rule_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZaldenorCurrencyPerRuleLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its id.
        int id;
        // rule_content_tv is checked before rule_title_tv, so when both are missing the message
        // names rule_content_tv.
        missingId: {
            id = R.id.rule_content_tv;
            TextView ruleContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ruleContentTv == null) {
                break missingId;
            }

            id = R.id.rule_title_tv;
            TextView ruleTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ruleTitleTv == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top view is a LinearLayout; otherwise this
            // throws ClassCastException even though both text views were found.
            return new ZaldenorCurrencyPerRuleLayoutBinding((LinearLayout) rootView, ruleContentTv,
                    ruleTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
