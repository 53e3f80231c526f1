/*
 * Serializable invoice record: the title, tax number, contact details, special-company bank
 * details, default flag, VAT-special verification state and commission attachment. Reading type
 * hides the stored value 6. Equality and hashing use only a subset of fields, so two records that
 * differ in other fields still match in sets, maps and list lookups.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class InvoiceInfo : Serializable {
    var id: String? = null
    var uid: String? = null

    /**
     * Every read maps a stored 6 to 5, so set 6 then get gives 5, while set 3 gives 3; toString
     * reports the mapped value, not the raw field.
     */
    var type: Int = 0
        get() = field.takeIf { it != 6 } ?: 5
    var title: String? = null
    var content: String? = null
    var contentCode: String? = null
    var taxpayerIdentityNumber: String? = null
    var mobile: String? = null
    var mail: String? = null
    var specialCompanyName: String? = null
    var specialCompanyAddr: String? = null
    var specialCompanyTel: String? = null
    var specialCompanyBank: String? = null
    var specialBankAccount: String? = null
    var isDefault: Int = 0

    /**
     * 专票认证状态
     */
    var vatSpecialState: Int = 0

    var rejectionReason: String? = null

    var commissionImg: AttachInfo? = null


    /**
     * Equality compares only isDefault, id, uid, title and content, so invoices that differ in
     * type, tax number or any company field still count as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        // The cast cannot fail because the javaClass check above already rejected every other
        // class.
        val that = o as InvoiceInfo

        if (isDefault != that.isDefault) return false
        // Each of these checks treats two nulls as a match, and a null against a non-null value as
        // a mismatch.
        if (if (id != null) id != that.id else that.id != null) return false
        if (if (uid != null) uid != that.uid else that.uid != null) return false
        if (if (title != null) title != that.title else that.title != null) return false
        return if (content != null) content == that.content else that.content == null
    }

    /**
     * Hashes exactly the fields that equals compares, folding them with the usual multiplier 31,
     * with a null field adding 0, so equal invoices always produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = if (id != null) id.hashCode() else 0
        result = 31 * result + if (uid != null) uid.hashCode() else 0
        result = 31 * result + if (title != null) title.hashCode() else 0
        result = 31 * result + if (content != null) content.hashCode() else 0
        result = 31 * result + isDefault
        return result
    }

    /**
     * Lists most fields but leaves out vatSpecialState, rejectionReason and commissionImg.
     */
    override fun toString(): String {
        return "InvoiceInfo{" +
                "id='" + id + '\''.toString() +
                ", uid='" + uid + '\''.toString() +
                ", type=" + type +
                ", title='" + title + '\''.toString() +
                ", content='" + content + '\''.toString() +
                ", contentCode='" + contentCode + '\''.toString() +
                ", taxpayerIdentityNumber='" + taxpayerIdentityNumber + '\''.toString() +
                ", mobile='" + mobile + '\''.toString() +
                ", mail='" + mail + '\''.toString() +
                ", specialCompanyName='" + specialCompanyName + '\''.toString() +
                ", specialCompanyAddr='" + specialCompanyAddr + '\''.toString() +
                ", specialCompanyTel='" + specialCompanyTel + '\''.toString() +
                ", specialCompanyBank='" + specialCompanyBank + '\''.toString() +
                ", specialBankAccount='" + specialBankAccount + '\''.toString() +
                ", isDefault=" + isDefault +
                '}'.toString()
    }
}
