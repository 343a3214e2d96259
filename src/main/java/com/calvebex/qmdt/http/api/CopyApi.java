/*
 * Implements a_2 with f() returning an empty path and defines an empty Bean.
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final class CopyApi implements a_2 {

    @Override
    public String f() {
        return "";
    }

    public final static class Bean {

    }
}
