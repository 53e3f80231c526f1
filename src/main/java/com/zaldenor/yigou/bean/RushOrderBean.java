/*
 * Carries the goods, price and shipping details for a rush order and builds address strings from
 * them. There are two parallel sets of region fields. The name fields (provinceName, cityName,
 * areaName) feed getFourthAddressByName. The fields province, city, area and town feed
 * getFourthAddress and, together with address, getTotalAddress. Each of the eight name and address
 * getters turns null or the literal text "null" into an empty string, so the built strings never
 * contain "null". The code getters return their values unchanged. A municipality check on
 * provinceCode drops the province part in both builders.
 */
package com.zaldenor.yigou.bean;

import com.dalsanor.withbiz.utils.CityDbUtil;

import java.io.Serializable;

public class RushOrderBean implements Serializable {

    public double goodsPrice;

    public String goodsUnit;//商品单位

    //初始值0 默认不支持
    public int ifCanSaveTea;

    public String goodsImg;

    public String goodsSpec;

    public String goodsName;//商品名称

    public double coinValue;//商品益币价格 没有为空

    public int buyNum;//购买数量

    public double freight;//运费  0 则为包邮

    //存组合值
    public String address;
    //门店名称
    public String storeName;
    public String freightDesc;
    //收货人姓名
    public String shipName;
    public String shipMobile;

    /**
     * 省编码
     */
    private String provinceCode;

    /**
     * 省名称
     */
    public String provinceName;


    /**
     * 市编码
     */
    private String cityCode;


    public String cityName;

    /**
     * 区域编码
     */
    private String areaCode;


    public String areaName;


    /**
     * 镇编码
     */

    private String townCode = "";
    /**
     * town and townCode start as empty strings; getTown still checks for null and "null" because
     * setTown can store either one.
     */
    private String town = "";

    /**
     * 省
     */
    private String province;
    /**
     * 城市
     */
    private String city;
    /**
     * 地区
     */
    private String area;

    private String totalAddress;

    public String getProvinceName() {
        // A null or "null" provinceName returns "", while "X" returns "X"; the other name getters
        // apply the same test.
        return null != provinceName && !provinceName.equals("null") ? provinceName : "";
    }

    public String getCityName() {
        return null != cityName && !cityName.equals("null") ? cityName : "";
    }

    public String getAreaName() {
        return null != areaName && !areaName.equals("null") ? areaName : "";
    }

    public String getAddress() {
        return null != address && !address.equals("null") ? address : "";
    }

    /**
     * 拼装完整地址
     */
    public String getTotalAddress() {
        // Joins the four-level prefix with the address field read through getAddress.
        return getFourthAddress() + getAddress();
    }

    /**
     * Setters store the value as given; null and "null" are filtered when the value is read.
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 拼接前四级
     */
    public String getFourthAddress() {
        // Starts with province plus city, for example "A" + "B" gives "AB".
        String sheng = getProvince() + getCity();
        // When CityDbUtil reports provinceCode as a municipality, the province is dropped and only
        // the city is kept, so "AB" becomes "B".
        if (CityDbUtil.checkDirectCity(getProvinceCode())) {//直辖市
            sheng = getCity();
        }
        // Area and town come next: with area "C" and town "D" the result is "BCD" for a
        // municipality or "ABCD" otherwise, and getTotalAddress appends address to it.
        return sheng + getArea() + getTown();
    }


    /**
     * 拼接前三级
     */
    public String getFourthAddressByName() {
        // Applies the same rule to the name fields but adds no town, giving three levels such as
        // "XYZ", or "YZ" for a municipality.
        String sheng = getProvinceName() + getCityName();
        if (CityDbUtil.checkDirectCity(getProvinceCode())) {//直辖市
            sheng = getCityName();
        }
        return sheng + getAreaName();
    }


    /**
     * Returned without the null filter used by the name getters; both address builders pass it to
     * CityDbUtil.checkDirectCity.
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }


    public String getProvince() {
        return null != province && !province.equals("null") ? province : "";
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return null != city && !city.equals("null") ? city : "";
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return null != area && !area.equals("null") ? area : "";
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTown() {
        return null != town && !town.equals("null") ? town : "";
    }

    public void setTown(String town) {
        this.town = town;
    }
}
