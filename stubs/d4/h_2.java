package d4;

/** Stand-in for the image library's request listener (never called by the stand-in). */
public interface h_2<R> {
}
