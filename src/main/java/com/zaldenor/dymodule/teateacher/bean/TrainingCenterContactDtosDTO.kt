/*
 * Serializable contact record pairing one name with its mobile numbers, with toString printing
 * both fields.
 */
package com.zaldenor.dymodule.teateacher.bean

import java.io.Serializable

data class TrainingCenterContactDtosDTO(
    var contactName : String,
    var contactMobiles : MutableList<String>
) : Serializable {
    override fun toString(): String {
        return "TrainingCenterContactDtosDTO(contactName=$contactName, contactMobiles=$contactMobiles)"
    }
}
