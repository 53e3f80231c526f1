/*
 * Serializable wrapper around a nullable list of material certificates.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable
import java.util.ArrayList

data class OrderComplaint(var materialCertificateList: ArrayList<MaterialCertificate>?) : Serializable
