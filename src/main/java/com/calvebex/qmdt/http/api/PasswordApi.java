/*
 * Carries phone, password and code, each set through a setter that returns this so the calls
 * chain, and reports the path "user/password" from f().
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final  class PasswordApi implements a_2 {

    private String phone;
    private String  password;
    private  String code;

    public PasswordApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public PasswordApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "user/password";
    }
}
