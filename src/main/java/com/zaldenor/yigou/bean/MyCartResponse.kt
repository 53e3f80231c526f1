/*
 * Wraps a nullable cart list, which stays null until it is assigned.
 */
package com.zaldenor.yigou.bean

import java.util.ArrayList

class MyCartResponse {
  var myCart: ArrayList<CartBean>? =null
}
