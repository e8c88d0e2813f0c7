/*
 * Maps an axis name to the display variable set through setLabels, which can be replaced at any
 * time.
 */
package expression;

/**
 * The variable of an axis: the label given for it (labels name x, y and z in that order), or
 * else the axis name.
 */
public class AxisLabel {
    private final String axis;
    private String[] labels;

    public AxisLabel(String axis) {
        this.axis = axis;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public String getLabel() {
        // Only the first letter counts. With labels {"a","b"}, "y" gives index 1 and the label
        // "b", while "z" gives index 2 and falls back to "z".
        final int index = axis.charAt(0) - 'x';
        return labels != null && index < labels.length ? labels[index] : axis;
    }
}
