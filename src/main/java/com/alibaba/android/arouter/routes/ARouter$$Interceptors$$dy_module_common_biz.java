/*
 * Registers ReduplicatedInterceptor in the router's interceptor map. The integer key is its
 * priority, so any other group using 1 would collide with it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.dalsanor.withbiz.interceptor.ReduplicatedInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$dy_module_common_biz implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(1, ReduplicatedInterceptor.class);
    }
}
