package io.tortavia.plugin.image;

import java.util.Locale;

public class Utils {

    /**
     * A double, so the divisions keep their fractions.
     */
    private static final double BYTES_PER_MB = 1024 * 1024;

    /**
     * The download dialog's size line, in megabytes: 52,428,800 of 104,857,600 bytes gives
     * "50.00mb / 100.00mb".
     */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return String.format(Locale.ENGLISH, "%.2fmb / %.2fmb", currentBytes / BYTES_PER_MB, totalBytes / BYTES_PER_MB);
    }
}
