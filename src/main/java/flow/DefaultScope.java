/*
 * Exposes one shared three-argument function, ca.i_2.b, first checked to be a function of arity 3.
 */
package flow;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class DefaultScope {
    public static final Function3 DEFAULT_DISPATCHER;

    static {
        ca.i_2 function = ca.i_2.b;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
        DEFAULT_DISPATCHER = function;
    }
}
