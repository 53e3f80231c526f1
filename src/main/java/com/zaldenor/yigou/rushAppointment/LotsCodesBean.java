/*
 * Serializable pair of a lottery-code list and an address, stored as lotsCodesBean in
 * AppointmentPojo.
 */
package com.zaldenor.yigou.rushAppointment;

import com.dalsanor.withbiz.bean.BuyingDetail;
import com.zaldenor.yigou.bean.LotteryCodes;

import java.io.Serializable;
import java.util.ArrayList;

public class LotsCodesBean implements Serializable {
    public ArrayList<LotteryCodes.Bean> lotteryCode;
    public BuyingDetail.Addresses addresses;
}
