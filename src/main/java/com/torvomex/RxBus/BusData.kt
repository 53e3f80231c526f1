/*
 * Mutable holder pairing an optional id with an optional status string.
 */
package com.torvomex.RxBus

class BusData(
    var id: String? = null,
    var status: String? = null
) {

}
