package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

import r3.n_2;
import r3.o_2;

/** Image library stand-in: registry: one loader factory per (model, data) pair. */
public class l_2 {
    private final Map<String, o_2<?, ?>> factories = new HashMap<>();

    public synchronized <M, D> l_2 y(Class<M> model, Class<D> data, o_2<M, D> factory) {
        o_2<?, ?> old = factories.put(model.getName() + "->" + data.getName(), factory);
        if (old != null && old != factory) {
            old.c();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    synchronized <M, D> n_2<M, D> loader(Class<M> model, Class<D> data) {
        o_2<M, D> f = (o_2<M, D>) factories.get(model.getName() + "->" + data.getName());
        // Having no factory for the pair gives null here, while the library's loader registry
        // throws instead.
        return f == null ? null : f.b(new r3.r_2());
    }
}
