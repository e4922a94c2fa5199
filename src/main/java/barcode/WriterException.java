/*
 * Checked exception with the three usual constructors: no detail, a message, or a wrapped cause.
 */
package barcode;

public final class WriterException extends Exception {

    public WriterException() {
    }

    public WriterException(String message) {
        super(message);
    }

    public WriterException(Throwable cause) {
        super(cause);
    }
}
