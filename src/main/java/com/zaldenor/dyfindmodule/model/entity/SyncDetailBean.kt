package com.zaldenor.dyfindmodule.model.entity

import java.io.Serializable

/**
 * The sync detail ("同步详情") a feed carries; nothing reads its fields yet.
 */
class SyncDetailBean : Serializable
