/*
 * Data class holding one activity's label and time-range fields; equality compares all twelve
 * properties.
 */
package com.dalsanor.withbiz.bean

/**
 * activityUrl is the only String that cannot be null, so every caller must pass a value for it.
 */
data class ActivityLabelBean(var activityId:String?
                        , var activityName:String?
                        , var fullReductionType:Int
                        , var full:Double
                        , var type:Int
                        , var value:Double
                        , var labelName:String?
                        , var beginTime:Long
                        , var endTime:Long
                        , var activityUrl: String
                        , var conditionType: Int
                        , var limitType: Int
                        )
