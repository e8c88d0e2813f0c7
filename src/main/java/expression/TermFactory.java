/*
 * Keeps only the coefficient's value; any variable it had is replaced by the axis label.
 */
package expression;

public class TermFactory {

    /** The coefficient times the axis variable. */
    public static Term combine(Term coefficient, AxisLabel axis) {
        return new Term(coefficient.getValue(), axis.getLabel());
    }
}
