package k3;

/** Stand-in for the image library's disk cache strategy (ignored by the stand-in). */
public class b_2 {
}
