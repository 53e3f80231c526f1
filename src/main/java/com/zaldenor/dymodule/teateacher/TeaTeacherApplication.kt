/*
 * Application class that installs multidex support after the base onCreate runs.
 */
package com.zaldenor.dymodule.teateacher

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

class TeaTeacherApplication : MultiDexApplication(){
    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
    }
}
