/*
 * Serializable carrier of the address and code choices for the prebuy, rush-purchase and
 * appointment paths. Each field is public and set on its own, and nothing links them. Java
 * serialization also needs each non-null field's type to be serializable.
 */
package com.zaldenor.yigou.rushAppointment;

import com.dalsanor.withbiz.bean.BuyingDetail;
import com.zaldenor.yigou.bean.LotteryCodes;
import com.zaldenor.yigou.bean.MyAddresses;
import com.zaldenor.yigou.bean.SubscribeSubActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class AppointmentPojo implements Serializable {

    public BuyingDetail.Addresses address; //prebuy 用的地址

    public MyAddresses myAddressesBean;  //抢购 用的地址

    public ArrayList<LotteryCodes.Bean> lotsCodesList; //抢购 内测码

    /**
     * subActivity has no getter or setter and is reached only as a public field.
     */
    public SubscribeSubActivity subActivity; //subActivity 对象

    /**
     * LotsCodesBean bundles its own code list and address, separate from the lotsCodesList and
     * address fields here.
     */
    public LotsCodesBean lotsCodesBean; //预约 内测码


    public BuyingDetail.Addresses getAddress() {
        return address;
    }

    public LotsCodesBean getLotsCodesBean() {
        return lotsCodesBean;
    }

    public ArrayList<LotteryCodes.Bean> getLotsCodesList() {
        return lotsCodesList;
    }

    public MyAddresses getMyAddressesBean() {
        return myAddressesBean;
    }

    public void setAddress(BuyingDetail.Addresses address) {
        this.address = address;
    }

    public void setLotsCodesBean(LotsCodesBean lotsCodesBean) {
        this.lotsCodesBean = lotsCodesBean;
    }

    public void setLotsCodesList(ArrayList<LotteryCodes.Bean> lotsCodesList) {
        this.lotsCodesList = lotsCodesList;
    }

    public void setMyAddressesBean(MyAddresses myAddressesBean) {
        this.myAddressesBean = myAddressesBean;
    }
}
