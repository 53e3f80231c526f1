/*
 * Binds the pay-result screen's views to a ResultViewModel and a PayResultActivity.ClickProxy. The
 * vm's nine ObservableFields are watched through updateRegistration. A change to one of them, or a
 * setVm, setClick or invalidateAll call, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, reads only the fields whose bits are set, and
 * turns them into visibility, text, text size and background values for the views. Seven
 * OnClickListener objects, each with its own number, call back into _internalCallbackOnClick,
 * which reads mClick and mVm at click time and calls the matching ClickProxy method.
 */
package com.zaldenor.yigou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.yigou.BR;
import com.zaldenor.yigou.R;

/**
 * Extends the layout's binding base class, which holds the id-carrying view fields and mVm and
 * mClick. Implementing Listener lets the seven OnClickListener objects hand every click back to
 * this object along with their number.
 */
public class ActivityPayResultBindingImpl extends ActivityPayResultBinding implements com.zaldenor.yigou.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives a null include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take part in no expression to slots 18 to 23 of the bindings
        // array. Slots 0 to 17 are filled by mapBindings from the views' binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 18);
        sViewsWithIds.put(R.id.tollbar, 19);
        sViewsWithIds.put(R.id.titlebar_tv_left, 20);
        sViewsWithIds.put(R.id.titlebar_tv, 21);
        sViewsWithIds.put(R.id.titlebar_iv_right, 22);
        sViewsWithIds.put(R.id.titlebar_tv_right, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are bound views without an id, so only this class keeps them. mboundView0 is the root
     * and gets the pay-state background. mboundView12 is the coupon row whose visibility follows
     * couponCount. mboundView14 and mboundView17 carry click handlers, and mboundView16 shows
     * luckyDrawMessage.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * A listener's number is the sourceId it passes to _internalCallbackOnClick: 1 titlebarIvLeft,
     * 2 tvSaveTeaPrompt, 3 llSaveTea, 4 tvCheckOrder, 5 tvRetrieveTeaTicket, 6 mboundView14, 7
     * mboundView17. All of them are attached to their views once, in the 0x800 block of
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Inflation path: mapBindings walks the tree under root and returns a 24-slot array, one slot
     * per bound or id-carrying view. The private constructor then unpacks that array.
     */
    public ActivityPayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already-mapped array, so the view tree is walked exactly once per binding
     * instance.
     */
    private ActivityPayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots this binding can register, matching localFieldId 0
        // to 8 in onFieldChange. Every cast must match the view type in its slot, otherwise
        // construction fails with ClassCastException.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find bound views, so no binding tag stays on
        // these views after construction.
        this.ivPaySuccIcon.setTag(null);
        this.llSaveTea.setTag(null);
        // The id-less views are taken from their slots here, because the base class has no fields
        // for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.titlebarIvLeft.setTag(null);
        this.tvCheckOrder.setTag(null);
        this.tvLuckyDrawLayout.setTag(null);
        this.tvPayRemainTime.setTag(null);
        this.tvPaySuccPrompt.setTag(null);
        this.tvRetrieveTeaTicket.setTag(null);
        this.tvRetrieveYc.setTag(null);
        this.tvSaveTea.setTag(null);
        this.tvSaveTeaPrompt.setTag(null);
        this.tvSaveTeaTimer.setTag(null);
        this.tvTimeout.setTag(null);
        // Tags the root so the binding can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zaldenor.yigou.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before the first executeBindings, which attaches them inside
        // its 0x800 block.
        mCallback1 = new com.zaldenor.yigou.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.zaldenor.yigou.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.zaldenor.yigou.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.zaldenor.yigou.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.zaldenor.yigou.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.zaldenor.yigou.generated.callback.OnClickListener(this, 3);
        // Requests the first pass with only bit 0x800 set. Every read and write mask in
        // executeBindings includes that bit, so all views and listeners are set up on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any pending field bits. Nothing is lost,
                // because 0x800 alone makes every block in executeBindings run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending until the next executeBindings zeroes the flags, including
        // 0x400 from setClick, which no block there tests.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm and click variable ids are accepted. Any other id returns false and changes
        // nothing, and an object of the wrong type for an accepted id throws ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zaldenor.yigou.mvvm.viewmodel.ResultViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zaldenor.yigou.activity.PayResultActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zaldenor.yigou.mvvm.viewmodel.ResultViewModel Vm) {
        // Bit 0x200 is part of every read mask. A new vm, or null, therefore re-reads all nine
        // fields and moves each observer registration to the new vm's fields, or clears it when vm
        // is null.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged tells outside observers of this binding about the new vm, and
        // requestRebind schedules executeBindings to apply it to the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.zaldenor.yigou.activity.PayResultActivity.ClickProxy Click) {
        // No block in executeBindings tests bit 0x400. The handlers read mClick only when a click
        // happens, so a new proxy takes effect at the next click without any view update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument of the matching updateRegistration call: 0
        // isPaySuccess, 1 couponCount, 2 isSaveTea, 3 luckyDrawNum, 4 luckyDrawMessage, 5
        // showSuccessDes, 6 isShowSuccessDes, 7 isShowOrderDetail, 8 showDes. An unknown id
        // returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsPaySuccess((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCouponCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmIsSaveTea((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmLuckyDrawNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmLuckyDrawMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmShowSuccessDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsShowSuccessDes((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmIsShowOrderDetail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmShowDes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A handler sets its field's bit, here 0x1, only for BR._all, the id that ObservableField.set
     * reports for a whole-value change. It then returns true so the base class schedules a rebind;
     * any other fieldId returns false and marks nothing.
     */
    private boolean onChangeVmIsPaySuccess(androidx.databinding.ObservableField<java.lang.Boolean> VmIsPaySuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass redo the formatted coupon text and the coupon row's visibility.
     */
    private boolean onChangeVmCouponCount(androidx.databinding.ObservableField<java.lang.Integer> VmCouponCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives tvSaveTea's text and size, the visibility of the save-tea prompt and timer,
     * and, together with isPaySuccess, the visibility of llSaveTea.
     */
    private boolean onChangeVmIsSaveTea(androidx.databinding.ObservableField<java.lang.Boolean> VmIsSaveTea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 recomputes whether tvLuckyDrawLayout is shown.
     */
    private boolean onChangeVmLuckyDrawNum(androidx.databinding.ObservableField<java.lang.Integer> VmLuckyDrawNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the text of mboundView16.
     */
    private boolean onChangeVmLuckyDrawMessage(androidx.databinding.ObservableField<java.lang.String> VmLuckyDrawMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes the text of tvRetrieveYc.
     */
    private boolean onChangeVmShowSuccessDes(androidx.databinding.ObservableField<java.lang.String> VmShowSuccessDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 toggles tvRetrieveYc between VISIBLE and GONE.
     */
    private boolean onChangeVmIsShowSuccessDes(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShowSuccessDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 toggles tvCheckOrder between VISIBLE and INVISIBLE.
     */
    private boolean onChangeVmIsShowOrderDetail(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShowOrderDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the text of tvCheckOrder.
     */
    private boolean onChangeVmShowDes(androidx.databinding.ObservableField<java.lang.String> VmShowDes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x100 are the nine fields in localFieldId order, 0x200 is a new vm, 0x400 a new
     * click proxy and 0x800 a full rebind. Each field's mask is 0xa00 (vm or full) plus its own
     * bit, for example 0xa02 for coupons and 0xb00 for showDes. Bits above 0x800 are set only on
     * the local copy, to record which branch a condition took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a field change that arrives while views are
        // being written sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once, so the whole pass works from a single view model reference even if
        // setVm runs in the meantime.
        com.zaldenor.yigou.mvvm.viewmodel.ResultViewModel vm = mVm;
        boolean vmIsPaySuccessSafeUnbox = false;
        boolean notVmIsPaySuccess = false;
        int vmIsPaySuccessViewVisibleViewGone = 0;
        int vmIsPaySuccessViewVisibleViewInvisible = 0;
        int vmIsPaySuccessViewGoneViewVisible = 0;
        int vmIsPaySuccessInt1Int0 = 0;
        java.lang.Integer vmCouponCountGet = null;
        java.lang.String tvRetrieveTeaTicketAndroidStringPaySuccCouponNumVmCouponCount = null;
        int vmCouponCountViewVisibleViewGone = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsSaveTea = null;
        java.lang.Boolean vmIsSaveTeaGet = null;
        boolean vmIsSaveTeaSafeUnbox = false;
        float tvSaveTeaAndroidDimenCalendarText14SpTvSaveTeaAndroidDimenCalendarText15Sp = 0;
        int vmIsSaveTeaViewVisibleViewGone = 0;
        java.lang.String tvSaveTeaAndroidStringPaySuccSaveTvSaveTeaAndroidStringPaySucc2Main = null;
        int vmLuckyDrawNumViewVisibleViewGone = 0;
        java.lang.String vmLuckyDrawMessageGet = null;
        java.lang.String vmShowSuccessDesGet = null;
        int vmIsShowSuccessDesViewVisibleViewGone = 0;
        int vmIsShowOrderDetailViewVisibleViewInvisible = 0;
        java.lang.String vmShowDesGet = null;
        int llSaveTeaViewVisibleViewGone = 0;

        // 0xbff covers every bit except 0x400, so a change of the click proxy alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Mask 0xa05 includes isSaveTea's bit 0x4 as well as isPaySuccess's own bit. The
            // reason is that llSaveTea's visibility, computed near the end of this method, needs
            // the value of isPaySuccess whenever isSaveTea changes.
            if ((dirtyFlags & 0xa05L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> vmIsPaySuccess = null;
                    java.lang.Boolean vmIsPaySuccessGet = null;
                    if (vm != null) {
                        // read vm.isPaySuccess
                        vmIsPaySuccess = vm.isPaySuccess;
                    }
                    // Registering the current field, or null when vm is null, moves the observer
                    // onto it. Later set calls on that field then reach onFieldChange as
                    // localFieldId 0.
                    updateRegistration(0, vmIsPaySuccess);


                    if (vmIsPaySuccess != null) {
                        // read vm.isPaySuccess.get()
                        vmIsPaySuccessGet = vmIsPaySuccess.get();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isPaySuccess.get())
                    vmIsPaySuccessSafeUnbox = ViewDataBinding.safeUnbox(vmIsPaySuccessGet);
                // These high bits only record which branch was taken on the local copy. No later
                // test in this method reads them.
                if((dirtyFlags & 0xa01L) != 0) {
                    if(vmIsPaySuccessSafeUnbox) {
                            dirtyFlags |= 0x2820020000L;
                    }
                    else {
                            dirtyFlags |= 0x1410010000L;
                    }
                }
                // Worked case: isPaySuccess true gives the icon VISIBLE, remain time and timeout
                // GONE, success prompt VISIBLE and 1 for the root background. False or null, which
                // safeUnbox turns into false, gives INVISIBLE, VISIBLE, GONE and 0.
                if((dirtyFlags & 0xa01L) != 0) {

                        // read ViewDataBinding.safeUnbox(vm.isPaySuccess.get()) ? View.VISIBLE : View.GONE
                        vmIsPaySuccessViewVisibleViewGone = ((vmIsPaySuccessSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ViewDataBinding.safeUnbox(vm.isPaySuccess.get()) ? View.VISIBLE : View.INVISIBLE
                        vmIsPaySuccessViewVisibleViewInvisible = ((vmIsPaySuccessSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read ViewDataBinding.safeUnbox(vm.isPaySuccess.get()) ? View.GONE : View.VISIBLE
                        vmIsPaySuccessViewGoneViewVisible = ((vmIsPaySuccessSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read ViewDataBinding.safeUnbox(vm.isPaySuccess.get()) ? 1 : 0
                        vmIsPaySuccessInt1Int0 = ((vmIsPaySuccessSafeUnbox) ? (1) : (0));
                }


                    // read !ViewDataBinding.safeUnbox(vm.isPaySuccess.get())
                    notVmIsPaySuccess = !vmIsPaySuccessSafeUnbox;
                // 0x4000000 is set on the local copy when payment succeeded, and it makes the
                // block after these reads fetch isSaveTea. The 0x8000000 branch bit is never
                // tested.
                if((dirtyFlags & 0xa05L) != 0) {
                    if(notVmIsPaySuccess) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }

            // Example: couponCount 3 formats pay_succ_coupon_num with 3 and shows mboundView12. A
            // value of 0 or null unboxes to 0, fails the > 0 test and hides the row with GONE,
            // while the formatted text is still written to tvRetrieveTeaTicket.
            if ((dirtyFlags & 0xa02L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmCouponCount = null;
                    boolean vmCouponCountInt0 = false;


                    if (vm != null) {
                        // read vm.couponCount
                        vmCouponCount = vm.couponCount;
                    }
                    // Same registration rule as slot 0, here for slot 1.
                    updateRegistration(1, vmCouponCount);


                    if (vmCouponCount != null) {
                        // read vm.couponCount.get()
                        vmCouponCountGet = vmCouponCount.get();
                    }


                    // read String.format(@string/pay_succ_coupon_num, vm.couponCount.get())
                    tvRetrieveTeaTicketAndroidStringPaySuccCouponNumVmCouponCount = java.lang.String.format(tvRetrieveTeaTicket.getResources().getString(R.string.pay_succ_coupon_num), vmCouponCountGet);


                    // read vm.couponCount.get() > 0
                    vmCouponCountInt0 = ViewDataBinding.safeUnbox(vmCouponCountGet) > 0;
                if((dirtyFlags & 0xa02L) != 0) {
                    if(vmCouponCountInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.couponCount.get() > 0 ? View.VISIBLE : View.GONE
                    vmCouponCountViewVisibleViewGone = ((vmCouponCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isSaveTea lands in the outer locals, so the llSaveTea calculation after the reads
            // can use the value without reading it again.
            if ((dirtyFlags & 0xa04L) != 0) {


                    if (vm != null) {
                        // read vm.isSaveTea
                        vmIsSaveTea = vm.isSaveTea;
                    }
                    updateRegistration(2, vmIsSaveTea);


                    if (vmIsSaveTea != null) {
                        // read vm.isSaveTea.get()
                        vmIsSaveTeaGet = vmIsSaveTea.get();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isSaveTea.get())
                    vmIsSaveTeaSafeUnbox = ViewDataBinding.safeUnbox(vmIsSaveTeaGet);
                // The size comes from getDimension, which already returns pixels: the 14sp
                // dimension when saving tea, the 15sp one otherwise. The text switches between
                // pay_succ_save and pay_succ_2_main the same way.
                if((dirtyFlags & 0xa04L) != 0) {
                    if(vmIsSaveTeaSafeUnbox) {
                            dirtyFlags |= 0x202002000L;
                    }
                    else {
                            dirtyFlags |= 0x101001000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isSaveTea.get()) ? @dimen/calendar_text_14_sp : @dimen/calendar_text_15_sp
                    tvSaveTeaAndroidDimenCalendarText14SpTvSaveTeaAndroidDimenCalendarText15Sp = ((vmIsSaveTeaSafeUnbox) ? (tvSaveTea.getResources().getDimension(R.dimen.calendar_text_14_sp)) : (tvSaveTea.getResources().getDimension(R.dimen.calendar_text_15_sp)));
                    // read ViewDataBinding.safeUnbox(vm.isSaveTea.get()) ? View.VISIBLE : View.GONE
                    vmIsSaveTeaViewVisibleViewGone = ((vmIsSaveTeaSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewDataBinding.safeUnbox(vm.isSaveTea.get()) ? @string/pay_succ_save : @string/pay_succ_2_main
                    tvSaveTeaAndroidStringPaySuccSaveTvSaveTeaAndroidStringPaySucc2Main = ((vmIsSaveTeaSafeUnbox) ? (tvSaveTea.getResources().getString(R.string.pay_succ_save)) : (tvSaveTea.getResources().getString(R.string.pay_succ_2_main)));
            }

            // A draw count above 0 shows tvLuckyDrawLayout. Zero, a negative number or null hides
            // it with GONE.
            if ((dirtyFlags & 0xa08L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> vmLuckyDrawNum = null;
                    java.lang.Integer vmLuckyDrawNumGet = null;
                    boolean vmLuckyDrawNumInt0 = false;


                    if (vm != null) {
                        // read vm.luckyDrawNum
                        vmLuckyDrawNum = vm.luckyDrawNum;
                    }
                    updateRegistration(3, vmLuckyDrawNum);


                    if (vmLuckyDrawNum != null) {
                        // read vm.luckyDrawNum.get()
                        vmLuckyDrawNumGet = vmLuckyDrawNum.get();
                    }


                    // read vm.luckyDrawNum.get() > 0
                    vmLuckyDrawNumInt0 = ViewDataBinding.safeUnbox(vmLuckyDrawNumGet) > 0;
                if((dirtyFlags & 0xa08L) != 0) {
                    if(vmLuckyDrawNumInt0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read vm.luckyDrawNum.get() > 0 ? View.VISIBLE : View.GONE
                    vmLuckyDrawNumViewVisibleViewGone = ((vmLuckyDrawNumInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The message string is passed through as read. A null vm or field leaves it null, and
            // that null is what the text adapter receives.
            if ((dirtyFlags & 0xa10L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmLuckyDrawMessage = null;


                    if (vm != null) {
                        // read vm.luckyDrawMessage
                        vmLuckyDrawMessage = vm.luckyDrawMessage;
                    }
                    updateRegistration(4, vmLuckyDrawMessage);


                    if (vmLuckyDrawMessage != null) {
                        // read vm.luckyDrawMessage.get()
                        vmLuckyDrawMessageGet = vmLuckyDrawMessage.get();
                    }
            }

            // Same pass-through rule for showSuccessDes, which feeds tvRetrieveYc's text.
            if ((dirtyFlags & 0xa20L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmShowSuccessDes = null;


                    if (vm != null) {
                        // read vm.showSuccessDes
                        vmShowSuccessDes = vm.showSuccessDes;
                    }
                    updateRegistration(5, vmShowSuccessDes);


                    if (vmShowSuccessDes != null) {
                        // read vm.showSuccessDes.get()
                        vmShowSuccessDesGet = vmShowSuccessDes.get();
                    }
            }

            // A null vm, field or value unboxes to false, which hides tvRetrieveYc with GONE.
            if ((dirtyFlags & 0xa40L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> vmIsShowSuccessDes = null;
                    java.lang.Boolean vmIsShowSuccessDesGet = null;
                    boolean vmIsShowSuccessDesSafeUnbox = false;


                    if (vm != null) {
                        // read vm.isShowSuccessDes
                        vmIsShowSuccessDes = vm.isShowSuccessDes;
                    }
                    updateRegistration(6, vmIsShowSuccessDes);


                    if (vmIsShowSuccessDes != null) {
                        // read vm.isShowSuccessDes.get()
                        vmIsShowSuccessDesGet = vmIsShowSuccessDes.get();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isShowSuccessDes.get())
                    vmIsShowSuccessDesSafeUnbox = ViewDataBinding.safeUnbox(vmIsShowSuccessDesGet);
                if((dirtyFlags & 0xa40L) != 0) {
                    if(vmIsShowSuccessDesSafeUnbox) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isShowSuccessDes.get()) ? View.VISIBLE : View.GONE
                    vmIsShowSuccessDesViewVisibleViewGone = ((vmIsShowSuccessDesSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xa80L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> vmIsShowOrderDetail = null;
                    java.lang.Boolean vmIsShowOrderDetailGet = null;
                    boolean vmIsShowOrderDetailSafeUnbox = false;


                    if (vm != null) {
                        // read vm.isShowOrderDetail
                        vmIsShowOrderDetail = vm.isShowOrderDetail;
                    }
                    updateRegistration(7, vmIsShowOrderDetail);


                    if (vmIsShowOrderDetail != null) {
                        // read vm.isShowOrderDetail.get()
                        vmIsShowOrderDetailGet = vmIsShowOrderDetail.get();
                    }


                    // read ViewDataBinding.safeUnbox(vm.isShowOrderDetail.get())
                    vmIsShowOrderDetailSafeUnbox = ViewDataBinding.safeUnbox(vmIsShowOrderDetailGet);
                // INVISIBLE, not GONE, keeps the space that tvCheckOrder takes up when order
                // detail is hidden.
                if((dirtyFlags & 0xa80L) != 0) {
                    if(vmIsShowOrderDetailSafeUnbox) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(vm.isShowOrderDetail.get()) ? View.VISIBLE : View.INVISIBLE
                    vmIsShowOrderDetailViewVisibleViewInvisible = ((vmIsShowOrderDetailSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // Mask 0xb00 is showDes's bit plus vm or full rebind. A null vm leaves tvCheckOrder's
            // text null.
            if ((dirtyFlags & 0xb00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> vmShowDes = null;


                    if (vm != null) {
                        // read vm.showDes
                        vmShowDes = vm.showDes;
                    }
                    updateRegistration(8, vmShowDes);


                    if (vmShowDes != null) {
                        // read vm.showDes.get()
                        vmShowDesGet = vmShowDes.get();
                    }
            }
        }
        // vm.isSaveTea is only needed here when the payment succeeded
        if ((dirtyFlags & 0x4000000L) != 0) {

                // When only isPaySuccess changed, the isSaveTea block above was skipped. This
                // re-read gives llSaveTea the current isSaveTea value and keeps slot 2 registered
                // to it.
                if (vm != null) {
                    // read vm.isSaveTea
                    vmIsSaveTea = vm.isSaveTea;
                }
                updateRegistration(2, vmIsSaveTea);


                if (vmIsSaveTea != null) {
                    // read vm.isSaveTea.get()
                    vmIsSaveTeaGet = vmIsSaveTea.get();
                }


                // read ViewDataBinding.safeUnbox(vm.isSaveTea.get())
                vmIsSaveTeaSafeUnbox = ViewDataBinding.safeUnbox(vmIsSaveTeaGet);
            // Re-marks the same branch bits as the isSaveTea block above. None of them are tested
            // later.
            if((dirtyFlags & 0xa04L) != 0) {
                if(vmIsSaveTeaSafeUnbox) {
                        dirtyFlags |= 0x202002000L;
                }
                else {
                        dirtyFlags |= 0x101001000L;
                }
            }
        }

        // llSaveTea is VISIBLE whenever payment failed. After success it is VISIBLE only when
        // isSaveTea is true, so success with isSaveTea false or null gives GONE. The 0x800000 and
        // 0x400000 branch bits set below are not tested later.
        if ((dirtyFlags & 0xa05L) != 0) {
                boolean notVmIsPaySuccessBooleanTrueVmIsSaveTea = false;

                // read !ViewDataBinding.safeUnbox(vm.isPaySuccess.get()) ? true : ViewDataBinding.safeUnbox(vm.isSaveTea.get())
                notVmIsPaySuccessBooleanTrueVmIsSaveTea = ((notVmIsPaySuccess) ? (true) : (vmIsSaveTeaSafeUnbox));
            if((dirtyFlags & 0xa05L) != 0) {
                if(notVmIsPaySuccessBooleanTrueVmIsSaveTea) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read (!ViewDataBinding.safeUnbox(vm.isPaySuccess.get()) ? true : ViewDataBinding.safeUnbox(vm.isSaveTea.get())) ? View.VISIBLE : View.GONE
                llSaveTeaViewVisibleViewGone = ((notVmIsPaySuccessBooleanTrueVmIsSaveTea) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on a full rebind. It attaches all seven listeners and passes fixed numbers and
        // colour strings to PayResultBindingAdapter, so none of this is redone when a field
        // changes.
        if ((dirtyFlags & 0x800L) != 0) {

            mboundView14.setOnClickListener(mCallback6);
            com.zaldenor.yigou.mvvm.viewmodel.binding.PayResultBindingAdapter.setGradientBackground(this.mboundView14, ((float) 15), ((float) 0), "#FFFEA714", "#FFFEA714");
            mboundView17.setOnClickListener(mCallback7);
            com.zaldenor.yigou.mvvm.viewmodel.binding.PayResultBindingAdapter.setGradientBackground(this.mboundView17, ((float) 14.25), ((float) 0), "#FFEC4155", "#FFEC4155");
            titlebarIvLeft.setOnClickListener(mCallback1);
            tvCheckOrder.setOnClickListener(mCallback4);
            com.zaldenor.yigou.mvvm.viewmodel.binding.PayResultBindingAdapter.setBackground(this.tvCheckOrder, ((float) 20), ((float) 0.5), 0);
            com.zaldenor.yigou.mvvm.viewmodel.binding.PayResultBindingAdapter.setGradientBackground(this.tvLuckyDrawLayout, ((float) 10), ((float) 0), "#FFFFEBEB", "#FFFFEBEB");
            tvRetrieveTeaTicket.setOnClickListener(mCallback5);
            com.zaldenor.yigou.mvvm.viewmodel.binding.PayResultBindingAdapter.setGradientBackground(this.mboundView12, ((float) 10), ((float) 0), "#FFFFEFD1", "#FFFFEFD1");
            tvSaveTeaPrompt.setOnClickListener(mCallback2);
            llSaveTea.setOnClickListener(mCallback3);
            com.zaldenor.yigou.mvvm.viewmodel.binding.PayResultBindingAdapter.setBackground(this.llSaveTea, ((float) 20), ((float) 0), 1);
        }
        // Each write block reuses the mask of its read block, so a view is touched only when one
        // of its inputs, the vm or a full rebind is dirty.
        if ((dirtyFlags & 0xa05L) != 0) {

            this.llSaveTea.setVisibility(llSaveTeaViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // The coupon row and the coupon text update together under mask 0xa02.
            this.mboundView12.setVisibility(vmCouponCountViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetrieveTeaTicket, tvRetrieveTeaTicketAndroidStringPaySuccCouponNumVmCouponCount);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmLuckyDrawMessageGet);
        }
        // tvCheckOrder's text and its visibility are driven by different fields, so they can
        // change in separate passes.
        if ((dirtyFlags & 0xb00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckOrder, vmShowDesGet);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            this.tvCheckOrder.setVisibility(vmIsShowOrderDetailViewVisibleViewInvisible);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.tvLuckyDrawLayout.setVisibility(vmLuckyDrawNumViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.ivPaySuccIcon.setVisibility(vmIsPaySuccessViewVisibleViewInvisible);
            // The root gets 1 on success and 0 otherwise. PayResultBindingAdapter decides what
            // each value means.
            com.zaldenor.yigou.mvvm.viewmodel.binding.PayResultBindingAdapter.setBackground(this.mboundView0, vmIsPaySuccessInt1Int0);
            // tvPayRemainTime and tvTimeout share one value: both are shown exactly when payment
            // did not succeed.
            tvPayRemainTime.setVisibility(vmIsPaySuccessViewGoneViewVisible);
            tvPaySuccPrompt.setVisibility(vmIsPaySuccessViewVisibleViewGone);
            tvTimeout.setVisibility(vmIsPaySuccessViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetrieveYc, vmShowSuccessDesGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            this.tvRetrieveYc.setVisibility(vmIsShowSuccessDesViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            // setTextSize receives the getDimension result in pixels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaveTea, tvSaveTeaAndroidStringPaySuccSaveTvSaveTeaAndroidStringPaySucc2Main);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSaveTea, tvSaveTeaAndroidDimenCalendarText14SpTvSaveTeaAndroidDimenCalendarText15Sp);
            // The prompt and the timer are shown or hidden together with isSaveTea.
            this.tvSaveTeaPrompt.setVisibility(vmIsSaveTeaViewVisibleViewGone);
            this.tvSaveTeaTimer.setVisibility(vmIsSaveTeaViewVisibleViewGone);
        }
    }
    /**
     * Receives every click from the seven OnClickListener objects, and sourceId selects the case.
     * Each case copies mClick, and mVm where needed, into locals once and does nothing when the
     * proxy is null, so a click before setClick is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // 1 comes from titlebarIvLeft.
            case 1: {
                // localize variables for thread safety
                // com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click
                com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click = mClick;

                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.closeActivity();
                }
                break;
            }
            // 2 comes from tvSaveTeaPrompt.
            case 2: {
                // localize variables for thread safety
                // com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click
                com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click = mClick;

                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.saveTeaPromptDes();
                }
                break;
            }
            // 3 comes from llSaveTea. It needs both click and vm and forwards the value isSaveTea
            // holds at click time. A null vm or a null isSaveTea field skips the call.
            case 3: {
                // localize variables for thread safety
                // com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click
                com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click = mClick;
                // vm.isSaveTea
                androidx.databinding.ObservableField<java.lang.Boolean> vmIsSaveTea = null;
                // vm.isSaveTea.get()
                java.lang.Boolean vmIsSaveTeaGet = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm
                com.zaldenor.yigou.mvvm.viewmodel.ResultViewModel vm = mVm;
                // vm.isSaveTea != null
                boolean vmIsSaveTeaJavaLangObjectNull1 = false;
                // vm.isSaveTea.get().booleanValue()
                boolean vmIsSaveTeaGetBoolean = false;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                if (clickJavaLangObjectNull && vmJavaLangObjectNull) {



                    vmIsSaveTeaJavaLangObjectNull1 = (vm.isSaveTea) != (null);
                    if (vmIsSaveTeaJavaLangObjectNull1) {


                        vmIsSaveTea = vm.isSaveTea;

                        vmIsSaveTeaGet = vmIsSaveTea.get();

                        vmIsSaveTeaGetBoolean = vmIsSaveTeaGet.booleanValue();

                        click.click(vmIsSaveTeaGetBoolean);
                    }
                }
                break;
            }
            // 4 comes from tvCheckOrder.
            case 4: {
                // localize variables for thread safety
                // com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click
                com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click = mClick;

                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.pay_result_skip();
                }
                break;
            }
            // 5 comes from tvRetrieveTeaTicket.
            case 5: {
                // localize variables for thread safety
                // com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click
                com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click = mClick;

                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.teaTicketClick();
                }
                break;
            }
            // 6 comes from mboundView14 and calls the same teaTicketClick as case 5.
            case 6: {
                // localize variables for thread safety
                // com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click
                com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click = mClick;

                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.teaTicketClick();
                }
                break;
            }
            // 7 comes from mboundView17. It passes the current luckyDrawUrl value, which may be
            // null, and skips the call when click, vm or the luckyDrawUrl field is null.
            case 7: {
                // localize variables for thread safety
                // vm.luckyDrawUrl
                androidx.databinding.ObservableField<java.lang.String> vmLuckyDrawUrl = null;
                // vm
                com.zaldenor.yigou.mvvm.viewmodel.ResultViewModel vm = mVm;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm.luckyDrawUrl.get()
                java.lang.String vmLuckyDrawUrlGet = null;
                // com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click
                com.zaldenor.yigou.activity.PayResultActivity.ClickProxy click = mClick;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.luckyDrawUrl != null
                boolean vmLuckyDrawUrlJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                if (clickJavaLangObjectNull && vmJavaLangObjectNull) {



                    vmLuckyDrawUrlJavaLangObjectNull = (vm.luckyDrawUrl) != (null);
                    if (vmLuckyDrawUrlJavaLangObjectNull) {


                        vmLuckyDrawUrl = vm.luckyDrawUrl;

                        vmLuckyDrawUrlGet = vmLuckyDrawUrl.get();

                        click.luckyDrowClick(vmLuckyDrawUrlGet);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
