package e;

/** Stand-in for the androidx annotation marking drawable resource (androidx.annotation.DrawableRes). */
public @interface s_2 {
}
