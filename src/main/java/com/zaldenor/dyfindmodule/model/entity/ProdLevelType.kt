/*
 * Mutable holder for an item code and name, both initially null.
 */
package com.zaldenor.dyfindmodule.model.entity

class ProdLevelType {
    var itemCode: String? = null // 单品编码
    var itemName: String? = null // 单品名称
}
