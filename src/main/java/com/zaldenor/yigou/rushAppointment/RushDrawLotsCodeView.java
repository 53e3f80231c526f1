/*
 * Shows the lots codes of one appointment step and turns the user's choice into an
 * AppointmentPojo. setViewData splits the given codes into one special code and a list, inflating
 * one check-box row per listed code. codes and items are filled in the same order, so row i always
 * belongs to code i. submit reads the check boxes back through that shared index and passes the
 * special code, the checked codes and the current address to the RushPageListener set by
 * setNextClickListener.
 */
package com.zaldenor.yigou.rushAppointment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalsanor.withbiz.bean.BuyingDetail;
import com.dalsanor.withbiz.utils.TimeUtil;
import com.zaldenor.yigou.bean.LotteryCodes;
import com.zaldenor.yigou.databinding.ItemRushLotsCodeBinding;
import com.zaldenor.yigou.databinding.LayoutRushViewCodeBinding;

import java.util.ArrayList;

/**
 * Last step of the rush appointment: the user's lots codes. The special code (type 2) always goes
 * with the appointment; the other codes are listed with a check box each, all checked at first.
 * "Use" hands the chosen codes and the address on to the confirm page.
 */
public class RushDrawLotsCodeView extends LinearLayout {
    private final LayoutRushViewCodeBinding binding;
    private final String activityId, subActivityId, activityName, subActivityName;
    private final RushAppointmentDialog dialog;
    private RushPageListener rushPageListener;
    private BuyingDetail.Addresses address;
    private LotteryCodes.Bean specialCode;
    private final ArrayList<LotteryCodes.Bean> codes = new ArrayList<>();
    private final ArrayList<ItemRushLotsCodeBinding> items = new ArrayList<>();

    public RushDrawLotsCodeView(Activity ctx, String activityId, String subActivityId, String activityName,
                                String subActivityName, RushAppointmentDialog dialog) {
        super(ctx);
        this.activityId = activityId;
        this.subActivityId = subActivityId;
        this.activityName = activityName;
        this.subActivityName = subActivityName;
        this.dialog = dialog;
        binding = LayoutRushViewCodeBinding.inflate(LayoutInflater.from(ctx), this, true);
        // The error layout starts hidden, and nothing in this class shows it.
        binding.includeErr.getRoot().setVisibility(GONE);
        binding.btnUseCodeSubmit.setOnClickListener(v -> submit());
    }

    /** Shows the codes of bean; a null bean or one without codes shows the hint alone. */
    public void setViewData(LotsCodesBean bean) {
        // Everything from an earlier call is cleared first, so the lists and rows are rebuilt from
        // scratch. The address, by contrast, is kept when the new bean carries none.
        specialCode = null;
        codes.clear();
        items.clear();
        binding.llCodeItem.removeAllViews();
        if (bean != null && bean.addresses != null) {
            address = bean.addresses;
        }
        if (bean != null && bean.lotteryCode != null) {
            for (LotteryCodes.Bean code : bean.lotteryCode) {
                // Only the first type 2 code becomes the special code; any later type 2 codes fall
                // into the list. Example: codes A (type 1), B (type 2) and C (type 2) give special
                // B and list A, C, and the count shows 2.
                if (code.type == 2 && specialCode == null) {
                    specialCode = code;
                } else {
                    codes.add(code);
                }
            }
        }
        binding.clCurrentCode.setVisibility(specialCode == null ? GONE : VISIBLE);
        if (specialCode != null) {
            binding.tvSpecialCode.setText(specialCode.code);
            binding.tvSpecialCodeName.setText(specialCode.productName);
        }
        // The count and the hint cover only listed codes; the special code is not counted.
        binding.tvLotsCodeNum.setText(String.valueOf(codes.size()));
        binding.tvHintTxt.setVisibility(codes.isEmpty() ? VISIBLE : GONE);
        for (int i = 0; i < codes.size(); i++) {
            LotteryCodes.Bean code = codes.get(i);
            ItemRushLotsCodeBinding item = ItemRushLotsCodeBinding.inflate(LayoutInflater.from(getContext()), binding.llCodeItem, true);
            item.tvLotsCode.setText(code.code);
            item.tvCodeTypeTxt.setText(code.productName);
            // An invalidTime of zero or less shows no date.
            item.tvValidityDate.setText(code.invalidTime > 0
                    ? "有效期至" + TimeUtil.getDateToString4LongTime(code.invalidTime, "yyyy.MM.dd") : "");
            item.cbSelect.setChecked(true);
            // The separator is hidden only under the last row.
            item.vLine.setVisibility(i == codes.size() - 1 ? GONE : VISIBLE);
            // Tapping anywhere on the row flips its check box.
            item.getRoot().setOnClickListener(v -> item.cbSelect.setChecked(!item.cbSelect.isChecked()));
            items.add(item);
        }
        binding.llContent.setVisibility(VISIBLE);
    }

    public void setAddress(BuyingDetail.Addresses address) {
        this.address = address;
    }

    public void setNextClickListener(RushPageListener rushPageListener) {
        this.rushPageListener = rushPageListener;
    }

    private void submit() {
        ArrayList<LotteryCodes.Bean> chosen = new ArrayList<>();
        if (specialCode != null) {
            chosen.add(specialCode);
        }
        // This relies on items and codes having the same order and length, which setViewData
        // ensures.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).cbSelect.isChecked()) {
                chosen.add(codes.get(i));
            }
        }
        AppointmentPojo pojo = new AppointmentPojo();
        pojo.setLotsCodesList(chosen);
        pojo.setAddress(address);
        // Without a listener, the tap builds the pojo and then drops it.
        if (rushPageListener != null) {
            rushPageListener.onClickNextPage(pojo);
        }
    }
}
