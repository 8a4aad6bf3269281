package com.unionpay.uppay.util;

/** Amounts and times as the order gives them (fen, yyyyMMddHHmmss), shown to the user. */
public final class FormatUtil {

    public static String formatAmount(String fen) {
        if (ConfigLoader.isBlank(fen))
            return "";
        long value = Long.parseLong(fen.trim());
        return String.format("%d.%02d", value / 100, value % 100);
    }

    public static String formatTime(String time) {
        if (time == null || time.length() < 14)
            return time == null ? "" : time;
        return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " "
                + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14);
    }
}
