package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;

/** Image library stand-in: data fetcher: loads one model's data and reports it. */
public interface DataFetcher<T> {
    Class<T> a();

    void b();

    void cancel();

    k3.a_2 e();

    void f(Priority priority, DataCallback<? super T> callback);

    interface DataCallback<T> {
        void d(T data);

        void c(Exception e);
    }
}
