/*
 * Holds typed references to the views of the activity_tea_ceremony_enter layout. inflate inflates
 * the layout and passes the root to bind, and bind finds each required child by id before calling
 * the private constructor. Of the fourteen public fields, thirteen come from id lookups;
 * relativeLayout is the root view itself, so the root is stored twice. A lookup that returns null
 * jumps out of the labeled block with id still set to the id it tried, and the method then throws
 * NullPointerException naming it. The root must be a RelativeLayout, because bind casts it.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.TitleScrollView;
import com.dalsanor.withbiz.utils.InputMethodLayout;
import com.zaldenor.dyfindmodule.R;

/**
 * Instances exist only through bind, which passes every constructor argument only after its own
 * null check.
 */
public final class ActivityTeaCeremonyEnterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button commitBtn;

    @NonNull
    public final TextView loginTitle;

    /**
     * This is the same object as rootView, so this field and getRoot return the identical view.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final InputMethodLayout rl;

    @NonNull
    public final TitleScrollView scrollview;

    /**
     * The five EditText fields come from the tea_ceremony_* ids and are looked up in that order in
     * bind.
     */
    @NonNull
    public final EditText teaCeremonyId;

    @NonNull
    public final EditText teaCeremonyName;

    @NonNull
    public final EditText teaCeremonyNumber;

    @NonNull
    public final EditText teaCeremonyPhone;

    @NonNull
    public final EditText teaCeremonyProfile;

    @NonNull
    public final LinearLayout teaceremonyLayout;

    @NonNull
    public final TextView teaceremonyLevel;

    @NonNull
    public final ImageView titlebarIvLeft;

    @NonNull
    public final TextView tvTitle;

    private ActivityTeaCeremonyEnterBinding(@NonNull RelativeLayout rootView,
            @NonNull Button commitBtn, @NonNull TextView loginTitle,
            @NonNull RelativeLayout relativeLayout, @NonNull InputMethodLayout rl,
            @NonNull TitleScrollView scrollview, @NonNull EditText teaCeremonyId,
            @NonNull EditText teaCeremonyName, @NonNull EditText teaCeremonyNumber,
            @NonNull EditText teaCeremonyPhone, @NonNull EditText teaCeremonyProfile,
            @NonNull LinearLayout teaceremonyLayout, @NonNull TextView teaceremonyLevel,
            @NonNull ImageView titlebarIvLeft, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.commitBtn = commitBtn;
        this.loginTitle = loginTitle;
        this.relativeLayout = relativeLayout;
        this.rl = rl;
        this.scrollview = scrollview;
        this.teaCeremonyId = teaCeremonyId;
        this.teaCeremonyName = teaCeremonyName;
        this.teaCeremonyNumber = teaCeremonyNumber;
        this.teaCeremonyPhone = teaCeremonyPhone;
        this.teaCeremonyProfile = teaCeremonyProfile;
        this.teaceremonyLayout = teaceremonyLayout;
        this.teaceremonyLevel = teaceremonyLevel;
        this.titlebarIvLeft = titlebarIvLeft;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeaCeremonyEnterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeaCeremonyEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating with false, so bind receives the
        // layout root. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_tea_ceremony_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeaCeremonyEnterBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a break skips the return and falls through to the error path, with id
        // holding the failed lookup.
        missingId: {
            id = R.id.commit_btn;
            // findChildViewById searches below rootView only, which is why the root cannot be
            // found by its own id and is taken directly further down.
            Button commitBtn = ViewBindings.findChildViewById(rootView, id);
            if (commitBtn == null) {
                break missingId;
            }

            id = R.id.login_title;
            TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            // The root view itself doubles as the relativeLayout field
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.rl;
            // findChildViewById returns its result unchecked, so a view of another class at this
            // id throws ClassCastException on this assignment rather than the missing-view error.
            InputMethodLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.scrollview;
            TitleScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tea_ceremony_id;
            EditText teaCeremonyId = ViewBindings.findChildViewById(rootView, id);
            if (teaCeremonyId == null) {
                break missingId;
            }

            id = R.id.tea_ceremony_name;
            EditText teaCeremonyName = ViewBindings.findChildViewById(rootView, id);
            if (teaCeremonyName == null) {
                break missingId;
            }

            id = R.id.tea_ceremony_number;
            EditText teaCeremonyNumber = ViewBindings.findChildViewById(rootView, id);
            if (teaCeremonyNumber == null) {
                break missingId;
            }

            id = R.id.tea_ceremony_phone;
            EditText teaCeremonyPhone = ViewBindings.findChildViewById(rootView, id);
            if (teaCeremonyPhone == null) {
                break missingId;
            }

            id = R.id.tea_ceremony_profile;
            EditText teaCeremonyProfile = ViewBindings.findChildViewById(rootView, id);
            if (teaCeremonyProfile == null) {
                break missingId;
            }

            id = R.id.teaceremony_layout;
            LinearLayout teaceremonyLayout = ViewBindings.findChildViewById(rootView, id);
            if (teaceremonyLayout == null) {
                break missingId;
            }

            id = R.id.teaceremony_level;
            TextView teaceremonyLevel = ViewBindings.findChildViewById(rootView, id);
            if (teaceremonyLevel == null) {
                break missingId;
            }

            // The same id is looked up in ActivityTeaCeremonyBinding, but each lookup searches
            // only the tree under this rootView.
            id = R.id.titlebar_iv_left;
            ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
            if (titlebarIvLeft == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView appears twice, as the root and as relativeLayout; both casts apply to the
            // same object, so they succeed or fail together.
            return new ActivityTeaCeremonyEnterBinding((RelativeLayout) rootView, commitBtn,
                    loginTitle, relativeLayout, rl, scrollview, teaCeremonyId, teaCeremonyName,
                    teaCeremonyNumber, teaCeremonyPhone, teaCeremonyProfile, teaceremonyLayout,
                    teaceremonyLevel, titlebarIvLeft, tvTitle);
        }
        // Example: if tea_ceremony_phone is absent, the first seven lookups pass, id holds
        // R.id.tea_ceremony_phone at the break, and the message ends with a resource name ending
        // in id/tea_ceremony_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
