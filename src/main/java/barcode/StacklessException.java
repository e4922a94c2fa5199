/*
 * Base for checked exceptions that never capture a stack, because fillInStackTrace is overridden
 * to record nothing and return null.
 */
package barcode;

public abstract class StacklessException extends Exception {
    public static final boolean inSurefireTest = System.getProperty("surefire.test.class.path") != null;
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

}
