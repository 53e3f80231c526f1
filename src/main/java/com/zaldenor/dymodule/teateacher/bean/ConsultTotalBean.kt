/*
 * Serializable wrapper holding the full list of training center records.
 */
package com.zaldenor.dymodule.teateacher.bean

import java.io.Serializable

data class ConsultTotalBean(var trainingCenter: MutableList<ConsultBean>):Serializable
