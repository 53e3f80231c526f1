/*
 * Binds the moment item layout without any variables or expressions. A static table maps each
 * child id to a slot in the array that mapBindings fills, with slot 0 holding the root
 * ShadowLayout. The constructor passes those slots to the parent in its parameter order. The
 * dirty-flag methods only set and clear one bit, because executeBindings has no values to push
 * into views.
 */
package com.zaldenor.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.home.R;

public class ItemHomeTeaMomnentNewBindingImpl extends ItemHomeTeaMomnentNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine ids get slots 1 to 9 and slot 0 is the root, so mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_main_img, 1);
        sViewsWithIds.put(R.id.sl_img_count, 2);
        sViewsWithIds.put(R.id.tv_img_count, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.view_space, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.view_space2, 9);
    }
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;

    public ItemHomeTeaMomnentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with R.id.iv_avatar lands in bindings[6], which becomes the
        // ivAvatar argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHomeTeaMomnentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared here; setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser has set mDirtyFlags to all ones; this call replaces
        // that with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing in this class sets or reads individual flags.
                mDirtyFlags = 0x1L;
        }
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
            // Nothing is stored, and every variableId, known or not, returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, so hasPendingBindings returns false
            // after the first executeBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
