package e;

/** Stand-in for the androidx annotation marking raw resource (androidx.annotation.RawRes). */
public @interface o0_2 {
}
