/*
 * Holds a coordinate pair with optional city and local address text.
 */
package com.dalsanor.withbiz.bean

data class LocationBeanNew(var lat: Double, var long: Double, var city: String?, var localAddress: String?)
