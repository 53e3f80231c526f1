/*
 * Binds activity_cities by finding its five id-tagged views once and keeping the close button's
 * click listener in step with the callback variable. Setters and invalidateAll set bits in
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings later takes and
 * clears those bits, and it reinstalls the listener when the callback bit (0x1) or the
 * full-refresh bit (0x4) is set. The view model is stored, but no expression here reads it, so
 * setting it schedules nothing.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dyfindmodule.BR;
import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.customview.SelectCityDialog;
import com.zaldenor.dyfindmodule.model.CityServiceModel;

/**
 * Concrete binding for activity_cities: the close button calls the callback's finishPage.
 */
public class ActivityCitiesBindingImpl extends ActivityCitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so these five ids take slots 1 to 5, and the constructor asks for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_layout, 1);
        sViewsWithIds.put(R.id.iv_close_city, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.indexBar, 4);
        sViewsWithIds.put(R.id.tvSideBarHint, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by index in the order of the parent's parameters, so bindings[4]
        // comes before bindings[2]; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.zaldenor.dyfindmodule.customview.IndexBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, and setRootTag then
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; 0x4 & 0x5 is nonzero, so the next executeBindings sets
                // the close listener even when no callback was ever set.
                mDirtyFlags = 0x4L;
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
        if (BR.callback == variableId) {
            setCallback((SelectCityDialog.CallBack) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CityServiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable SelectCityDialog.CallBack Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 records the callback change, and executeBindings tests it through the 0x5
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CityServiceModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter that runs meanwhile leaves
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SelectCityDialog.CallBack callback = mCallback;
        // With a null callback the listener is cleared rather than left pointing at an old
        // callback.
        if ((dirtyFlags & 0x5L) != 0) {
            // android:onClick="@{() -> callback.finishPage()}"
            this.ivCloseCity.setOnClickListener(callback == null ? null : v -> callback.finishPage());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
