package r3;

/** Stand-in for the image library's model loader factory. */
public interface o_2<M, D> {
    n_2<M, D> b(r_2 multiFactory);

    void c();
}
