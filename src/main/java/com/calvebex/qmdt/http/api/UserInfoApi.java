/*
 * Reports the path "member/user/get" and defines Bean. Bean has getters for nickname, avatar,
 * mobile, experience, point and a nested Level, which holds id, name, level, experience and icon.
 */
package com.calvebex.qmdt.http.api;

import t6.a_2;

public final class UserInfoApi implements a_2 {
    @Override
    public String f() {
        return "member/user/get";
    }

    /**
     * Unlike the other Bean classes here, this Bean is not static, so creating one with new needs
     * an enclosing UserInfoApi. Level in turn needs an enclosing Bean.
     */
    public final class Bean {
        private String nickname;
        private String avatar;
        private String mobile;
        /**
         * experience and point are boxed Integer, so their getters may return null, and unboxing
         * them without a check can throw NullPointerException.
         */
        private Integer experience;
        private Integer point;
        private Level level;

        public String getAvatar() {
            return avatar;
        }

        public Integer getExperience() {
            return experience;
        }

        public Level getLevel() {
            return level;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getPoint() {
            return point;
        }

        public final class Level {

            private Long id;

            private String name;

            private Integer level;

            private Integer experience;

            private String icon;

            public Integer getExperience() {
                return experience;
            }

            public String getIcon() {
                return icon;
            }

            public Long getId() {
                return id;
            }

            public Integer getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }
        }
    }



}
