package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.bean.CustomTextBean
import com.google.gson.reflect.TypeToken

// 定义具体类型的 TypeToken
class CustomTextListType : TypeToken<ArrayList<CustomTextBean?>?>()
