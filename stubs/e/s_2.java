package e;

/** Stand-in for androidx.annotation.DrawableRes. */
public @interface s_2 {
}
