package com.sysavan.settingsmodule.bean

/**
 * No fields of its own; compares and equals by city_code_id.
 */
class County // 县 区
    : AddresBase()
