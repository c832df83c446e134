/*
 * Value object for a journal filter chip, keyed by its id, with a mutable checked flag.
 */
package filter;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A subject chip of the journal filter. The id is the discipline's name, so it is also the chip's
 * text; items are equal when their ids are.
 */
public class SubjectFilterItem {
    private final String id;
    /**
     * Not part of equals or hashCode, so toggling it leaves an item's place in a set or map
     * unchanged.
     */
    private boolean checked;

    public SubjectFilterItem(String id, boolean checked) {
        this.id = id;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the id; the chip's text and its key are one value.
     */
    public String getName() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SubjectFilterItem && id != null && id.equals(((SubjectFilterItem) obj).id);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(id)
                .toHashCode();
    }
}
