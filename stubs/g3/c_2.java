package g3;

/** Image library stand-in: module annotation. */
public @interface c_2 {
}
