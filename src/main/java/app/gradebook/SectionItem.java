/*
 * A header row carrying only its title text, reported as TYPE_SECTION to the adapter.
 */
package app.gradebook;

public class SectionItem extends ListItem {
    private String text;

    public SectionItem(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return ListItem.TYPE_SECTION;
    }

    public String getText() {
        return text;
    }
}
