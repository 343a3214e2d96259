package k3;

/** Image library stand-in: cache key. */
public interface f_2 {
}
