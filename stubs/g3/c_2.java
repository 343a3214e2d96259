package g3;

/** Stand-in for the image library's module annotation. */
public @interface c_2 {
}
