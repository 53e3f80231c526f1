/*
 * Binds the home fragment's views to four variables: a login flag, a LevelBean, a TeaMasterInfo
 * and a click proxy. Each setter or observed change ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Five click listeners all route through _internalCallbackOnClick to
 * the proxy's btClick. The constructor ends with invalidateAll, so the first pass fills every view
 * and attaches the listeners.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenor.dymoduleteaactivity.BR;
import com.zaldenor.dymodule.teateacher.R;

/**
 * Implements the callback Listener so each generated OnClickListener can report its numeric source
 * id back here.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding implements com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 9 to 18 in the bindings
        // array; slots 0 to 8 go to the nine views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_banner, 9);
        sViewsWithIds.put(R.id.ll_tab_level, 10);
        sViewsWithIds.put(R.id.ll_recycler_container, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.iv_find, 13);
        sViewsWithIds.put(R.id.tv_bottom_content, 14);
        sViewsWithIds.put(R.id.ll_back, 15);
        sViewsWithIds.put(R.id.view_empty, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.ll_tab_level_copy, 18);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total number of slots, 0 through 18, that mapBindings fills from the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 watches the LevelBean and slot 1
        // the TeaMasterInfo, matching the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            );
        // Clearing these tags leaves the views without binding markers, so tvTopContent's tag is
        // free to carry the rank value set later.
        this.ivBack.setTag(null);
        this.ivFb.setTag(null);
        this.layoutError.setTag(null);
        this.nsContainer.setTag(null);
        this.rlSearch.setTag(null);
        this.rlTotalContainer.setTag(null);
        this.tvDescription.setTag(null);
        this.tvFb.setTag(null);
        this.tvTopContent.setTag(null);
        setRootTag(root);
        // The number passed to each listener is the source id that reaches
        // _internalCallbackOnClick; field suffixes do not match it, e.g. mCallback11 carries 2.
        mCallback11 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x20, which every block in executeBindings tests, so the first pass
        // updates all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x20 alone already covers every update
                // block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including 0x8 from setMClick, which no binding
            // block tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLogin == variableId) {
            setIsLogin((java.lang.Boolean) variable);
        }
        else if (BR.currentLevelBean == variableId) {
            setCurrentLevelBean((com.zaldenor.dymodule.teateacher.bean.LevelBean) variable);
        }
        else if (BR.mClick == variableId) {
            setMClick((com.zaldenor.dymodule.teateacher.fragment.HomeFragment.ClickProxy) variable);
        }
        else if (BR.masterBean == variableId) {
            setMasterBean((com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is part of the 0x25 mask, so a new login state recomputes both the text and the tag
     * of tvTopContent.
     */
    public void setIsLogin(@Nullable java.lang.Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLogin);
        super.requestRebind();
    }
    public void setCurrentLevelBean(@Nullable com.zaldenor.dymodule.teateacher.bean.LevelBean CurrentLevelBean) {
        // Registers the bean in observable slot 0, replacing any earlier registration in that
        // slot, so its change notifications arrive in onFieldChange.
        updateRegistration(0, CurrentLevelBean);
        this.mCurrentLevelBean = CurrentLevelBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentLevelBean);
        super.requestRebind();
    }
    public void setMClick(@Nullable com.zaldenor.dymodule.teateacher.fragment.HomeFragment.ClickProxy MClick) {
        // No view reads this field during binding; the click callbacks read it at click time, so a
        // new proxy takes effect on the next click.
        this.mMClick = MClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mClick);
        super.requestRebind();
    }
    public void setMasterBean(@Nullable com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo MasterBean) {
        // Slot 1 routes the master bean's notifications to onChangeMasterBean.
        updateRegistration(1, MasterBean);
        this.mMasterBean = MasterBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.masterBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentLevelBean((com.zaldenor.dymodule.teateacher.bean.LevelBean) object, fieldId);
            case 1 :
                return onChangeMasterBean((com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentLevelBean(com.zaldenor.dymodule.teateacher.bean.LevelBean CurrentLevelBean, int fieldId) {
        // Only a whole-object notification marks the bean dirty; a single-property notification
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMasterBean(com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo MasterBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.headDescription) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLogin = mIsLogin;
        com.zaldenor.dymodule.teateacher.bean.LevelBean currentLevelBean = mCurrentLevelBean;
        com.zaldenor.dymodule.teateacher.bean.TeaMasterInfo masterBean = mMasterBean;

        int isLoginRankGrantingTag = 0;
        java.lang.String rankGranting1Text = null;
        java.lang.String isLoginText = null;
        boolean isRankGranting1 = false;
        boolean isMasterBeanNull = false;
        java.lang.String masterBeanHeadDescription = null;
        int isMasterBeanNullViewINVISIBLEViewVISIBLE = 0;
        int masterBeanNullViewVISIBLEViewINVISIBLE = 0;
        boolean isLoginInTrueOutFalse = false;
        int currentLevelBeanRankGranting = 0;

        // 0x25 covers invalidate-all, isLogin and currentLevelBean. A null isLogin unboxes to
        // false. The 0x8800 or 0x4400 bits record which branch is needed, so rankGranting is read
        // only when logged in.
        if ((dirtyFlags & 0x25L) != 0) {
            isLoginInTrueOutFalse = androidx.databinding.ViewDataBinding.safeUnbox(isLogin);
            if(isLoginInTrueOutFalse) {
                    dirtyFlags |= 0x8800L;
            }
            else {
                    dirtyFlags |= 0x4400L;
            }
        }
        // 0x32 covers invalidate-all, a new master bean and a headDescription change; the nested
        // 0x22 test skips the visibility work when only the description changed.
        if((dirtyFlags & 0x32L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                    // read masterBean == null
                    isMasterBeanNull = (masterBean == null);
                // These branch bits are only recorded; no later block tests 0x40, 0x80, 0x100 or
                // 0x200.
                if(isMasterBeanNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }

                    // read masterBean == null ? View.VISIBLE : View.INVISIBLE
                    masterBeanNullViewVISIBLEViewINVISIBLE = ((isMasterBeanNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read masterBean == null ? View.INVISIBLE : View.VISIBLE
                    isMasterBeanNullViewINVISIBLEViewVISIBLE = ((isMasterBeanNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

                // A null bean leaves the description null, which setText shows as empty.
                if (masterBean != null) {
                    // read masterBean.headDescription
                    masterBeanHeadDescription = masterBean.getHeadDescription();
                }
        }
        // Reached only when logged in. With no LevelBean the rank stays 0, so the text falls to
        // the second label.
        if ((dirtyFlags & 0x8800L) != 0) {

                if (currentLevelBean != null) {
                    // read currentLevelBean.rankGranting
                    currentLevelBeanRankGranting = currentLevelBean.getRankGranting();
                }

            // 0x8000 is always set together with 0x800 above, so this runs on every logged-in
            // pass.
            if((dirtyFlags & 0x8000L) != 0) {
                    // read currentLevelBean.rankGranting == 1
                    isRankGranting1 = (currentLevelBeanRankGranting) == (1);
                if(isRankGranting1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                    // read currentLevelBean.rankGranting == 1 ? "我的受阶证书" : "课程咨询报名"
                    rankGranting1Text = ((isRankGranting1) ? ("我的受阶证书") : ("课程咨询报名"));
            }
        }
        // Example: logged in with rankGranting 1 gives tag 1 and the first label; logged in with
        // rankGranting 3 gives tag 3 and the second label; logged out gives tag -1 and the login
        // label whatever the bean holds.
        if((dirtyFlags & 0x25L) != 0) {

                    // read !isLogin ? -1 : currentLevelBean.rankGranting
                    isLoginRankGrantingTag = ((!isLoginInTrueOutFalse) ? (-1) : (currentLevelBeanRankGranting));
                    // read isLogin ? (currentLevelBean.rankGranting == 1 ? "我的受阶证书" : "课程咨询报名") : "登录"
                    isLoginText = ((isLoginInTrueOutFalse) ? (rankGranting1Text) : ("登录"));
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers;
        // later passes leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback14);
            this.ivFb.setOnClickListener(mCallback12);
            this.rlSearch.setOnClickListener(mCallback11);
            this.tvFb.setOnClickListener(mCallback13);
            this.tvTopContent.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // layoutError and nsContainer are exact opposites: a null master bean shows the error
            // view and hides the scroll container, which keeps its space because it is INVISIBLE
            // rather than GONE.
            this.layoutError.setVisibility(masterBeanNullViewVISIBLEViewINVISIBLE);
            this.nsContainer.setVisibility(isMasterBeanNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, masterBeanHeadDescription);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The tag carries the rank, or -1 when logged out, so the click handler can read it
            // from the view it receives.
            this.tvTopContent.setTag(isLoginRankGrantingTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopContent, isLoginText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean mClickJavaLangObjectNull = false;
        // The proxy is read once, so the null check and the call below see the same object.
        com.zaldenor.dymodule.teateacher.fragment.HomeFragment.ClickProxy mMClick = this.mMClick;



        // Every source id passes the clicked view to btClick, which must tell the five views apart
        // itself; ids 1 to 5 come from tvTopContent, rlSearch, ivFb, tvFb and ivBack, and a click
        // with no proxy set is ignored.
        switch(sourceId) {
            case 1: {
                // mClick != null
                mClickJavaLangObjectNull = (mMClick) != (null);
                if (mClickJavaLangObjectNull) {



                    mMClick.btClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // mClick != null
                mClickJavaLangObjectNull = (mMClick) != (null);
                if (mClickJavaLangObjectNull) {



                    mMClick.btClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // mClick != null
                mClickJavaLangObjectNull = (mMClick) != (null);
                if (mClickJavaLangObjectNull) {



                    mMClick.btClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // mClick != null
                mClickJavaLangObjectNull = (mMClick) != (null);
                if (mClickJavaLangObjectNull) {



                    mMClick.btClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // mClick != null
                mClickJavaLangObjectNull = (mMClick) != (null);
                if (mClickJavaLangObjectNull) {



                    mMClick.btClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
