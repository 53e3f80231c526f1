/*
 * Plain, non-serializable text block that LevelBean holds a list of.
 */
package com.zaldenor.dymodule.teateacher.bean

data class LevelDescription(
    var title:String,var content:String,var remark:String,
    var contents: List<String>
)
