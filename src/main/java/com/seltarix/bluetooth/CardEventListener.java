/*
 * Pool of int constants shared by the classes that implement this interface, grouped into families
 * by name prefix. Each name ends in its own value, in decimal or, for the ERR and STATUS families,
 * in hexadecimal. Families overlap in value, so a code means something only together with the
 * family it came from. The interface declares no methods.
 */
package com.seltarix.bluetooth;

public interface CardEventListener {
    /**
     * STEP_28 to STEP_34 have the same values as MSG_28 to MSG_34 below, so one switch over both
     * families would have duplicate case labels and fail to compile.
     */
    public static final int STEP_26 = 26;
    public static final int STEP_27 = 27;
    public static final int STEP_28 = 28;
    public static final int STEP_29 = 29;
    public static final int STEP_30 = 30;
    public static final int STEP_31 = 31;
    public static final int STEP_32 = 32;
    public static final int STEP_33 = 33;
    public static final int STEP_34 = 34;
    /**
     * The MSG values come in three blocks declared out of order: 28 to 44 here, then 71 to 93 and
     * 100 to 102, then 45 to 70. Together they cover 28 to 93 without a gap, plus 100 to 102 and
     * the lone MSG_200 further down.
     */
    public static final int MSG_28 = 28;
    public static final int MSG_29 = 29;
    public static final int MSG_30 = 30;
    public static final int MSG_31 = 31;
    public static final int MSG_32 = 32;
    public static final int MSG_33 = 33;
    public static final int MSG_34 = 34;
    public static final int MSG_35 = 35;
    public static final int MSG_36 = 36;
    public static final int MSG_37 = 37;
    public static final int MSG_38 = 38;
    public static final int MSG_39 = 39;
    public static final int MSG_40 = 40;
    public static final int MSG_41 = 41;
    public static final int MSG_42 = 42;
    public static final int MSG_43 = 43;
    public static final int MSG_44 = 44;
    /**
     * The STEP family is spread across the file as 0, 1, 2, 3, 4 to 25 and 26 to 34, which
     * together cover 0 to 34 with no gap.
     */
    public static final int STEP_0 = 0;
    public static final int MSG_71 = 71;
    public static final int MSG_72 = 72;
    public static final int MSG_73 = 73;
    public static final int MSG_74 = 74;
    public static final int MSG_75 = 75;
    public static final int MSG_76 = 76;
    public static final int MSG_77 = 77;
    public static final int MSG_78 = 78;
    public static final int MSG_79 = 79;
    public static final int MSG_80 = 80;
    public static final int MSG_81 = 81;
    public static final int MSG_82 = 82;
    public static final int MSG_83 = 83;
    public static final int MSG_84 = 84;
    public static final int MSG_85 = 85;
    public static final int MSG_86 = 86;
    public static final int MSG_87 = 87;
    public static final int MSG_88 = 88;
    public static final int MSG_89 = 89;
    public static final int MSG_90 = 90;
    public static final int MSG_91 = 91;
    public static final int MSG_92 = 92;
    public static final int MSG_93 = 93;
    public static final int MSG_100 = 100;
    public static final int MSG_101 = 101;
    public static final int MSG_102 = 102;
    public static final int MSG_45 = 45;
    public static final int MSG_46 = 46;
    public static final int MSG_47 = 47;
    public static final int MSG_48 = 48;
    public static final int MSG_49 = 49;
    public static final int MSG_50 = 50;
    public static final int MSG_51 = 51;
    public static final int MSG_52 = 52;
    public static final int MSG_53 = 53;
    public static final int MSG_54 = 54;
    public static final int MSG_55 = 55;
    public static final int MSG_56 = 56;
    public static final int MSG_57 = 57;
    public static final int MSG_58 = 58;
    public static final int MSG_59 = 59;
    public static final int MSG_60 = 60;
    public static final int MSG_61 = 61;
    public static final int MSG_62 = 62;
    public static final int MSG_63 = 63;
    public static final int MSG_64 = 64;
    public static final int MSG_65 = 65;
    public static final int MSG_66 = 66;
    public static final int MSG_67 = 67;
    public static final int MSG_68 = 68;
    public static final int MSG_69 = 69;
    public static final int MSG_70 = 70;
    /**
     * EVENT_5 to EVENT_19 continue EVENT_0 to EVENT_4, which are declared further down, giving
     * EVENT values 0 to 19.
     */
    public static final int EVENT_5 = 5;
    public static final int EVENT_6 = 6;
    public static final int EVENT_7 = 7;
    public static final int EVENT_8 = 8;
    public static final int EVENT_9 = 9;
    public static final int EVENT_10 = 10;
    public static final int EVENT_11 = 11;
    public static final int EVENT_12 = 12;
    public static final int EVENT_13 = 13;
    public static final int EVENT_14 = 14;
    public static final int EVENT_15 = 15;
    public static final int EVENT_16 = 16;
    public static final int EVENT_17 = 17;
    public static final int EVENT_18 = 18;
    public static final int EVENT_19 = 19;
    /**
     * RESULT_0 to RESULT_10 and RESULT_11 to RESULT_21 further down form one run from 0 to 21. The
     * runnables shown here pass literal codes such as 0, 4 and 8 to returnResult rather than these
     * names, so changing a value here does not change what they report.
     */
    public static final int RESULT_0 = 0;
    public static final int RESULT_1 = 1;
    public static final int RESULT_2 = 2;
    public static final int RESULT_3 = 3;
    public static final int RESULT_4 = 4;
    public static final int RESULT_5 = 5;
    public static final int RESULT_6 = 6;
    public static final int RESULT_7 = 7;
    public static final int RESULT_8 = 8;
    public static final int RESULT_9 = 9;
    public static final int RESULT_10 = 10;
    public static final int STEP_1 = 1;
    /**
     * MSG_200 stands apart from the other MSG values, which stop at 102.
     */
    public static final int MSG_200 = 200;
    /**
     * MODE skips 11 to 14: it holds 0 to 10 and then 15.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    public static final int MODE_6 = 6;
    public static final int MODE_7 = 7;
    public static final int MODE_8 = 8;
    public static final int MODE_9 = 9;
    public static final int MODE_10 = 10;
    public static final int MODE_15 = 15;
    /**
     * Each ERR constant is the 32-bit two's-complement int whose hex pattern is in its name. For
     * example, 0x80000000 is Integer.MIN_VALUE, and 0x8000000F is MIN_VALUE + 15 = -2147483648 +
     * 15 = -2147483633. Every ERR value has the top bit set, so all are negative, and a sign test
     * separates them from the non-negative codes.
     */
    public static final int ERR_80000000 = Integer.MIN_VALUE;
    public static final int ERR_8000000F = -2147483633;
    /**
     * 0x10000003 is 268435456 + 3 = 268435459. Its top bit is clear, so unlike the ERR values it
     * is positive.
     */
    public static final int STATUS_10000003 = 268435459;
    /**
     * OPTION and KEY_TYPE each hold two values, 0 and 1 and 1 and 2; KEY_TYPE has no 0.
     */
    public static final int OPTION_0 = 0;
    public static final int OPTION_1 = 1;
    public static final int KEY_TYPE_1 = 1;
    public static final int KEY_TYPE_2 = 2;
    public static final int ERR_80006700 = -2147457280;
    public static final int EVENT_0 = 0;
    public static final int EVENT_1 = 1;
    public static final int EVENT_2 = 2;
    public static final int EVENT_3 = 3;
    public static final int EVENT_4 = 4;
    public static final int STEP_2 = 2;
    /**
     * LEN_76 and SIZE_76, and likewise LEN_16 and SIZE_16, carry equal values under two names.
     * Changing one leaves the other as it was.
     */
    public static final int LEN_16 = 16;
    public static final int LEN_12 = 12;
    public static final int LEN_26 = 26;
    public static final int LEN_64 = 64;
    public static final int LEN_76 = 76;
    public static final int LEN_3 = 3;
    public static final int LEN_228 = 228;
    public static final int SIZE_76 = 76;
    public static final int SIZE_16 = 16;
    /**
     * The low bits of the ERR codes form groups: 0x1201 to 0x1204, 0x1101 to 0x1106, 0x1002,
     * 0x6700, 0x0003, and 0x000B to 0x0010. Each is added to MIN_VALUE in the same way, so 0x1104
     * = 4356 gives -2147483648 + 4356 = -2147479292.
     */
    public static final int ERR_80001201 = -2147479039;
    public static final int ERR_80001202 = -2147479038;
    public static final int ERR_80001203 = -2147479037;
    public static final int ERR_80001204 = -2147479036;
    public static final int ERR_8000000E = -2147483634;
    public static final int ERR_8000000D = -2147483635;
    public static final int ERR_8000000C = -2147483636;
    public static final int ERR_8000000B = -2147483637;
    public static final int ERR_80000003 = -2147483645;
    public static final int ERR_80000010 = -2147483632;
    public static final int ERR_80001101 = -2147479295;
    public static final int ERR_80001102 = -2147479294;
    public static final int ERR_80001103 = -2147479293;
    public static final int ERR_80001104 = -2147479292;
    public static final int ERR_80001105 = -2147479291;
    public static final int ERR_80001106 = -2147479290;
    public static final int ERR_80001002 = -2147479550;
    public static final int STEP_3 = 3;
    public static final int RESULT_11 = 11;
    public static final int RESULT_12 = 12;
    public static final int RESULT_13 = 13;
    public static final int RESULT_14 = 14;
    public static final int RESULT_15 = 15;
    public static final int RESULT_16 = 16;
    public static final int RESULT_17 = 17;
    public static final int RESULT_18 = 18;
    public static final int RESULT_19 = 19;
    public static final int RESULT_20 = 20;
    public static final int RESULT_21 = 21;
    /**
     * 256 and 257 are 0x100 and 0x101, differing only in the lowest bit.
     */
    public static final int FLAG_256 = 256;
    public static final int FLAG_257 = 257;
    /**
     * LEVEL runs from 0 to 5. INDEX runs from 1 to 4 with no 0, and COUNT holds only 4, 5 and 7.
     */
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int COUNT_4 = 4;
    public static final int COUNT_5 = 5;
    public static final int COUNT_7 = 7;
    /**
     * STEP_6 is declared before STEP_4 and STEP_5. Declaration order does not affect the values,
     * which still run from 4 to 25 without a gap.
     */
    public static final int STEP_6 = 6;
    public static final int STEP_4 = 4;
    public static final int STEP_5 = 5;
    public static final int STEP_7 = 7;
    public static final int STEP_8 = 8;
    public static final int STEP_9 = 9;
    public static final int STEP_10 = 10;
    public static final int STEP_11 = 11;
    public static final int STEP_12 = 12;
    public static final int STEP_13 = 13;
    public static final int STEP_14 = 14;
    public static final int STEP_15 = 15;
    public static final int STEP_16 = 16;
    public static final int STEP_17 = 17;
    public static final int STEP_18 = 18;
    public static final int STEP_19 = 19;
    public static final int STEP_20 = 20;
    public static final int STEP_21 = 21;
    public static final int STEP_22 = 22;
    public static final int STEP_23 = 23;
    public static final int STEP_24 = 24;
    public static final int STEP_25 = 25;
}
