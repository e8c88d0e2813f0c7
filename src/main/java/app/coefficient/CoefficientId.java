/*
 * Nine coefficient names, three for each of x, y and z.
 */
package app.coefficient;

public enum CoefficientId {
    CoefficientX1, CoefficientX2, CoefficientX3,
    CoefficientY1, CoefficientY2, CoefficientY3,
    CoefficientZ1, CoefficientZ2, CoefficientZ3
}
