/*
 * Adds nothing to AddresBase, so it inherits every member, including compareTo.
 */
package com.sysavan.settingsmodule.bean

class Province : AddresBase()
