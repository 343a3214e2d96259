/*
 * Has no fields and only reports the path "member/auth/logout" from f().
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final class LogoutApi  implements a_2 {

    @Override
    public String f() {
        return  "member/auth/logout";
    }
}
