/*
 * Checks that both the shared and an anonymous stackless exception have an empty stack trace, and
 * that WriterException keeps the message or cause it was built with.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class BarcodeTest {
    @Test
    public void stacklessExceptionsHaveNoStack() {
        assertEquals(0, SharedStacklessException.INSTANCE.getStackTrace().length);
        assertEquals(0, new StacklessException() {}.getStackTrace().length);
    }

    @Test
    public void writerExceptionKeepsMessageAndCause() {
        assertEquals("too big", new WriterException("too big").getMessage());
        Throwable cause = new IllegalArgumentException();
        assertSame(cause, new WriterException(cause).getCause());
    }
}
