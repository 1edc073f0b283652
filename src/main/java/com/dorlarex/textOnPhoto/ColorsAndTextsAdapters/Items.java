/*
 * Holds one row of the editor's option lists: an image resource, a label and, only through the
 * three-argument constructor, a font path. Stickers and ButtonClickEvents build these rows for
 * OptionCustomeGridView.
 */
package com.dorlarex.textOnPhoto.ColorsAndTextsAdapters;

/**
 * One option row: a drawable or colour resource, a label and, for font rows, a font asset path.
 */
public class Items {

    private int image;
    private String text, style;

    public Items(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public Items(int image, String text, String style) {
        this(image, text);
        this.style = style;
    }

    public int getImage() {
        return image;
    }

    public String gettext() {
        return text;
    }

    /** The font asset path, e.g. "s0.ttf"; null on other rows. */
    public String getStyle() {
        return style;
    }
}
