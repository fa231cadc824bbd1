/*
 * Holds a parsed server reply whose data object carries up to thirteen member records under the
 * fixed keys n1 through n13, with each record's level summary nested inside it. A record is
 * reached by its field name rather than by an index, because the keys are separate fields and not
 * a list. The thirteen record classes share one field set, and each has its own level-info class
 * with another shared field set. A field added to or removed from one pair must be changed in all
 * thirteen pairs to keep the slots readable the same way.
 */
package com.gz.yhjy.fuc.user.entity;

public class MembeDeclasEnt {

    public int code;
    public String message;
    /**
     * A single object rather than a list. It stays null unless the reply sets it, so check it
     * before reaching n1 to n13.
     */
    public DataBean data;

    /**
     * Any slot the reply leaves out stays null, so code that walks the slots must test each one.
     * Because n1 to n13 have thirteen distinct types with no shared parent besides Object, a loop
     * over them needs separate code for each field rather than one variable type.
     */
    public static class DataBean {
        public N1Bean n1;
        public N2Bean n2;
        public N3Bean n3;
        public N4Bean n4;
        public N5Bean n5;
        public N6Bean n6;
        public N7Bean n7;
        public N8Bean n8;
        public N9Bean n9;
        public N10Bean n10;
        public N11Bean n11;
        public N12Bean n12;
        /**
         * Last slot. The class has no field past n13, so a record the reply places under any
         * higher key is not kept.
         */
        public N13Bean n13;

        /**
         * Record for slot n1. Every field except state and scolor is text, so numeric-looking
         * values such as level and the team fields arrive as strings and must be parsed before
         * arithmetic.
         */
        public static class N1Bean {

            public String id;
            public String pid;
            public String name;
            /**
             * Declared int, like scolor, so it reads 0 when the reply omits it. A 0 sent by the
             * server therefore cannot be told apart from a missing value.
             */
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            /**
             * Nested level summary for this record. It is null when absent, so read its fields
             * only after a null check.
             */
            public LevelInfoBean level_info;

            /**
             * Level summary for slot n1. The team1, team2, team3 and zt prefixes each come as an
             * _all and _xf pair of strings, next to level_number and level_name.
             */
            public static class LevelInfoBean {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                /**
                 * Held as text here, while UserInfoData's LevelBean holds the same key as an int,
                 * so code that moves values between the two must convert.
                 */
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n2. Its fields match N1Bean one for one, but it is a separate type, so
         * an N1Bean value cannot be assigned to it or passed where it is expected.
         */
        public static class N2Bean {

            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanX level_info;

            /**
             * Level summary for slot n2, with the same fields as the summary inside N1Bean.
             */
            public static class LevelInfoBeanX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n3, laid out as N1Bean. Its level_info uses its own type, so level
         * summaries from different slots cannot share one variable type.
         */
        public static class N3Bean {

            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXX level_info;

            /**
             * Level summary for slot n3. All ten fields are strings and start out null.
             */
            public static class LevelInfoBeanXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n4, laid out as N1Bean.
         */
        public static class N4Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXX level_info;

            /**
             * Level summary for slot n4, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n5, laid out as N1Bean.
         */
        public static class N5Bean {

            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXX level_info;

            /**
             * Level summary for slot n5, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n6, laid out as N1Bean.
         */
        public static class N6Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXXX level_info;

            /**
             * Level summary for slot n6, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n7, laid out as N1Bean.
         */
        public static class N7Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXXXX level_info;

            /**
             * Level summary for slot n7, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n8, laid out as N1Bean.
         */
        public static class N8Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXXXXX level_info;

            /**
             * Level summary for slot n8, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n9, laid out as N1Bean.
         */
        public static class N9Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXXXXXX level_info;

            /**
             * Level summary for slot n9, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXXXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n10, laid out as N1Bean.
         */
        public static class N10Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXXXXXXX level_info;

            /**
             * Level summary for slot n10, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXXXXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n11, laid out as N1Bean.
         */
        public static class N11Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXXXXXXXX level_info;

            /**
             * Level summary for slot n11, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXXXXXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for slot n12, laid out as N1Bean.
         */
        public static class N12Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXXXXXXXXX level_info;

            /**
             * Level summary for slot n12, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXXXXXXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }

        /**
         * Record for the last slot, n13, laid out as N1Bean.
         */
        public static class N13Bean {
            public String id;
            public String pid;
            public String name;
            public int state;
            public int scolor;
            public String bank_member_name;
            public String level;
            public String team1;
            public String team2;
            public String team3;
            public String endtime;
            public String status;
            public String team_type;

            public String bdr;
            public LevelInfoBeanXXXXXXXXXXXX level_info;

            /**
             * Level summary for slot n13, laid out as in N1Bean.
             */
            public static class LevelInfoBeanXXXXXXXXXXXX {

                public String team1_all;
                public String team1_xf;
                public String team2_all;
                public String team2_xf;
                public String team3_all;
                public String team3_xf;
                public String zt_all;
                public String zt_xf;
                public String level_number;
                public String level_name;

            }
        }
    }
}
