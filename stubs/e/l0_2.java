package e;

/** Stand-in for androidx.annotation.Nullable. */
public @interface l0_2 {
}
