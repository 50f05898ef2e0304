/*
 * Formats money amounts as plain decimal strings with two places.
 */
package biz.obroza.globalserver.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式
 */
public class FormatUtil {

    /**
     * 金额保留两位小数
     */
    public static String formatAmount(BigDecimal amount) {
        // Rounds half up without exponent notation: 1.005 gives "1.01" and 1E+3 gives "1000.00".
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
