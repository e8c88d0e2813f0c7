/*
 * Pairs a coefficient term with an axis derived from its id, and keeps the term's numeric value
 * and a term combined with that axis. init stores the id and labels, builds the axis, and then
 * calls setCoefficient. setCoefficient can later swap the term and recompute the value and the
 * combined term.
 */
package app.coefficient;

import expression.AxisLabel;
import expression.Term;
import expression.TermFactory;

public class AxisCoefficient {
    private CoefficientId id;
    private Term coefficient;
    private double value;
    private String[] labels;
    private String axisLabel;
    private Term combined;
    private AxisLabel axis;

    /**
     * Leaves every field unset, so init must run before any getter or setCoefficient is used.
     */
    public AxisCoefficient() {

    }

    public Term getCoefficient() {
        return coefficient;
    }

    public double getValue() {
        return value;
    }

    public Term getCombined() {
        return combined;
    }

    public AxisLabel getAxis() {
        return axis;
    }

    public String[] getLabels() {
        return labels;
    }

    public String getAxisLabel() {
        return axisLabel;
    }

    /**
     * The axis must be built before setCoefficient runs, because combine reads it.
     */
    public void init(CoefficientId id, Term coefficient, String[] labels) {
        this.id = id;
        this.labels = labels;
        // X1..X3 belong to the x axis, Y1..Y3 to the y axis, everything else to z
        this.axisLabel = (this.id == CoefficientId.CoefficientX1 || this.id == CoefficientId.CoefficientX2 || this.id == CoefficientId.CoefficientX3) ? "x" : (this.id == CoefficientId.CoefficientY1 || this.id == CoefficientId.CoefficientY2 || this.id == CoefficientId.CoefficientY3) ? "y" : "z";
        this.axis = new AxisLabel(axisLabel);
        this.axis.setLabels(this.labels);
        setCoefficient(coefficient);

    }

    /**
     * A z-axis id makes both isX and isY return false.
     */
    public boolean isX() {
        return this.id == CoefficientId.CoefficientX1 || this.id == CoefficientId.CoefficientX2 || this.id == CoefficientId.CoefficientX3;
    }

    public boolean isY() {
        return this.id == CoefficientId.CoefficientY1 || this.id == CoefficientId.CoefficientY2 || this.id == CoefficientId.CoefficientY3;
    }

    public void setCoefficient(Term coefficient) {
        this.coefficient = coefficient;
        // The value is copied once here, so it only follows the term through later setCoefficient
        // calls.
        this.value = coefficient.getValue();
        this.combined = TermFactory.combine(coefficient, axis);
    }

    public AxisCoefficient(CoefficientId id, Term coefficient, String[] labels) {
        init(id, coefficient, labels);
    }
}
