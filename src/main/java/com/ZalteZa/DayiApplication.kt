/*
 * Application class with an empty body; all of its behaviour is inherited from
 * DayiApplicationLike.
 */
package com.ZalteZa

import com.dorvevan.dayi.DayiApplicationLike

class DayiApplication : DayiApplicationLike() {

}
