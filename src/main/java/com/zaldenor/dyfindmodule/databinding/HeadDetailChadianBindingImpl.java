/*
 * Fills HeadDetailChadianBinding from one pass over the inflated view tree and then runs an empty
 * rebind cycle, since the class has no variables or observed fields. A static table maps each view
 * id to a slot in the array that ViewDataBinding.mapBindings fills. The constructor casts those
 * slots into the superclass fields and marks the binding dirty. The dirty flag is guarded by
 * synchronizing on the instance. invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenor.dyfindmodule.R;

public class HeadDetailChadianBindingImpl extends HeadDetailChadianBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array. Slot 0 is kept for the root, so the ids fill
        // slots 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp2, 1);
        sViewsWithIds.put(R.id.sl_detail_container, 2);
        sViewsWithIds.put(R.id.tv_pisi, 3);
        sViewsWithIds.put(R.id.iv_special_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.ll_guige, 6);
        sViewsWithIds.put(R.id.tv_guige, 7);
        sViewsWithIds.put(R.id.iv_guige_more, 8);
        sViewsWithIds.put(R.id.ll_gongyi, 9);
        sViewsWithIds.put(R.id.tv_gongyi, 10);
        sViewsWithIds.put(R.id.ll_shape, 11);
        sViewsWithIds.put(R.id.tv_xingtai, 12);
        sViewsWithIds.put(R.id.ll_xilie, 13);
        sViewsWithIds.put(R.id.tv_xilie, 14);
        sViewsWithIds.put(R.id.ll_gainian, 15);
        sViewsWithIds.put(R.id.fl_gainian, 16);
        sViewsWithIds.put(R.id.rl_add_chage, 17);
        sViewsWithIds.put(R.id.iv_chage, 18);
        sViewsWithIds.put(R.id.tv_cangchage, 19);
        sViewsWithIds.put(R.id.view_line, 20);
        sViewsWithIds.put(R.id.sl_small_goods, 21);
        sViewsWithIds.put(R.id.iv_small_goods, 22);
        sViewsWithIds.put(R.id.sl_vp_page, 23);
        sViewsWithIds.put(R.id.tv_banner_number, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeadDetailChadianBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root at index 0 plus the 24 ids in sViewsWithIds. Adding an id
        // to the table also needs this count raised.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private HeadDetailChadianBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. For example,
        // fl_gainian was put at slot 16, so bindings[16] is the first view argument and
        // bindings[1] (vp2) is the last. The 0 is the local field count, since no fields are
        // observed.
        super(bindingComponent, root, 0
            , (com.dalsanor.withbiz.customview.FlowLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.lihang.ShadowLayout) bindings[2]
            , (com.lihang.ShadowLayout) bindings[21]
            , (com.lihang.ShadowLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[20]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root ConstraintLayout is at slot 0. Its tag is cleared and setRootTag stores this
        // binding on the root so the library can find it from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flag starts with every bit set; this narrows it to 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so the flag stays set
        // until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, as no view takes a bound value. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
