package e;

/** Stand-in for androidx.annotation.FloatRange. */
public @interface t_2 {
    double from();

    double to();
}
