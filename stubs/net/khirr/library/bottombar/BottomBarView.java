/*
 * Small replacement for the bottom bar library, which no registry here serves: the row that
 * BottomBar fills with its items.
 */
package net.khirr.library.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBarView extends LinearLayout {

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
