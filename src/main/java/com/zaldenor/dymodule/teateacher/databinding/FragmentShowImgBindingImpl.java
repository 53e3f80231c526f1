/*
 * Binds a certificate screen's views to a ShowCertViewModel and a ShowImgFragment.CallBack.
 * Setters and LiveData change notices set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, re-reads only the
 * view-model values whose bits are set, and applies two visibilities, one icon visibility and the
 * title text. Three LiveData (showError, showCertLevel, canShowCertPopup) are watched under local
 * field ids 0 to 2, matching the cases in onFieldChange. Six click wrappers are attached on a full
 * invalidation and route back into _internalCallbackOnClick by source id, which reads the current
 * callback and view model at click time.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenor.dymoduleteaactivity.BR;
import com.zaldenor.dymodule.teateacher.R;

/**
 * Implements OnClickListener.Listener so each click wrapper built in the constructor can hand its
 * click back here together with its own source id.
 */
public class FragmentShowImgBindingImpl extends FragmentShowImgBinding implements com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots 11 through 18 of the array that mapBindings fills, so the
        // superclass constructor can take those views by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_empty, 11);
        sViewsWithIds.put(R.id.guideline_one, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.netErrorReloadView, 14);
        sViewsWithIds.put(R.id.tv_no_content, 15);
        sViewsWithIds.put(R.id.iv_no_content, 16);
        sViewsWithIds.put(R.id.tea_activity_no_content, 17);
        sViewsWithIds.put(R.id.v_empty_no_content, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentShowImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: indices 0 through 18, where 18 is the highest slot given in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentShowImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of locally observed fields: the three LiveData registered under ids 0, 1
        // and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[18]
            );
        // Each held view has its tag reset once it is stored in a field, and setRootTag below
        // stores this binding on root so it can be found from that view later.
        this.bgPopu.setTag(null);
        this.clCertInfo.setTag(null);
        this.imgBack.setTag(null);
        this.ivCert.setTag(null);
        this.lineLayout.setTag(null);
        this.llDownloadCert.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNoContent.setTag(null);
        this.teaArticleNoContentTitlebarIvLeft.setTag(null);
        this.titlebarIvRight.setTag(null);
        this.titlebarTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 5);
        // The second argument is the source id that is passed back to _internalCallbackOnClick.
        // The field suffixes don't match these ids; for example, mCallback6 carries 3.
        mCallback6 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zaldenor.dymodule.teateacher.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set in every mask that executeBindings tests (0x31, 0x32, 0x34 and 0x37)
                // and alone gates listener setup, so one pass refreshes everything. Plain
                // assignment drops the other bits, which 0x20 already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setCallback, even though
            // executeBindings tests no mask containing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout doesn't declare, so a caller can tell the value was
        // not applied. A value of the wrong type for a known id fails on the cast.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            setCallback((com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment.CallBack) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaldenor.dymodule.teateacher.model.ShowCertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment.CallBack Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x8 is not part of any mask in executeBindings; the click handlers read mCallback
            // when a click arrives, so a new callback takes effect without changing any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaldenor.dymodule.teateacher.model.ShowCertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32 and 0x34, so all three LiveData are fetched again from
            // the new view model and their registrations move to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration. An unknown id returns
        // false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowCertLevel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanShowCertPopup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowError, int fieldId) {
        // Only a notice with BR._all marks bit 0x1. Returning true tells the base class that this
        // binding needs to run again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCertLevel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShowCertLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same pattern as showError, with bit 0x2 for the title text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanShowCertPopup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanShowCertPopup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same pattern again, with bit 0x4 for the right title-bar icon.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while this pass runs sets
            // fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowErrorGetValue = false;
        int viewModelShowErrorViewVISIBLEViewGONE = 0;
        int viewModelShowErrorViewGONEViewVISIBLE = 0;
        boolean viewModelCanShowCertPopupGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowError = null;
        java.lang.String viewModelShowCertLevelGetValue = null;
        int viewModelCanShowCertPopupViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelShowCertLevel = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanShowCertPopup = null;
        // Read once, so the whole pass works on one view model even if setViewModel is called
        // during it.
        com.zaldenor.dymodule.teateacher.model.ShowCertViewModel viewModel = mViewModel;

        // 0x37 is the union of every bit that a view-model read depends on: 0x1, 0x2, 0x4, 0x10
        // and 0x20. A change of callback alone (0x8) skips this block.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 means showError changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }
                    // Runs even when viewModelShowError is null, so LiveData from an earlier view
                    // model no longer drives id 0.
                    updateLiveDataRegistration(0, viewModelShowError);


                    // safeUnbox turns a null value into false. Example: null or false leaves
                    // clCertInfo VISIBLE and rlNoContent GONE, and true swaps them.
                    if (viewModelShowError != null) {
                        // read viewModel.showError.getValue()
                        viewModelShowErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowError.getValue());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowErrorGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewModel.showError.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowErrorViewVISIBLEViewGONE = ((viewModelShowErrorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.showError.getValue() ? View.GONE : View.VISIBLE
                    viewModelShowErrorViewGONEViewVISIBLE = ((viewModelShowErrorGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x32 covers a showCertLevel change, a new view model or full invalidation. Without a
            // view model the text stays null, and null is what titlebarTv receives.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCertLevel
                        viewModelShowCertLevel = viewModel.getShowCertLevel();
                    }
                    updateLiveDataRegistration(1, viewModelShowCertLevel);


                    if (viewModelShowCertLevel != null) {
                        // read viewModel.showCertLevel.getValue()
                        viewModelShowCertLevelGetValue = viewModelShowCertLevel.getValue();
                    }
            }
            // 0x34 covers canShowCertPopup. A null value unboxes to false, which makes
            // titlebarIvRight GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canShowCertPopup
                        viewModelCanShowCertPopup = viewModel.getCanShowCertPopup();
                    }
                    updateLiveDataRegistration(2, viewModelCanShowCertPopup);


                    if (viewModelCanShowCertPopup != null) {
                        // read viewModel.canShowCertPopup.getValue()
                        viewModelCanShowCertPopupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanShowCertPopup.getValue());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelCanShowCertPopupGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewModel.canShowCertPopup.getValue() ? View.VISIBLE : View.GONE
                    viewModelCanShowCertPopupViewVISIBLEViewGONE = ((viewModelCanShowCertPopupGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only when 0x20 is set, that is after invalidateAll. They never
        // need attaching again, because they look up callback and view model on each click.
        if ((dirtyFlags & 0x20L) != 0) {
            this.bgPopu.setOnClickListener(mCallback8);
            this.imgBack.setOnClickListener(mCallback4);
            this.ivCert.setOnClickListener(mCallback6);
            this.lineLayout.setOnClickListener(mCallback5);
            this.llDownloadCert.setOnClickListener(mCallback7);
            this.teaArticleNoContentTitlebarIvLeft.setOnClickListener(mCallback9);
        }
        // The write blocks reuse the read masks, so a view is written only when its inputs may
        // have changed. With no view model, both visibilities take the false branch.
        if ((dirtyFlags & 0x31L) != 0) {

            this.clCertInfo.setVisibility(viewModelShowErrorViewGONEViewVISIBLE);
            this.rlNoContent.setVisibility(viewModelShowErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // VISIBLE only when canShowCertPopup holds true.
            this.titlebarIvRight.setVisibility(viewModelCanShowCertPopupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titlebarTv, viewModelShowCertLevelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each wrapper in the constructor: 1 imgBack, 2
        // lineLayout, 3 ivCert, 4 llDownloadCert, 5 bgPopu, 6 teaArticleNoContentTitlebarIvLeft.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment.CallBack callback = mCallback;



                // The field is copied to a local first, so a concurrent setCallback can't change
                // it between the null check and the call. A null callback makes the click a no-op.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.finishPage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment.CallBack callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    // Click on bgPopu.
                    callback.dismissPopup();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment.CallBack callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    // Same action as id 1, reached from teaArticleNoContentTitlebarIvLeft.
                    callback.finishPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // viewModel
                com.zaldenor.dymodule.teateacher.model.ShowCertViewModel viewModel = mViewModel;
                // callback
                com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment.CallBack callback = mCallback;
                // callback != null && viewModel != null
                boolean callbackJavaLangObjectNull_1 = false;



                callbackJavaLangObjectNull = (callback) != (null);
                // Both callback and view model must be set; otherwise the click on ivCert does
                // nothing.
                callbackJavaLangObjectNull_1 = (callbackJavaLangObjectNull) && ((viewModel) != (null));
                if (callbackJavaLangObjectNull_1) {
                    // read viewModel.certUrl
                    androidx.lifecycle.LiveData<java.lang.String> viewModelCertUrl = viewModel.getCertUrl();
                    // Only a null LiveData stops the call; a null URL value is still passed to
                    // openCert.
                    if (viewModelCertUrl != null) {
                        callback.openCert(viewModelCertUrl.getValue());
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // viewModel
                com.zaldenor.dymodule.teateacher.model.ShowCertViewModel viewModel = mViewModel;
                // callback
                com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment.CallBack callback = mCallback;
                // callback != null && viewModel != null
                boolean callbackJavaLangObjectNull_1 = false;



                callbackJavaLangObjectNull = (callback) != (null);
                // Same checks as id 3, but for llDownloadCert.
                callbackJavaLangObjectNull_1 = (callbackJavaLangObjectNull) && ((viewModel) != (null));
                if (callbackJavaLangObjectNull_1) {
                    // read viewModel.certUrl
                    androidx.lifecycle.LiveData<java.lang.String> viewModelCertUrl = viewModel.getCertUrl();
                    if (viewModelCertUrl != null) {
                        // As with openCert, the URL value may be null when it is passed on.
                        callback.downloadCert(viewModelCertUrl.getValue());
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.zaldenor.dymodule.teateacher.fragment.ShowImgFragment.CallBack callback = mCallback;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    // Click on lineLayout; it needs only the callback.
                    callback.showAllLevel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showError
        flag 1 (0x2L): viewModel.showCertLevel
        flag 2 (0x4L): viewModel.canShowCertPopup
        flag 3 (0x8L): callback
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showError.getValue() is false
        flag 7 (0x80L): viewModel.showError.getValue() is true
        flag 8 (0x100L): viewModel.canShowCertPopup.getValue() is false
        flag 9 (0x200L): viewModel.canShowCertPopup.getValue() is true
        flag 10 (0x400L): viewModel.showError.getValue() is false
        flag 11 (0x800L): viewModel.showError.getValue() is true
    flag mapping end*/
}
