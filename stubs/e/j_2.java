package e;

/** Stand-in for androidx.annotation.CheckResult. */
public @interface j_2 {
}
