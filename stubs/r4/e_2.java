// Stand-in for kotlinx-coroutines' internal Symbol: a named marker object.
package r4;

public final class e_2 {
    public final String a;

    public e_2(String symbol) {
        a = symbol;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
