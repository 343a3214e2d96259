package r3;

/** Image library stand-in: model loader factory. */
public interface o_2<M, D> {
    n_2<M, D> b(r_2 multiFactory);

    void c();
}
