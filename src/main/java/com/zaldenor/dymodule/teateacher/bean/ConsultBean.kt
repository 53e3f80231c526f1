/*
 * Serializable training center record; serializing it succeeds only if its contact entries are
 * Serializable too.
 */
package com.zaldenor.dymodule.teateacher.bean

import java.io.Serializable

data class ConsultBean(var name:String, var province:String,
    var address:String, var trainingCenterContactDtos:MutableList<TrainingCenterContactDtosDTO>
): Serializable
