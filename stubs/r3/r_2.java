package r3;

/** Stand-in for the image library's factory of all model loaders (passed to factories only). */
public class r_2 {
}
