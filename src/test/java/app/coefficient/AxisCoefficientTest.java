/*
 * Checks that an AxisCoefficient takes its axis from its CoefficientId. X and Y coefficients name
 * their combined term with the first and second given label, so the digit in the id does not pick
 * the label. getAxisLabel still answers the plain axis letter.
 */
package app.coefficient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import expression.Term;

public class AxisCoefficientTest {

    @Test
    public void idPicksTheAxisWhoseLabelNamesTheCombinedTerm() {
        final String[] labels = {"a", "b", "c"};
        final AxisCoefficient x = new AxisCoefficient(CoefficientId.CoefficientX3, new Term(2), labels);
        final AxisCoefficient y = new AxisCoefficient(CoefficientId.CoefficientY1, new Term(-1.5), labels);
        // With null labels the combined term falls back to the axis letter, so Z2 with value 4
        // prints as 4.0z.
        final AxisCoefficient z = new AxisCoefficient(CoefficientId.CoefficientZ2, new Term(4), null);
        assertTrue(x.isX());
        assertEquals("x", x.getAxisLabel());
        assertEquals("2.0a", x.getCombined().toString());
        assertTrue(y.isY());
        assertFalse(y.isX());
        assertEquals(-1.5, y.getValue(), 0);
        assertEquals("-1.5b", y.getCombined().toString());
        assertFalse(z.isX() || z.isY());
        assertEquals("z", z.getAxisLabel());
        assertEquals("4.0z", z.getCombined().toString());
    }
}
