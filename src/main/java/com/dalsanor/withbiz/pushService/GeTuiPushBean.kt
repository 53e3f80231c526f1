/*
 * Holds the push payload parsed from JSON. It and its nested point value are Serializable, so the
 * whole bean can travel as an Intent extra.
 */
package com.dalsanor.withbiz.pushService

import java.io.Serializable

class GeTuiPushBean : Serializable {
    var pushContent: String? = null
    var pushTitle: String? = null
    var pointType: String? = null
    var pointValue: PointValueBean? = null
    var messageId: String? = null
    var taskId: String? = null

    class PointValueBean : Serializable {
        var activityId: String? = null
        var subActivityId: String? = null
        var data: String? = null
    }
}
