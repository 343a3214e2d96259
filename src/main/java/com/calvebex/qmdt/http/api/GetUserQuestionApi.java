/*
 * Reports the path "question/getUserQuestion" and defines Bean, a read-only holder with getters
 * for a question, its option list, a rightAnswer int, a seriesRight int and an offset.
 */
package com.calvebex.qmdt.http.api;

import java.util.List;

import t6.a_2;

public final class GetUserQuestionApi implements a_2 {
    @Override
    public String f() {
        return "question/getUserQuestion";
    }

    public final static class Bean {
        private List<String> options;
        private int seriesRight;
        private String question;
        private int rightAnswer;
        private long offset;

        /**
         * The primitive long is boxed on return, so this never yields null, and an unset offset
         * reads as 0.
         */
        public Long getOffset() {
            return offset;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getQuestion() {
            return question;
        }

        public int getRightAnswer() {
            return rightAnswer;
        }

        public int getSeriesRight() {
            return seriesRight;
        }
    }
}
