/*
 * Small replacement for the bottom bar library, which no registry here serves. build() shows each
 * item's icon above its title in the BottomBarView; a tap marks the item selected and calls the
 * listener with the item's id. The colour setters take colour resource ids.
 */
package net.khirr.library.bottombar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public class BottomBar {

    private final Context context;
    private final BottomBarView view;
    private final ArrayList<Item> items = new ArrayList<>();
    private int selectedColor, unselectedColor;
    private Function1<Integer, Boolean> listener;

    public BottomBar(Context context, BottomBarView view) {
        this.context = context;
        this.view = view;
    }

    public void setBackgroundColor(int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public void setSelectedColor(int colorRes) {
        selectedColor = ContextCompat.getColor(context, colorRes);
    }

    public void setUnselectedColor(int colorRes) {
        unselectedColor = ContextCompat.getColor(context, colorRes);
    }

    public BottomBar addItem(Item item) {
        items.add(item);
        return this;
    }

    public void setOnItemClickListener(Function1<Integer, Boolean> listener) {
        this.listener = listener;
    }

    public void build() {
        view.removeAllViews();
        for (final Item item : items) {
            TextView tab = new TextView(context);
            tab.setText(item.title);
            tab.setTextSize(10);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(unselectedColor);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < view.getChildCount(); i++) {
                        ((TextView) view.getChildAt(i)).setTextColor(view.getChildAt(i) == v ? selectedColor : unselectedColor);
                    }
                    if (listener != null) {
                        listener.invoke(item.id);
                    }
                }
            });
            view.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public static class Item {
        final int id;
        final String title;
        final int icon;

        public Item(int id, String title, int icon) {
            this.id = id;
            this.title = title;
            this.icon = icon;
        }
    }
}
