package androidx.lifecycle;

/** Stand-in for androidx's LifecycleOwner. */
public interface l_2 {
    i_2 i();
}
