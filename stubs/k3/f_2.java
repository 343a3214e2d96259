package k3;

/** Stand-in for the image library's cache key. */
public interface f_2 {
}
