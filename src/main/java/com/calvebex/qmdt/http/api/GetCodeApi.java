/*
 * Carries a phone string, set through a setter that returns this, and reports the path "code/get"
 * from f().
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final class GetCodeApi implements a_2 {

    private String phone;

    public GetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
    @Override
    public String f() {
        return  "code/get";
    }
}
