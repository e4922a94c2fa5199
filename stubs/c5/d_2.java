// Stand-in for Kotlin's type intrinsics: checks that an object is a function of the given arity.
package c5;

import kotlin.jvm.internal.TypeIntrinsics;

public final class d_2 {
    public static Object c(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
