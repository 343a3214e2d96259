package r3;

import com.bumptech.glide.load.data.DataFetcher;

/** Image library stand-in: model loader: turns a model into a fetcher of data D. */
public interface n_2<M, D> {
    a_2<D> a(M model, int width, int height, k3.i_2 options);

    boolean b(M model);

    final class a_2<D> {
        public final k3.f_2 a;
        public final DataFetcher<D> c;

        public a_2(k3.f_2 key, DataFetcher<D> fetcher) {
            this.a = key;
            this.c = fetcher;
        }
    }
}
