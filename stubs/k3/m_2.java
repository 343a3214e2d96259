package k3;

/** Image library stand-in: resource transformation. */
public interface m_2<T> {
}
