package d4;

/** Image library stand-in: request listener. */
public interface h_2<R> {
}
