/*
 * Argument keys for the certificate screen; "levels" and "owned" match SearchFragment's bundle
 * keys.
 */
package com.zaldenor.dymodule.teateacher.fragment

private const val ARG_LEVELS = "levels"
private const val ARG_LEVEL = "level"
private const val ARG_OWNED = "owned"
