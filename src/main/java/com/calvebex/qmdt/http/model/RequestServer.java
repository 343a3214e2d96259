/*
 * Supplies the host from AppConfig.getHostUrl(), which is read again on each call.
 */
package com.calvebex.qmdt.http.model;

import other.AppConfig;

import t6.k_2;

/**
 * desc   : 服务器配置
 */
public class RequestServer implements k_2 {

    @Override
    public String getHost() {
        return AppConfig.getHostUrl();
    }
}
