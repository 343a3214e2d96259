package k3;

/** Image library stand-in: typed option. */
public class h_2<T> {
}
