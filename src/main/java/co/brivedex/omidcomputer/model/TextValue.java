/*
 * Wraps a single string value that is fixed at construction and read back through getValue.
 */
package co.brivedex.omidcomputer.model;

public class TextValue {
    private String value;

    public TextValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
