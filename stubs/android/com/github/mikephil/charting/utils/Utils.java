// Stand-in for MPAndroidChart: number formatting helper.
package com.github.mikephil.charting.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    /** Rounds to digitCount decimals (half up); groups thousands with separateChar if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands, char separateChar) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator(separateChar);
        DecimalFormat format = new DecimalFormat("0", symbols);
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        format.setGroupingUsed(separateThousands);
        format.setGroupingSize(3);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }
}
