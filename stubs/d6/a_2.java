// Stand-in for Material's ripple state sets.
package d6;

public final class a_2 {
    public static final int[] a = {android.R.attr.state_pressed};
}
