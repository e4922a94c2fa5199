/*
 * Exposes one shared three-argument function, ca.i_2.b, first passed with 3 to c5.d_2.c.
 */
package flow;

import kotlin.jvm.functions.Function3;

public abstract class DefaultScope {
    public static final Function3 DEFAULT_DISPATCHER;

    static {
        ca.i_2 function = ca.i_2.b;
        c5.d_2.c(3, function);
        DEFAULT_DISPATCHER = function;
    }
}
