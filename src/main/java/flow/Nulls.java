/*
 * Holds one shared constant, an r4.e_2 built with the label NULL.
 */
package flow;

public abstract class Nulls {
    public static final r4.e_2 NULL_MARKER = new r4.e_2("NULL");
}
