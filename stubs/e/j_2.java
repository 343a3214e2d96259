package e;

/** Stand-in for the androidx annotation marking check result (androidx.annotation.CheckResult). */
public @interface j_2 {
}
