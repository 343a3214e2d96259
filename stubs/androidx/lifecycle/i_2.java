package androidx.lifecycle;

/** Stand-in for androidx's Lifecycle: the owner's current state, which the owner sets. */
public final class i_2 {

    public enum c_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    private c_2 state = c_2.INITIALIZED;

    public c_2 b() {
        return state;
    }

    public void setState(c_2 state) {
        this.state = state;
    }
}
