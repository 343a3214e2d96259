package e;

/** Stand-in for androidx.annotation.RawRes. */
public @interface o0_2 {
}
