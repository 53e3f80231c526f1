package com.zaldenor.dyfindmodule.api.bean;

import java.io.Serializable;

/**
 * The city picked in the city dialog, posted on RxBus to the screens that follow the current city.
 */
public class SelectedCityBean implements Serializable {
    public String cityCode;
    public String cityName;

    public SelectedCityBean(String cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }
}
