/*
 * Formats price strings for display by padding a single decimal digit to two; twoDecimal appends
 * 元, while twoDecimal2 returns the bare number and adds ".00" to integers.
 */
package com.dalsanor.withbiz.utils

object MoneyUtils {
    fun twoDecimal(money : String) : String {
        if (money.contains(".")){
            val result = money.substring(money.indexOf("."),money.length)
            // The substring includes the dot, so a length below 3 means at most one decimal digit:
            // "12.5" becomes "12.50".
            if (result.length < 3){
                return "${money}0元"
            }
        }
        return "${money}元"
    }

    fun twoDecimal2(money : String) : String {
        val newMoney: String
        if (money.contains(".")){
            val result = money.substring(money.indexOf("."),money.length)
            if (result.length < 3){
                newMoney = "${money}0"
            }else{
                newMoney = money
            }
        }else{
            newMoney = "$money.00"
        }
        return newMoney
    }

}
