package o;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * A byte count as a readable size ("1.234MB") with the given decimals, handed on to utilcodex.
 */
public class FileSizeFormatter {

    public static String format(long bytes, int precision) {
        return ConvertUtils.byte2FitMemorySize(bytes, precision);
    }
}
