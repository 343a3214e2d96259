package e;

/** Stand-in for the androidx annotation marking an int range (androidx.annotation.IntRange). */
public @interface b0_2 {
    long from() default Long.MIN_VALUE;

    long to() default Long.MAX_VALUE;
}
