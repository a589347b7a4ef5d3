/*
 * Text entry with a position and a count; getText returns an empty string instead of null.
 */
package app.model;

public final class TextItem {
    public String text;
    public int position;
    public int count;

    public TextItem(String text) {
        this.text = text;
    }

    public TextItem(String text, int position, int count) {
        this.text = text;
        this.position = position;
        this.count = count;
    }

    public TextItem() {
    }

    public final String getText() {
        return this.text == null ? "" : this.text;
    }


}
