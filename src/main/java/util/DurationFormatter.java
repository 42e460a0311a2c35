package util;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Milliseconds formatted with a date pattern ("ss", "yyyy年MM月dd日"), handed on to utilcodex.
 */
public class DurationFormatter {

    public static String format(long millis, String pattern) {
        return TimeUtils.millis2String(millis, pattern);
    }
}
