package e;

/** Stand-in for the androidx annotation marking nullable (androidx.annotation.Nullable). */
public @interface l0_2 {
}
