package k3;

/** Stand-in for the image library's resource transformation (ignored by the stand-in). */
public interface m_2<T> {
}
