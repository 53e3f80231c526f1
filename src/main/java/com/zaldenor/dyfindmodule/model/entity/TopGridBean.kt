/*
 * Data class wrapping an optional list of discovery module entries, null by default.
 */
package com.zaldenor.dyfindmodule.model.entity

data class TopGridBean(
        var list:List<DiscoveryModulesInfo.ModuleInfo>?=null
)
