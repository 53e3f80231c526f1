/*
 * Holds observable values for a result screen, which data-binding layouts can read and watch for
 * changes. Each field starts null because no initial value is given, so bound expressions must
 * cope with null until a caller sets it.
 */
package com.zaldenor.yigou.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class ResultViewModel extends ViewModel {
    //标记是从哪里跳转过来的
    public final ObservableField<Integer> isFromWhere = new ObservableField<>();
    public final ObservableField<Boolean> isSaveTea = new ObservableField<>();//是否省茶
    public final ObservableField<Boolean> isPaySuccess = new ObservableField<>();
    public final ObservableField<Boolean> isShowOrderDetail = new ObservableField<>();
    /**
     * Boxed Integer and Boolean fields can be null, unlike primitives.
     */
    public final ObservableField<Integer> couponCount = new ObservableField<>();
    public final ObservableField<String> showDes = new ObservableField<>();
    public final ObservableField<Boolean> isShowSuccessDes = new ObservableField<>();
    public final ObservableField<String> showSuccessDes = new ObservableField<>();
    public final ObservableField<String> luckyDrawMessage = new ObservableField<>();
    public final ObservableField<String> luckyDrawUrl = new ObservableField<>();
    public final ObservableField<Integer> luckyDrawNum = new ObservableField<>();

}
