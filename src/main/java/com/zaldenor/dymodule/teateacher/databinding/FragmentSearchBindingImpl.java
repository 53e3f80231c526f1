/*
 * Connects a screen's views to a GradeFeedbackViewModel. Its inputs are three LiveData fields on
 * that model: two booleans that show or hide a view, and a certificate record whose four strings
 * fill four TextViews. An included title-bar binding is also managed. Every input change sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, recomputes only the groups whose mask matches, re-registers LiveData observers, and
 * pushes the results to the views.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenor.dymoduleteaactivity.BR;

@SuppressWarnings("unchecked")
public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    /**
     * Describes the single include under the root view (index 0): the top-title layout, whose
     * binding goes into slot 7 of the 19-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, mapped to slots 8–18; no expression
     * in this class writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 is the size of the bindings array that mapBindings fills, so valid slots are 0
        // through 18.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tea_teacher_top_title"},
            new int[] {7},
            new int[] {com.zaldenor.dymodule.teateacher.R.layout.layout_tea_teacher_top_title});
        // Slots 1–6 are not in this table; they are the tagged views that executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.et_input, 8);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.img_no_certificate, 9);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.no_certificate_text, 10);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.no_certificate_desc, 11);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.rl_name, 12);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.tv_name, 13);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.tv_gender, 14);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.tv_grade, 15);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.tv_date, 16);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.view_line, 17);
        sViewsWithIds.put(com.zaldenor.dymodule.teateacher.R.id.tv_show_image, 18);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because the base constructor takes no parameter
     * for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the 19-slot array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields. Slot 0 is the included title binding, and
        // slots 1–3 are the three LiveData fields; these ids match the cases in onFieldChange. The
        // casts must follow the base constructor's parameter order, so each view reaches the field
        // that matches its slot.
        super(bindingComponent, root, 4
            , (com.dalsanor.withbiz.customview.ClearEditText) bindings[8]
            , (com.dalsanor.withbiz.customview.MaskViewGroup) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.zaldenor.dymodule.teateacher.databinding.LayoutTeaTeacherTopTitleBinding) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[17]
            );
        // Clears the placeholder tags that mapBindings used to find the tagged views, so those
        // tags don't stay on the views.
        this.flTeacherInfo.setTag(null);
        this.groupNoCertificate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as observed field 0, so a change in it reaches
        // onChangeTeaTeacherTopLayout.
        setContainedBinding(this.teaTeacherTopLayout);
        this.tvDateText.setTag(null);
        this.tvGenderText.setTag(null);
        this.tvGradeText.setTag(null);
        this.tvNameText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Called last, after every field is assigned, so the first executeBindings pass recomputes
        // every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 5 (0x20). Each group mask (0x32, 0x34, 0x38) and the outer mask
                // 0x3e contain that bit, so one bit forces every group. For example, 0x20 & 0x38 =
                // 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its own views refresh on the next pass.
        teaTeacherTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has dirty bits or the included binding has work queued;
        // either one is reported as true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teaTeacherTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows the
        // variable was not taken. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldenor.dymodule.teateacher.model.GradeFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldenor.dymodule.teateacher.model.GradeFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all three group masks. Swapping the model therefore recomputes
            // visibility and text and re-registers every LiveData observer against the new model's
            // fields.
            mDirtyFlags |= 0x10L;
        }
        // Tells anything observing this binding's viewModel property that it changed, then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes its LiveData through the same owner as this
        // one.
        teaTeacherTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to setContainedBinding (0) or
        // updateLiveDataRegistration (1–3). Returning true marks the change as needing a rebind.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTeaTeacherTopLayout((com.zaldenor.dymodule.teateacher.databinding.LayoutTeaTeacherTopTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowFeedbackLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowUserLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCertificateInfo((androidx.lifecycle.MutableLiveData<com.zaldenor.dymodule.teateacher.bean.CertificateInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeaTeacherTopLayout(com.zaldenor.dymodule.teateacher.databinding.LayoutTeaTeacherTopTitleBinding TeaTeacherTopLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the included binding dirty; any other fieldId
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFeedbackLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowFeedbackLayout, int fieldId) {
        // Bit 0x2 later selects the 0x32 group, which sets groupNoCertificate's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUserLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUserLayout, int fieldId) {
        // Bit 0x4 later selects the 0x34 group, which sets flTeacherInfo's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCertificateInfo(androidx.lifecycle.MutableLiveData<com.zaldenor.dymodule.teateacher.bean.CertificateInfo> ViewModelCertificateInfo, int fieldId) {
        // Bit 0x8 later selects the 0x38 group, which sets the four certificate TextViews.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and resets them under the lock. A change that arrives while binding sets
        // fresh bits and triggers another pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowFeedbackLayoutGroupNoCertificateAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowFeedbackLayoutViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCertificateInfoName = null;
        int viewModelShowUserLayoutJavaLangBooleanFlTeacherInfoAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowUserLayoutViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCertificateInfoRankGrantingTime = null;
        // Read once into a local so all three groups work from the same model even if setViewModel
        // runs meanwhile.
        com.zaldenor.dymodule.teateacher.model.GradeFeedbackViewModel viewModel = mViewModel;
        java.lang.String viewModelCertificateInfoLevelName = null;
        java.lang.String viewModelCertificateInfoSex = null;
        com.zaldenor.dymodule.teateacher.bean.CertificateInfo viewModelCertificateInfo = null;

        // 0x3e covers bits 1–5, which are all the model-related inputs. A change to the title
        // binding alone (0x1) skips every computation and only runs executeBindingsOn.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 combines the showFeedbackLayout bit, the viewModel bit and the invalidate-all
            // bit.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFeedbackLayout != null ? viewModel.showFeedbackLayout.getValue() : null)
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowFeedbackLayout = false;
                    // read viewModel.showFeedbackLayout
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowFeedbackLayout = null;
                    // read viewModel.showFeedbackLayout.getValue()
                    java.lang.Boolean viewModelShowFeedbackLayoutGetValue = null;
                    // read viewModel.showFeedbackLayout != null ? viewModel.showFeedbackLayout.getValue() : null
                    java.lang.Boolean viewModelShowFeedbackLayoutJavaLangBooleanViewModelShowFeedbackLayoutGetValueViewModelShowFeedbackLayoutJavaLangObjectNull = null;
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // With no model the LiveData stays null, and the chain below ends in false and
                    // GONE.
                    viewModelShowFeedbackLayout = null;
                    if (viewModelJavaLangObjectNull) {



                                    // read viewModel.getShowFeedbackLayout()
                                    viewModelShowFeedbackLayout = viewModel.getShowFeedbackLayout();
                    }


                    // Moves the slot-1 observer onto the current LiveData. A null argument drops
                    // the old registration, so a replaced model's field is no longer watched.
                    updateLiveDataRegistration(1, viewModelShowFeedbackLayout);


                    if (viewModelShowFeedbackLayout != null) {
                        // read viewModel.showFeedbackLayout.getValue()
                        viewModelShowFeedbackLayoutGetValue = viewModelShowFeedbackLayout.getValue();
                    }


                    viewModelShowFeedbackLayoutJavaLangBooleanViewModelShowFeedbackLayoutGetValueViewModelShowFeedbackLayoutJavaLangObjectNull = viewModelShowFeedbackLayoutGetValue;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFeedbackLayout != null ? viewModel.showFeedbackLayout.getValue() : null)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowFeedbackLayout = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFeedbackLayoutJavaLangBooleanViewModelShowFeedbackLayoutGetValueViewModelShowFeedbackLayoutJavaLangObjectNull);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowFeedbackLayout) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFeedbackLayout != null ? viewModel.showFeedbackLayout.getValue() : null) ? View.VISIBLE : View.GONE
                        viewModelShowFeedbackLayoutGroupNoCertificateAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowFeedbackLayoutViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowFeedbackLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 combines the showUserLayout bit, the viewModel bit and the invalidate-all bit.
            // It repeats the steps above for flTeacherInfo using slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_1 = false;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUserLayout != null ? viewModel.showUserLayout.getValue() : null)
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowUserLayout = false;
                    // read viewModel.showUserLayout
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUserLayout = null;
                    // read viewModel.showUserLayout.getValue()
                    java.lang.Boolean viewModelShowUserLayoutGetValue = null;
                    // read viewModel.showUserLayout != null ? viewModel.showUserLayout.getValue() : null
                    java.lang.Boolean viewModelShowUserLayoutJavaLangBooleanViewModelShowUserLayoutGetValueViewModelShowUserLayoutJavaLangObjectNull = null;
                    // read viewModel != null
                    viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                    viewModelShowUserLayout = null;
                    if (viewModelJavaLangObjectNull_1) {



                                    // read viewModel.getShowUserLayout()
                                    viewModelShowUserLayout = viewModel.getShowUserLayout();
                    }


                    // Slot 2 must match case 2 in onFieldChange, or changes to this LiveData would
                    // reach the wrong handler.
                    updateLiveDataRegistration(2, viewModelShowUserLayout);


                    if (viewModelShowUserLayout != null) {
                        // read viewModel.showUserLayout.getValue()
                        viewModelShowUserLayoutGetValue = viewModelShowUserLayout.getValue();
                    }


                    viewModelShowUserLayoutJavaLangBooleanViewModelShowUserLayoutGetValueViewModelShowUserLayoutJavaLangObjectNull = viewModelShowUserLayoutGetValue;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUserLayout != null ? viewModel.showUserLayout.getValue() : null)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowUserLayout = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUserLayoutJavaLangBooleanViewModelShowUserLayoutGetValueViewModelShowUserLayoutJavaLangObjectNull);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowUserLayout) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUserLayout != null ? viewModel.showUserLayout.getValue() : null) ? View.VISIBLE : View.GONE
                        viewModelShowUserLayoutJavaLangBooleanFlTeacherInfoAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowUserLayoutViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowUserLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 combines the certificateInfo bit, the viewModel bit and the invalidate-all bit.
            // It reads one CertificateInfo and takes four strings from it.
            if ((dirtyFlags & 0x38L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull_2 = false;
                    // read viewModel.certificateInfo
                    androidx.lifecycle.MutableLiveData<com.zaldenor.dymodule.teateacher.bean.CertificateInfo> viewModelCertificateInfo1 = null;
                    // read viewModel.certificateInfo.getValue()
                    com.zaldenor.dymodule.teateacher.bean.CertificateInfo viewModelCertificateInfoGetValue2 = null;
                    // read viewModel.certificateInfo != null ? viewModel.certificateInfo.getValue() : null
                    com.zaldenor.dymodule.teateacher.bean.CertificateInfo viewModelCertificateInfoJavaLangObjectNullViewModelCertificateInfoGetValue = null;
                    // read viewModelCertificateInfo.getLevelName()
                    java.lang.String viewModelCertificateInfoGetLevelName = null;
                    // read viewModelCertificateInfo.getRankGrantingTime()
                    java.lang.String viewModelCertificateInfoGetRankGrantingTime = null;
                    // read viewModelCertificateInfo.getName()
                    java.lang.String viewModelCertificateInfoGetName = null;
                    // read viewModelCertificateInfo.getSex()
                    java.lang.String viewModelCertificateInfoGetSex = null;
                    // read viewModel != null
                    viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                    viewModelCertificateInfo1 = null;
                    if (viewModelJavaLangObjectNull_2) {



                                    // read viewModel.getCertificateInfo()
                                    viewModelCertificateInfo1 = viewModel.getCertificateInfo();
                    }


                    // Slot 3 observes the certificate LiveData; setting a new value on it reaches
                    // onChangeViewModelCertificateInfo and sets bit 0x8.
                    updateLiveDataRegistration(3, viewModelCertificateInfo1);


                    if (viewModelCertificateInfo1 != null) {
                        // read viewModel.certificateInfo.getValue()
                        viewModelCertificateInfoGetValue2 = viewModelCertificateInfo1.getValue();
                    }


                    viewModelCertificateInfo = viewModelCertificateInfoGetValue2;

                    viewModelCertificateInfoJavaLangObjectNullViewModelCertificateInfoGetValue = viewModelCertificateInfo;

                // A null record leaves all four strings null, so the four TextViews are given null
                // text rather than keeping old values.
                if(viewModelCertificateInfoJavaLangObjectNullViewModelCertificateInfoGetValue != null) {
                    // read viewModelCertificateInfo.getLevelName()
                    viewModelCertificateInfoGetLevelName = viewModelCertificateInfo.getLevelName();
                    // read viewModelCertificateInfo.getRankGrantingTime()
                    viewModelCertificateInfoGetRankGrantingTime = viewModelCertificateInfo.getRankGrantingTime();
                    // read viewModelCertificateInfo.getName()
                    viewModelCertificateInfoGetName = viewModelCertificateInfo.getName();
                    // read viewModelCertificateInfo.getSex()
                    viewModelCertificateInfoGetSex = viewModelCertificateInfo.getSex();
                }

                    viewModelCertificateInfoLevelName = viewModelCertificateInfoGetLevelName;
                    viewModelCertificateInfoRankGrantingTime = viewModelCertificateInfoGetRankGrantingTime;
                    viewModelCertificateInfoName = viewModelCertificateInfoGetName;
                    viewModelCertificateInfoSex = viewModelCertificateInfoGetSex;
            }

                }
        // Writes use the same masks as the computations, so a view is touched only when its inputs
        // changed. If only showUserLayout changed (0x4), then 0x4 & 0x34 is nonzero while 0x4 &
        // 0x32 and 0x4 & 0x38 are zero, so only flTeacherInfo is updated.
        if ((dirtyFlags & 0x34L) != 0) {

            this.flTeacherInfo.setVisibility(viewModelShowUserLayoutJavaLangBooleanFlTeacherInfoAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowUserLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.groupNoCertificate.setVisibility(viewModelShowFeedbackLayoutGroupNoCertificateAndroidxDatabindingViewDataBindingSafeUnboxViewModelShowFeedbackLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateText, viewModelCertificateInfoRankGrantingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenderText, viewModelCertificateInfoSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGradeText, viewModelCertificateInfoLevelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameText, viewModelCertificateInfoName);
        }
        // Runs after this binding's own writes, giving the included title binding a chance to
        // apply its pending changes in the same pass.
        executeBindingsOn(teaTeacherTopLayout);
    }
    /**
     * Holds the pending-change bits listed below; it is read and written only inside
     * synchronized(this). The all-ones start value is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teaTeacherTopLayout
        flag 1 (0x2L): viewModel.showFeedbackLayout
        flag 2 (0x4L): viewModel.showUserLayout
        flag 3 (0x8L): viewModel.certificateInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): showFeedbackLayout ? VISIBLE : GONE, false branch
        flag 7 (0x80L): showFeedbackLayout ? VISIBLE : GONE, true branch
        flag 8 (0x100L): showUserLayout ? VISIBLE : GONE, false branch
        flag 9 (0x200L): showUserLayout ? VISIBLE : GONE, true branch
    flag mapping end*/
}
