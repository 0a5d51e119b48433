/*
 * Builds MainActivity, drains the main looper and prints its view tree to standard output. print
 * walks the tree depth first and indents two spaces per level. Text views show their text in
 * brackets, or else their hint in parentheses, with " *" when selected, and image views with a
 * content description show it in angle brackets.
 */
package com.ralrelix.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelix.player.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): runs MainActivity on Robolectric and prints what its screen shows.
 * Not part of the test suite (its name does not end in Test); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning before the recursion hides the whole subtree of any view that is invisible or
        // gone.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text view with no text and no hint prints nothing. An ImageView prints only with a
        // content description.
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView textView = (TextView) view;
            System.out.println(indent + (textView.length() > 0 ? "[" + textView.getText() + "]" : "(" + textView.getHint() + ")")
                    + (textView.isSelected() ? " *" : ""));
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println(indent + "<" + view.getContentDescription() + ">");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
