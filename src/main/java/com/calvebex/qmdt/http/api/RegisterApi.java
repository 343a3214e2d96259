/*
 * Carries phone, password and code through setters that return this so they chain, reports the
 * path "user/register" from f(), and declares an empty Bean.
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final  class RegisterApi  implements a_2 {

    private String phone;

    private String  password;

    private String code;

    public RegisterApi setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "user/register";
    }

    public final  static class  Bean{
    }
}
