/*
 * Pairs a display label with an on/off flag. getName returns the label so it can be listed as a
 * NamedItem.
 */
package app.model2;

import app.common.NamedItem;

public class LabeledFlag implements NamedItem {

    String label;
    boolean enabled;

    public LabeledFlag(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getName() {
        return label;
    }
}
