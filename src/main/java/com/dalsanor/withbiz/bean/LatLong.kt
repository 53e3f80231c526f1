/*
 * Mutable latitude and longitude pair, with both values stored as strings.
 */
package com.dalsanor.withbiz.bean

data class LatLong(var latitude: String, var longitude: String)
