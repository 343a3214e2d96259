package e;

/** Stand-in for the androidx annotation marking non-null (androidx.annotation.NonNull). */
public @interface k0_2 {
}
