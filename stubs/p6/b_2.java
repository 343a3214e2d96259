package p6;

import androidx.lifecycle.l_2;

/** HTTP library stand-in: entry: a POST or a GET request bound to a lifecycle owner. */
public final class b_2 {
    public static z6.m_2 l(l_2 owner) {
        return new z6.m_2(owner);
    }

    public static z6.f_2 g(l_2 owner) {
        return new z6.f_2(owner);
    }
}
