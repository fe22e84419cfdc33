/*
 * Scales money amounts down by OPTIMIZATION_PRECISION, rounding costs up and budgets down:
 * 2,500,000 becomes 3 as a cost but 2 as a budget.
 */
package tpms2010.client.optimization;

public class OptimizationUtil {

    public static final int OPTIMIZATION_PRECISION = 1000000;

    public static int approximateCeil(double input) {
        return (int) Math.ceil(input / OPTIMIZATION_PRECISION);
    }

    public static int approximateFloor(double input) {
        return (int) Math.floor(input / OPTIMIZATION_PRECISION);
    }

}
