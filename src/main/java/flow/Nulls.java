/*
 * Holds one shared constant, a kotlinx-coroutines Symbol built with the label NULL.
 */
package flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class Nulls {
    public static final Symbol NULL_MARKER = new Symbol("NULL");
}
