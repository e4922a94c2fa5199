/*
 * Builds a proxy of a given interface whose calls only record the last invoked method into field
 * a, through a mode-0 g_2 handler.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class h_2 {
    public final g_2 b = new g_2(this,0);

    public Method a;

    public final Object a(Class<?> interceptor) {
        return interceptor.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{interceptor}, b));
    }
}
