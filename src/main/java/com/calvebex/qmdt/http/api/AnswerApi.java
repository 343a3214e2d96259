/*
 * Carries one Integer answer, set through a setter that returns this for chaining, and reports the
 * path "question/answer" from f(); Bean has no fields.
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final  class AnswerApi implements a_2 {

    private Integer answer;

    public AnswerApi setAnswer(Integer answer) {
        this.answer = answer;
        return this;
    }

    @Override
    public String f() {
        return  "question/answer";
    }

    public final static class Bean {
    }
}
