/*
 * Cancellation exception with a fixed message that records the owner it was created for.
 */
package flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
    public final transient FlowCollector owner;

    public AbortFlowException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Sets an empty trace instead of walking the stack, so each throw costs little to create.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
