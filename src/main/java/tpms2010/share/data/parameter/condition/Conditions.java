package tpms2010.share.data.parameter.condition;

import java.io.Serializable;

/**
 * One or two comparisons of a value, each an operator text ("<", "<=", ">", ">=", "=") with a
 * number. A second comparison with no operator is left out.
 */
public class Conditions implements Serializable {

    private String operator1;
    private double value1;
    private String operator2;
    private double value2;

    public Conditions(String operator1, double value1) {
        this(operator1, value1, null, 0);
    }

    public Conditions(String operator1, double value1, String operator2, double value2) {
        this.operator1 = operator1;
        this.value1 = value1;
        this.operator2 = operator2;
        this.value2 = value2;
    }

    /**
     * True when every comparison holds for the value.
     */
    public boolean isSatisfied(double value) {
        return compare(value, operator1, value1) && (operator2 == null || compare(value, operator2, value2));
    }

    private static boolean compare(double value, String operator, double bound) {
        if (operator.equals("<")) return value < bound;
        if (operator.equals("<=")) return value <= bound;
        if (operator.equals(">")) return value > bound;
        if (operator.equals(">=")) return value >= bound;
        if (operator.equals("=")) return value == bound;
        throw new IllegalArgumentException(operator);
    }

    public String toJListString() {
        String text = operator1 + " " + value1;
        return operator2 == null ? text : text + " และ " + operator2 + " " + value2;
    }
}
