/*
 * Fills the three text views of item_level_title from one LevelDescription: the title as given,
 * the content as the subtitle, and the remark with a "* " prefix. The subtitle and mark views are
 * hidden when their source text is empty. setDescriptionBean sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock and, if 0x1 or the full-invalidation
 * bit 0x2 is set, reads the bean again and writes all five view properties. No field inside the
 * bean is observed, so edits to the same bean show only after it is set again or the binding is
 * invalidated.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenor.dymoduleteaactivity.BR;
import com.zaldenor.dymodule.teateacher.R;

public class ItemLevelTitleBindingImpl extends ItemLevelTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the container has no expression; it takes slot 4, after the root (0) and the three
        // text views (1 to 3).
        sViewsWithIds.put(R.id.ll_content_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLevelTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLevelTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMarks.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it is part of the 0x3 mask, so every view is
                // written.
                mDirtyFlags = 0x2L;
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
        // Only descriptionBean is accepted; any other id returns false.
        if (BR.descriptionBean == variableId) {
            setDescriptionBean((com.zaldenor.dymodule.teateacher.bean.LevelDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescriptionBean(@Nullable com.zaldenor.dymodule.teateacher.bean.LevelDescription DescriptionBean) {
        this.mDescriptionBean = DescriptionBean;
        synchronized(this) {
            // Bit 0x1 is also part of 0x3, so setting any bean, including null, rewrites all five
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.descriptionBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionBeanTitle = null;
        boolean descriptionBeanContentLengthTvSubTitleGONETvSubTitleVISIBLE = false;
        java.lang.String descriptionBeanRemark = null;
        com.zaldenor.dymodule.teateacher.bean.LevelDescription descriptionBean = mDescriptionBean;
        boolean descriptionBeanRemarkLengthTvMarkGONETvMarkVISIBLE = false;
        int descriptionBeanContentLengthTvSubTitleGONETvSubTitleVISIBLETvSubTitleVISIBLETvSubTitleGONE = 0;
        int descriptionBeanRemarkLengthTvMarkGONETvMarkVISIBLETvMarkVISIBLETvMarkGONE = 0;
        java.lang.String javaLangStringDescriptionBeanRemark = null;
        java.lang.String descriptionBeanContent = null;

        // True when the bean changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all three strings null, so both optional views end up GONE
                // and the texts are cleared.
                if (descriptionBean != null) {
                    // read descriptionBean.remark
                    descriptionBeanRemark = descriptionBean.getRemark();
                    // read descriptionBean.content
                    descriptionBeanContent = descriptionBean.getContent();
                    // read descriptionBean.title
                    descriptionBeanTitle = descriptionBean.getTitle();
                }


                // read TextUtils.isEmpty(descriptionBean.remark)
                descriptionBeanRemarkLengthTvMarkGONETvMarkVISIBLE = android.text.TextUtils.isEmpty(descriptionBeanRemark);
                // read TextUtils.isEmpty(descriptionBean.content)
                descriptionBeanContentLengthTvSubTitleGONETvSubTitleVISIBLE = android.text.TextUtils.isEmpty(descriptionBeanContent);
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionBeanRemarkLengthTvMarkGONETvMarkVISIBLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionBeanContentLengthTvSubTitleGONETvSubTitleVISIBLE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: a remark of "A" gives "* A" and a visible tvMarks. A null remark gives
                // "* null", but tvMarks is GONE in that case.
                if((dirtyFlags & 0x3L) != 0) {
                    // read ("* " + descriptionBean.remark)
                    javaLangStringDescriptionBeanRemark = (("* ") + (descriptionBeanRemark));
                }


                // read TextUtils.isEmpty(descriptionBean.remark) ? View.GONE : View.VISIBLE
                descriptionBeanRemarkLengthTvMarkGONETvMarkVISIBLETvMarkVISIBLETvMarkGONE = ((descriptionBeanRemarkLengthTvMarkGONETvMarkVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(descriptionBean.content) ? View.GONE : View.VISIBLE
                descriptionBeanContentLengthTvSubTitleGONETvSubTitleVISIBLETvSubTitleVISIBLETvSubTitleGONE = ((descriptionBeanContentLengthTvSubTitleGONETvSubTitleVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibilities and texts are written together from the values worked out above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvMarks.setVisibility(descriptionBeanRemarkLengthTvMarkGONETvMarkVISIBLETvMarkVISIBLETvMarkGONE);
            this.tvSubTitle.setVisibility(descriptionBeanContentLengthTvSubTitleGONETvSubTitleVISIBLETvSubTitleVISIBLETvSubTitleGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarks, javaLangStringDescriptionBeanRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, descriptionBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, descriptionBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): descriptionBean
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(descriptionBean.remark) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(descriptionBean.remark) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(descriptionBean.content) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(descriptionBean.content) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
