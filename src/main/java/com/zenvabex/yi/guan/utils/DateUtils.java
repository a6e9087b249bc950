/*
 * Builds a fresh SimpleDateFormat on every call, since instances are not thread-safe. The
 * comparison is strict, so equal days give false and a later day gives true. The format is
 * lenient, so an out-of-range month rolls over instead of throwing.
 */
package com.zenvabex.yi.guan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {

    /** Whether the first yyyy-MM-dd date is later than the second; a date that doesn't parse throws. */
    public static boolean isDateOneBigger(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(date1).after(format.parse(date2));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
