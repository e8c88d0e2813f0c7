/*
 * Holds one untyped value behind a final reference; subclasses store their main value here, and
 * callers cast it back.
 */
package common;

/**
 * What a screen is opened with. Screens that need more than the plain data extend it.
 */
public class DataResult {
    private final Object data;

    public DataResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
