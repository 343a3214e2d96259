package k3;

/** Stand-in for the image library's option set passed to model loaders. */
public class i_2 {
}
