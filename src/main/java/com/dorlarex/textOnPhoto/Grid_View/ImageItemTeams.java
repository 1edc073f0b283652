/*
 * Value holder for one template tile, read by CustomeGridView through getImage.
 */
package com.dorlarex.textOnPhoto.Grid_View;

/**
 * One tile of the launcher's template grid: a drawable resource id.
 */
public class ImageItemTeams {
    private int image;

    public ImageItemTeams(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
