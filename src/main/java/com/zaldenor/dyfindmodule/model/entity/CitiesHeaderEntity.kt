/*
 * Wraps one header text given at construction; setTxt returns the instance for chaining, while
 * replaceTxt returns nothing.
 */
package com.zaldenor.dyfindmodule.model.entity

class CitiesHeaderEntity(text: String) {
    private var txt: String = ""


    fun setTxt(txt: String): CitiesHeaderEntity {
        this.txt = txt
        return this
    }

    fun replaceTxt(txt: String) {
        this.txt = txt
    }

    fun getTxt(): String = txt

    /**
     * The init block runs after txt's empty-string initializer because it comes later in the
     * class, so the constructor argument is what txt holds.
     */
    init {
        this.txt = text
    }
}
