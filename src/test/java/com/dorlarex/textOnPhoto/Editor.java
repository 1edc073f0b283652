/*
 * Drives Main2Activity the way a test user would. It first clears the static flags that survive
 * between tests in one JVM, then builds the activity through the full Robolectric lifecycle. The
 * tap helpers reach the editor through its static views, and each one idles the main looper
 * afterwards, so work posted by the click has run before the test asserts. next builds whatever
 * activity the previous one started, so a test can follow a screen change.
 */
package com.dorlarex.textOnPhoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorlarex.textOnPhoto.Activities.MainActivity;
import com.dorlarex.textOnPhoto.Activities.Main2Activity;
import com.dorlarex.textOnPhoto.Grid_View.CustomeGridView;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: opens the editor as a fresh user would and drives its views. */
public class Editor {

    /** Opens Main2Activity after clearing the static state a previous test left behind. */
    public static Main2Activity open(Intent intent) {
        // Without this reset, flags set by an earlier test would change how the next editor
        // starts.
        CustomeGridView.listTepBoleen = false;
        MainActivity.photoBoolean = false;
        Main2Activity.stickerBoolean = Main2Activity.bdBolean = Main2Activity.temBoolean = false;
        Main2Activity.colorBoolean = Main2Activity.fontBoolean = Main2Activity.shadowBollen = false;
        Main2Activity.tattoBoleen = Main2Activity.effectsBoleen = Main2Activity.textEffexts = false;
        Main2Activity.bubblesBolean = false;
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    public static Main2Activity open() {
        return open(new Intent());
    }

    public static void idle() {
        // Runs the tasks queued on the main looper; posted work does not run until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bottom bar item with this id. */
    public static void tapBar(int id) {
        // id is a child index in the bar, not a view id.
        Main2Activity.barView.getChildAt(id).performClick();
        idle();
    }

    /** Lays out the option list so that row pos exists, and taps it. */
    public static void tapRow(int pos) {
        // A RecyclerView only has view holders for rows it has laid out. Scrolling and then laying
        // out makes the holder for pos exist, otherwise findViewHolderForAdapterPosition returns
        // null.
        Main2Activity.option.scrollToPosition(pos);
        layout(Main2Activity.option);
        Main2Activity.option.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    public static void layout(View view) {
        // A fixed, exact 320x400 size gives the list a height to fill with rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 400);
    }

    /** The first view of that type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself is tested before its children. The method returns null when nothing in
        // the tree matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity that this one started last, built as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next recorded intent off the shadow's queue, so two calls in a row see
        // different intents.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
