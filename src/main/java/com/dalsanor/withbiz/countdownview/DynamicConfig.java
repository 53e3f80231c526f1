package com.dalsanor.withbiz.countdownview;

/** What a CountdownView shows and in which colours; null leaves the view's current choice. */
public class DynamicConfig {
    Boolean showDay, showHour, showMinute, showSecond, convertDaysToHours, maxHours;
    Integer timeTextColor, suffixTextColor;

    public static class Builder {
        private final DynamicConfig config = new DynamicConfig();

        public Builder setShowDay(Boolean show) { config.showDay = show; return this; }

        public Builder setShowHour(Boolean show) { config.showHour = show; return this; }

        public Builder setShowMinute(Boolean show) { config.showMinute = show; return this; }

        public Builder setShowSecond(Boolean show) { config.showSecond = show; return this; }

        /** Days are counted into the hours. */
        public Builder setConvertDaysToHours(Boolean convert) { config.convertDaysToHours = convert; return this; }

        /** Hours are not capped at 99: days go into the hours and no day field shows. */
        public Builder setMaxHours(Boolean max) { config.maxHours = max; return this; }

        public Builder setTimeTextColor(int color) { config.timeTextColor = color; return this; }

        public Builder setSuffixTextColor(int color) { config.suffixTextColor = color; return this; }

        public DynamicConfig build() { return config; }
    }
}
