/*
 * Pairs a shared Paged counter with a nullable list of teacher entries for one page.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.dalsanor.withbiz.bean.Paged

import java.util.ArrayList

class TeaTeacherInfo {
    /**
     * paged : {"totalItems":5,"pageNum":0,"totalPages":1}
     */
    var paged: Paged? = null
    var teaTeachers: ArrayList<BTeaTeacherInfo>? = null
}
