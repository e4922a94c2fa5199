// Stand-in for kotlinx-coroutines' shared emit function: (collector, value, continuation) -> collector.emit.
package ca;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class i_2 implements Function3 {
    public static final i_2 b = new i_2();

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return ((FlowCollector) collector).emit(value, (Continuation) continuation);
    }
}
