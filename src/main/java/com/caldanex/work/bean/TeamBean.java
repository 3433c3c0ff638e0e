/*
 * Maps the team-list answer into a referrer object, a referrer count, two numeric team sizes and
 * one list of rows per level. The fields are private and have only getters, so their values come
 * from a reflective mapper. Teamlist2Bean inherits every field of Teamlist1Bean. Code can
 * therefore treat rows from either level through the first-level type.
 */
package com.caldanex.work.bean;

import java.util.List;

/** ?c=User&a=getTeamList: the signed-in user's referrer (null when none is bound) and both team levels. */
public class TeamBean {
    /**
     * Call its getters only after a null check.
     */
    private ReferrerNameBean referrer_name;
    private String referrer_num;
    /**
     * Both team sizes are doubles, so a size of 3 prints as 3.0 unless it is formatted first.
     */
    private double team1_num;
    private double team2_num;
    private List<Teamlist1Bean> teamlist1;
    private List<Teamlist2Bean> teamlist2;

    public ReferrerNameBean getReferrer_name() {
        return referrer_name;
    }

    public String getReferrer_num() {
        return referrer_num;
    }

    public double getTeam1_num() {
        return team1_num;
    }

    public double getTeam2_num() {
        return team2_num;
    }

    public List<Teamlist1Bean> getTeamlist1() {
        return teamlist1;
    }

    public List<Teamlist2Bean> getTeamlist2() {
        return teamlist2;
    }

    /** The user who referred the signed-in user. */
    public static class ReferrerNameBean {
        private String avatar;
        private String nickname;
        private String phone;
        private String group_id;
        private String register_time;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getRegister_time() {
            return register_time;
        }
    }

    /** A member the signed-in user referred (first level). */
    public static class Teamlist1Bean {
        /**
         * Member rows use name where ReferrerNameBean uses nickname, so mapping between the two
         * must switch fields.
         */
        private String avatar;
        private String name;
        private String group_id;
        private String register_time;
        private String phone;
        private String effect;
        private String referrer_num;
        private String sex;
        /**
         * zxl and effect are strings passed through as received; this class applies no units or
         * meaning to them.
         */
        private String zxl;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getRegister_time() {
            return register_time;
        }

        public String getPhone() {
            return phone;
        }

        public String getEffect() {
            return effect;
        }

        public String getReferrer_num() {
            return referrer_num;
        }

        public String getSex() {
            return sex;
        }

        public String getZxl() {
            return zxl;
        }
    }

    /** A member referred by a first-level member (second level): the same fields as the first level's. */
    public static class Teamlist2Bean extends Teamlist1Bean {
    }
}
