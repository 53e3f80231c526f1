/*
 * Method annotation kept at runtime that carries an int code and a thread mode, with defaults -1
 * and RxThreadMode.CURRENT_THREAD.
 */
package com.torvomex.RxBus

import java.lang.annotation.ElementType
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import java.lang.annotation.Target

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
annotation class RxSubscribe(val code: Int = -1, val rxThreadMode: Int = RxThreadMode.CURRENT_THREAD) {}
