/*
 * Carries one File, set through a setter that returns this, and reports the path "update/image"
 * from f().
 */
package com.calvebex.qmdt.http.api;

import java.io.File;

import t6.a_2;

public final class UpdateImageApi implements a_2 {


    private File image;

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }


    @Override
    public String f() {
        return "update/image";
    }
}
