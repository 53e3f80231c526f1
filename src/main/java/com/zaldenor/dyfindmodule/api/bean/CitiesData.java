/*
 * Serializable holder for a list of cities. Each `CityInfo` feeds its name into the pinyin and
 * index handling it inherits.
 */
package com.zaldenor.dyfindmodule.api.bean;

import java.io.Serializable;
import java.util.List;

public class CitiesData implements Serializable {

    public List<CityInfo> result;

    public static class CityInfo extends BaseIndexPinyinEntity implements Serializable {
        public String cityId = null;
        public String cityName = null;
        /**
         * Both numeric fields default to 0, and both strings stay null until they are assigned.
         */
        public int hotFlag = 0;
        public long updateTime = 0;

        @Override
        public String getTarget() {
            // Returns null when `cityName` has not been set.
            return cityName;
        }
    }
}
