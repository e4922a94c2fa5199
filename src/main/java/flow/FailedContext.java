/*
 * Coroutine context that pairs a wrapped context with a stored throwable. Every CoroutineContext
 * operation delegates straight to the wrapped context, so element lookups, folds and key removal
 * behave as if the exception were not there.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class FailedContext implements CoroutineContext {
    public final Throwable exception;
    public final CoroutineContext context;

    public FailedContext(CoroutineContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    /**
     * The result is whatever the wrapped context builds, so it no longer carries the stored
     * exception; minusKey below behaves the same way.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return this.context.plus(context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }
}
