/*
 * Carries phone and code through setters that return this, so they chain, and reports the path
 * "code/checkout" from f(); a field not set stays null.
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final class VerifyCodeApi  implements a_2 {

    private String phone;

    private String code;


    public VerifyCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

    public VerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "code/checkout";
    }
}
