/*
 * Carries phone, preCode and code through chainable setters and reports the path "user/phone" from
 * f(); any field not set stays null.
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final  class PhoneApi implements a_2 {

    private String phone;

    private String preCode;

    private String code;

    public PhoneApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PhoneApi setPreCode(String preCode) {
        this.preCode = preCode;
        return this;
    }

    @Override
    public String f() {
        return "user/phone";
    }
}
