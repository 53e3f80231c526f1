package com.zaldenor.dyfindmodule.fragment

/**
 * These key strings are file-private, so only code in this file can reference them.
 */
private const val ENABLE_REFRESH_MORE_KEY = "enable_refresh_more_key"

private const val USE_YEAR_URL = "use_year_url"

private const val SHOW_YEAR_DIALOG = "show_year_dialog"

private const val CONCEPT_ID = "concept_id"
