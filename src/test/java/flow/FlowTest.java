/*
 * Checks two coroutine helpers. FailedContext, built from a context and an exception, must answer
 * get, fold, plus and minusKey exactly as the wrapped context would. AbortFlowException must keep
 * the collector it is given as its owner and carry an empty stack trace.
 */
package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class FlowTest {
    /**
     * An anonymous key, so only Element below answers to it.
     */
    private static final CoroutineContext.Key<Element> KEY = new CoroutineContext.Key<Element>() {};

    private static final class Element extends AbstractCoroutineContextElement {
        Element() {
            super(KEY);
        }
    }

    @Test
    public void failedContextAnswersAsItsWrappedContext() {
        Element element = new Element();
        FailedContext context = new FailedContext(element, new IllegalStateException());
        assertSame(element, context.get(KEY));
        // fold visits the single element, so counting from 0 gives 1.
        assertEquals(Integer.valueOf(1), context.fold(0, (count, e) -> (Integer) count + 1));
        // Adding the empty context gives back the wrapped element itself, not the wrapper.
        assertSame(element, context.plus(EmptyCoroutineContext.INSTANCE));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(KEY));
    }

    @Test
    public void abortKeepsOwnerWithoutStack() {
        kotlinx.coroutines.flow.FlowCollector<Object> owner = (value, continuation) -> null;
        AbortFlowException abort = new AbortFlowException(owner);
        assertSame(owner, abort.owner);
        assertEquals(0, abort.getStackTrace().length);
    }
}
