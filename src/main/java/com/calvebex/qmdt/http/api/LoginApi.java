/*
 * Carries mobile and password through chainable setters, reports the path "member/auth/login2",
 * and defines Bean with read-only userId, accessToken, refreshToken and expiresTime.
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final class LoginApi implements a_2 {

    private String mobile;

    private String password;

    public LoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String f() {
        return  "member/auth/login2";
    }

    /**
     * All four fields are reference types, so any getter can return null. Unboxing getUserId or
     * getExpiresTime without a check can throw NullPointerException.
     */
    public final static class Bean {
        private Long userId;
        private String accessToken;
        private String refreshToken;
        private Long expiresTime;

        public String getAccessToken() {
            return accessToken;
        }

        public Long getExpiresTime() {
            return expiresTime;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public Long getUserId() {
            return userId;
        }
    }
}
