package com.sysavan.settingsmodule.bean

/**
 * An address entry that adds province_id, while equality still uses city_code_id alone.
 */
class City : AddresBase() { /**
 *省id
 */
    var province_id = 0
}
