/*
 * Wraps one mutable string and offers an overridable onValueChanged hook, which does nothing here
 * and is not called by setValue.
 */
package co.brivedex.omidcomputer.model;

public class StringHolder {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void onValueChanged(String value) {
    }
}
