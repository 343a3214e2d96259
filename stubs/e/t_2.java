package e;

/** Stand-in for the androidx annotation marking a float range (androidx.annotation.FloatRange). */
public @interface t_2 {
    double from();

    double to();
}
