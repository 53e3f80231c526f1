/*
 * Wraps the activity_edit_personal layout in typed fields for its photo, username and sex rows,
 * the save action and several border views. inflate builds the tree and passes its root to bind,
 * which finds each child by id in a fixed order, takes the root itself for the main field, and
 * either constructs the binding or throws naming the first missing id. The fields are final and
 * set once, so a binding stays tied to the view tree it was built from.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

public final class ActivityEditPersonalBinding implements ViewBinding {
    /**
     * Private; getRoot returns the same view typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clChangePic;

    @NonNull
    public final TextView femail;

    @NonNull
    public final ImageView ivChangePic;

    @NonNull
    public final ImageView ivChangeSex;

    @NonNull
    public final ImageView ivChangeUsername;

    /**
     * Refers to the same object as rootView, since bind assigns it by casting the root rather than
     * by a child lookup; changes through either field affect one view.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ImageView personalChoosePic;

    @NonNull
    public final TextView realname;

    @NonNull
    public final TextView rlChangePhoto;

    @NonNull
    public final TextView titlebarTvSave;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final View viewBorder1;

    @NonNull
    public final View viewBorder2;

    @NonNull
    public final View viewBorder4;

    /**
     * Arguments arrive in field order, and the root appears twice: once as rootView and once as
     * main.
     */
    private ActivityEditPersonalBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clChangePic, @NonNull TextView femail,
            @NonNull ImageView ivChangePic, @NonNull ImageView ivChangeSex,
            @NonNull ImageView ivChangeUsername, @NonNull LinearLayout main,
            @NonNull ImageView personalChoosePic, @NonNull TextView realname,
            @NonNull TextView rlChangePhoto, @NonNull TextView titlebarTvSave,
            @NonNull TextView tvSex, @NonNull TextView tvUsername, @NonNull View viewBorder1,
            @NonNull View viewBorder2, @NonNull View viewBorder4) {
        this.rootView = rootView;
        this.clChangePic = clChangePic;
        this.femail = femail;
        this.ivChangePic = ivChangePic;
        this.ivChangeSex = ivChangeSex;
        this.ivChangeUsername = ivChangeUsername;
        this.main = main;
        this.personalChoosePic = personalChoosePic;
        this.realname = realname;
        this.rlChangePhoto = rlChangePhoto;
        this.titlebarTvSave = titlebarTvSave;
        this.tvSex = tvSex;
        this.tvUsername = tvUsername;
        this.viewBorder1 = viewBorder1;
        this.viewBorder2 = viewBorder2;
        this.viewBorder4 = viewBorder4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching yields params sized for that parent and returns
        // the layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_edit_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditPersonalBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Fourteen child lookups run in a fixed order; the first null breaks out, so later views
        // are not checked and only that id is reported.
        missingId: {
            id = R.id.cl_change_pic;
            ConstraintLayout clChangePic = ViewBindings.findChildViewById(rootView, id);
            if (clChangePic == null) {
                break missingId;
            }

            // If femail is the one missing, id still holds R.id.femail at the break, and the error
            // names that resource.
            id = R.id.femail;
            TextView femail = ViewBindings.findChildViewById(rootView, id);
            if (femail == null) {
                break missingId;
            }

            id = R.id.iv_change_pic;
            ImageView ivChangePic = ViewBindings.findChildViewById(rootView, id);
            if (ivChangePic == null) {
                break missingId;
            }

            id = R.id.iv_change_sex;
            ImageView ivChangeSex = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeSex == null) {
                break missingId;
            }

            id = R.id.iv_change_username;
            ImageView ivChangeUsername = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeUsername == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so it needs no null check; the cast
            // requires a LinearLayout root and throws ClassCastException otherwise.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.personal_choose_pic;
            ImageView personalChoosePic = ViewBindings.findChildViewById(rootView, id);
            if (personalChoosePic == null) {
                break missingId;
            }

            id = R.id.realname;
            TextView realname = ViewBindings.findChildViewById(rootView, id);
            if (realname == null) {
                break missingId;
            }

            id = R.id.rl_changePhoto;
            TextView rlChangePhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlChangePhoto == null) {
                break missingId;
            }

            id = R.id.titlebar_tv_save;
            TextView titlebarTvSave = ViewBindings.findChildViewById(rootView, id);
            if (titlebarTvSave == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // The border views are plain View fields, so they can be matched by any view type
            // carrying these ids.
            id = R.id.view_border_1;
            View viewBorder1 = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder1 == null) {
                break missingId;
            }

            id = R.id.view_border_2;
            View viewBorder2 = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder2 == null) {
                break missingId;
            }

            id = R.id.view_border_4;
            View viewBorder4 = ViewBindings.findChildViewById(rootView, id);
            if (viewBorder4 == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so no field of the new binding
            // is null.
            return new ActivityEditPersonalBinding((LinearLayout) rootView, clChangePic, femail,
                    ivChangePic, ivChangeSex, ivChangeUsername, main, personalChoosePic, realname,
                    rlChangePhoto, titlebarTvSave, tvSex, tvUsername, viewBorder1, viewBorder2,
                    viewBorder4);
        }
        // getResourceName turns the integer into package:type/entry form, for example ending in
        // id/view_border_4 when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
