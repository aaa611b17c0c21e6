/*
 * Multiplies and divides doubles through BigDecimal, so money values keep their decimal form.
 */
package cn.draritro.commonsdk.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money.
 */
public class ArithUtil {
	public static double mul(double a, double b) {
		// Going through Double.toString keeps the short decimal form, so 0.1 times 3 gives 0.3.
		return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
	}

	public static double div(double a, double b) {
		// The quotient keeps ten decimals, rounded half up; a zero divisor throws
		// ArithmeticException.
		return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), 10, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}
}
