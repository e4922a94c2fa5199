package f;

/** A small holder built by the Application with a kind number; it keeps its owner. */
public final class LifecycleHelper {
    public final Object owner;
    public final int kind;

    public LifecycleHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
