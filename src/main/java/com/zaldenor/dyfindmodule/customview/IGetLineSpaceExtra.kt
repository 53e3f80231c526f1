/*
 * Declares a contract exposing an integer extra line spacing value.
 */
package com.zaldenor.dyfindmodule.customview

interface IGetLineSpaceExtra {
    val spaceExtra: Int
}
