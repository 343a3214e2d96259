package e;

/** Stand-in for androidx.annotation.IntRange. */
public @interface b0_2 {
    long from() default Long.MIN_VALUE;

    long to() default Long.MAX_VALUE;
}
