package com.lanritor.freeride.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Unix seconds, as a string, to a date such as "2018-05-31".
     */
    public static String timesOne(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date(Long.parseLong(time) * 1000L));
    }
}
