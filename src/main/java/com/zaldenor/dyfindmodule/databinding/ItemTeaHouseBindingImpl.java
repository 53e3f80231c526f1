/*
 * Fills the item_tea_house views from a HousesBean: the title shows shopNick, falling back to name
 * when shopNick is null; the label shows Utils.getDis of the distance; the second text shows
 * shopAddress. Changes are tracked in mDirtyFlags, where bit 0x1 marks a new bean and 0x2 a full
 * invalidate, while 0x4 and 0x8 record which branch of the title choice was taken. setInfo and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the flags
 * under the lock and writes the texts.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenor.dyfindmodule.BR;
import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean;

public class ItemTeaHouseBindingImpl extends ItemTeaHouseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 4 to 7 in the bindings array;
        // slots 0 to 3 hold the root card and the three text views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_lots_1, 4);
        sViewsWithIds.put(R.id.cl_tea_house_2, 5);
        sViewsWithIds.put(R.id.view_border, 6);
        sViewsWithIds.put(R.id.iv_my_lots_icon, 7);
    }

    public ItemTeaHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots from the root view using the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTeaHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor argument order differs from the slot numbers: slot 1 is the title, 2 the
        // code description, 3 the label.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tags the layout placed on these views now that they are resolved.
        this.addressLayout.setTag(null);
        this.tvLotsCodeDes.setTag(null);
        this.tvMyLotsLabel.setTag(null);
        this.tvTeaHouseTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes all three texts even if
        // setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // invalidate bit.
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

    /**
     * Returns true only for BR.info; any other id is ignored and reported as not set. A variable
     * of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((TeaCityBean.HousesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable TeaCityBean.HousesBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 alone is enough for executeBindings, which tests the combined mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock so a setInfo arriving
            // during the binding pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        double infoDis = 0.0;
        java.lang.String infoName = null;
        java.lang.String infoShopNick = null;
        java.lang.String javaLangStringShopNick = null;
        java.lang.String infoShopAddress = null;
        com.zaldenor.dyfindmodule.api.bean.TeaCityBean.HousesBean info = mInfo;
        java.lang.String shopNick = null;
        boolean javaLangStringShopNickNull = false;

        // Worked example: after setInfo with shopNick null and name "A", dirtyFlags is 0x1; the
        // mask 0x3 matches, the null test is true, bit 0x8 is added, name is read, and the title
        // becomes "A". With a null bean, distance is 0, so the label shows Utils.getDis(0) and the
        // other texts get null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read info.dis
                infoDis = (info != null) ? info.dis : 0;
                // read Utils.getDis(info.dis)
                shopNick = com.torvomex.utils.Utils.getDis(infoDis);
                // read info.shopNick
                infoShopNick = (info != null) ? info.shopNick : null;
                // read info.shopAddress
                infoShopAddress = (info != null) ? info.shopAddress : null;


                // read info.shopNick == null
                javaLangStringShopNickNull = (infoShopNick) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringShopNickNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // name is read only when shopNick was null, since otherwise it would not be displayed.
        if ((dirtyFlags & 0x8L) != 0) {

                if (info != null) {
                    // read info.name
                    infoName = info.name;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read info.shopNick == null ? info.name : info.shopNick
                javaLangStringShopNick = javaLangStringShopNickNull ? infoName : infoShopNick;
        }
        // All three texts are rewritten together whenever either the bean bit or the invalidate
        // bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLotsCodeDes, infoShopAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyLotsLabel, shopNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeaHouseTitle, javaLangStringShopNick);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
