// Stand-in for the ad quality SDK's service locator: reads static String fields by reflection.
package com.ironsource.adqualitysdk.sdk.events;

import java.lang.reflect.Field;

final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    static ServiceLocator getInstance() {
        return INSTANCE;
    }

    ServiceLocator getReflector() {
        return this;
    }

    ServiceLocator getFallbackLocator() {
        return this;
    }

    // The first field of owner that has the given type, or null.
    Field lookupField(Class owner, Class type) {
        for (Field field : owner.getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    String readStaticString(Class owner, String name) throws ReflectiveOperationException {
        return (String) owner.getField(name).get(null);
    }
}
