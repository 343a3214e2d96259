package k3;

/** Image library stand-in: disk cache strategy. */
public class b_2 {
}
