package com.lq.hcwj.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Media store times (seconds since 1970) as local date text.
 */
public class TimeConversionUtil {

    /** The day, as "yyyy年MM月dd". */
    public static String getDateToString(long seconds) {
        return new SimpleDateFormat("yyyy年MM月dd").format(new Date(seconds * 1000));
    }

    /** The day and time, as "yyyy年MM月dd HH:mm:ss". */
    public static String getDateTimeToString(long seconds) {
        return new SimpleDateFormat("yyyy年MM月dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
