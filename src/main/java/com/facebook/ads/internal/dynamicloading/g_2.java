/*
 * Invocation handler whose behaviour is chosen by mode. In mode 0 it stores each called method,
 * except toString, into the a field of its h_2 target and returns null. Any other mode forwards
 * the call by reflection to the same-named method on target, looked up through target's own
 * class loader.
 */
package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class g_2 implements InvocationHandler {

    public final Object target;

    public final int mode;

    public g_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (mode) {
            case 0:
                if (!"toString".equals(method.getName())) {
                    ((h_2) target).a = method;
                }
                return null;
            default:
                // The declaring type is resolved again by name in target's loader, so a proxy
                // typed against one loader can still reach a method of an object from another
                // loader.
                ClassLoader loader = target.getClass().getClassLoader();
                try {
                    Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, loader);
                    Method m = clazz.getDeclaredMethod(method.getName(), method.getParameterTypes());
                    return m.invoke(target, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping lets the target's own exception reach the caller instead of the
                    // reflection wrapper.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
        }
    }

}
