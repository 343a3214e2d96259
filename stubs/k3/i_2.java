package k3;

/** Image library stand-in: option set passed to model loaders. */
public class i_2 {
}
