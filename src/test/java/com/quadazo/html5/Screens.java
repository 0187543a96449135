/*
 * Gives the screen tests their shared steps: seeding the database, opening a fully set-up
 * activity, following the intent a screen started, clicking and running the main looper, and
 * reading lists and texts out of the view tree. rows and texts both go through collect, so a row
 * reads as the visible texts of its views.
 */
package com.quadazo.html5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the app's screens under Robolectric the way the app joins them. */
public final class Screens {

    private Screens() {
    }

    /** Runs one SQL statement on the app's database, to set up a state. */
    public static void execute(String sql, Object... args) {
        // Each call opens its own DBHelper and cleans it up after one statement; args bind to the
        // ? placeholders in order.
        DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
        helper.db.execSQL(sql, args);
        helper.cleanup();
    }

    public static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // layout and fragments exist on return.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** Opens the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity takes the intent off the shadow's queue, so each start is
        // followed once. With nothing started, next is null and this throws. The class comes from
        // the intent's component.
        Intent next = shadowOf(from).getNextStartedActivity();
        return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper before the caller looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list that the activity's list fragment shows. */
    public static ListView list(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /** The texts of the list's rows, as its adapter makes them. */
    public static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for every row, off-screen
            // rows included; a row showing only "color" adds "color\n".
            sb.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return sb.toString();
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof check in the condition makes leaf views loop zero times; the search is
        // depth-first and returns the first ListView, or null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The texts of the shown views under root, one a line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, so its children add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
