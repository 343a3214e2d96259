package e;

/** Stand-in for androidx.annotation.NonNull. */
public @interface k0_2 {
}
