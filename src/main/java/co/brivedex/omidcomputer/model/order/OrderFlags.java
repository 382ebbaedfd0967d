/*
 * Holds display values for visibility, enablement, a count and a label, set once in the
 * constructor with no setters; the constructor takes count before label.
 */
package co.brivedex.omidcomputer.model.order;

public class OrderFlags {

    private boolean visible;
    private boolean enabled;
    private String label;
    private int count;

    public OrderFlags(boolean visible, boolean enabled, int count, String label) {
        this.visible = visible;
        this.enabled = enabled;
        this.count = count;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
