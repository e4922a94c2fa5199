// Stand-in for kotlinx-coroutines' FlowCollector: takes each value of a flow.
package ba;

import kotlin.coroutines.Continuation;

public interface c_2 {
    Object emit(Object value, Continuation continuation);
}
