/*
 * A value with an optional variable suffix, which is empty for a plain number.
 */
package expression;

/**
 * A number, or a number times a variable.
 */
public class Term {
    private final double value;
    private final String variable;

    public Term(double value) {
        this(value, "");
    }

    public Term(double value, String variable) {
        this.value = value;
        this.variable = variable;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Doubles print in Java's form, so new Term(2, "x") shows "2.0x" and new Term(3) shows
        // "3.0".
        return value + variable;
    }
}
