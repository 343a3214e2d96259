package k3;

/** Stand-in for the image library's typed option (ignored by the stand-in). */
public class h_2<T> {
}
