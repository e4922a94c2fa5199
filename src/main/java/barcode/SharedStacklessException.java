/*
 * Provides one shared stackless exception instance, created once at class load with an explicitly
 * empty stack trace.
 */
package barcode;

public final class SharedStacklessException extends StacklessException {

    public static final SharedStacklessException INSTANCE;

    static {
        INSTANCE = new SharedStacklessException();
        INSTANCE.setStackTrace(StacklessException.emptyStackTrace);
    }

}
