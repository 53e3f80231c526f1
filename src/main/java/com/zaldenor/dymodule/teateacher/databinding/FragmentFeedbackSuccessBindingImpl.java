/*
 * Concrete binding for the feedback-success layout: it finds views by index, hands them to the
 * abstract parent and keeps the included title binding in step with itself. The static tables tell
 * mapBindings which of the six slots each view fills, the constructor casts those slots, and dirty
 * flags record what still needs binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on both this binding and the nested title binding.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dymoduleteaactivity.BR;

public class FragmentFeedbackSuccessBindingImpl extends FragmentFeedbackSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the included title layout placed under the
        // root, and 2 to 5 are the views whose ids are mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tea_teacher_top_title"},
            new int[] {1},
            new int[] {com.zaldenor.dymodule.teateacher.R.layout.layout_tea_teacher_top_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.img_pic_succeed, 2);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.tv_submit_succeed, 3);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.tv_back, 4);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.tv_continue_feedback, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFeedbackSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-entry array using sIncludes and sViewsWithIds;
        // the private constructor then reads that array by these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included title binding. Indices must
        // match sViewsWithIds, e.g. tvSubmitSucceed is slot 3 and tvBack slot 4, so the argument
        // order here differs from the slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.zaldenor.dymodule.teateacher.databinding.LayoutTeaTeacherTopTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the nested one, so rebind requests raised by the
        // nested binding are forwarded here.
        setContainedBinding(this.teaTeacherTopTitle);
        setRootTag(root);
        // Sets the dirty flags and schedules the first rebind, replacing the all-ones starting
        // value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; it is assigned rather than OR-ed, so flag 0
                // ends up cleared.
                mDirtyFlags = 0x2L;
        }
        teaTeacherTopTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding also counts as pending for this binding.
        if (teaTeacherTopTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this binding.
        teaTeacherTopTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeaTeacherTopTitle((com.zaldenor.dymodule.teateacher.databinding.LayoutTeaTeacherTopTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeaTeacherTopTitle(com.zaldenor.dymodule.teateacher.databinding.LayoutTeaTeacherTopTitleBinding TeaTeacherTopTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0; any other field id is reported as not
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the same lock their writers use, before the nested bindings
            // run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(teaTeacherTopTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teaTeacherTopTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
