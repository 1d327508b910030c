/*
 * Drives the app as a user would: the windows are the activity's decor view followed by each
 * showing dialog, views are found by text, content description or tagged drawable name, and taps
 * go to the topmost window only. tap and launch both call settle afterwards, which advances the
 * main looper's clock so that posted work and layout run before the next lookup. texts joins all
 * visible texts, for assertions and for failure messages.
 */
package com.selvator.contractioncounter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What a person does on the screen: finds, reads and taps views by their text, in the activity
 * and in the dialogs over it. The launcher and the tests share it.
 */
public final class Ui {
    private Ui() {
    }

    public static void settle() {
        // Frames come every 16 ms of the looper's clock, so layout needs the clock to move.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The dialogs on screen, each once, in the order they came up: the last one is on top. */
    private static List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        // A dialog shown again is moved to the end by removing it first, so each appears once at
        // its latest position; dismissed ones are dropped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialogs.remove(dialog);
            if (dialog.isShowing()) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    /** The topmost dialog, or null when none shows. */
    public static Dialog topDialog() {
        List<Dialog> dialogs = dialogs();
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /** The windows on screen, the activity first and the dialogs over it. */
    public static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        for (Dialog dialog : dialogs()) {
            windows.add(dialog.getWindow().getDecorView());
        }
        return windows;
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps (or long-taps) the view showing the text, or the link of that text, in the topmost window, which takes every touch. */
    public static boolean click(Activity activity, String text, boolean longClick) {
        List<View> windows = windows(activity);
        // Only the last window, the topmost dialog if there is one, is searched.
        View target = find(windows.get(windows.size() - 1), text);
        if (target != null) {
            if (target instanceof TextView && ((TextView) target).getText() instanceof Spanned) {
                Spanned spanned = (Spanned) ((TextView) target).getText();
                // When the text lies in a span, the first ClickableSpan covering its first
                // occurrence is run directly, as a link tap would; otherwise the tap goes to the
                // view.
                int at = spanned.toString().indexOf(text);
                ClickableSpan[] spans = at < 0 ? new ClickableSpan[0] : spanned.getSpans(at, at + text.length(), ClickableSpan.class);
                if (spans.length > 0) {
                    spans[0].onClick(target);
                    return true;
                }
            }
            // Walks up from the found view, itself included, to the first view that accepts this
            // kind of tap, since a label often sits inside a clickable row; the result is false
            // when none does.
            for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (longClick ? v.isLongClickable() : v.isClickable()) {
                    if (longClick) {
                        v.performLongClick();
                    } else {
                        v.performClick();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The visible view whose text is the given one, or else contains it. */
    public static View find(View root, String text) {
        // An exact match wins over containment, so "Rate" finds the Rate button rather than "Rate
        // app".
        View exact = search(root, text, true);
        return exact != null ? exact : search(root, text, false);
    }

    private static View search(View view, String text, boolean exact) {
        // Hidden or fully transparent views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (text.equals(view.getContentDescription()) || showsDrawable(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, so the one drawn on top wins when several
            // match.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = search(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An image showing the app's drawable of that name (the host tags each image with it), so that an icon can be tapped. */
    private static boolean showsDrawable(View view, String name) {
        // getIdentifier gives 0 for an unknown name, so id != 0 keeps images with no tag from
        // matching.
        int id = view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
        return view instanceof android.widget.ImageView && id != 0 && Integer.valueOf(id).equals(view.getTag());
    }

    public static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        // Empty texts are left out and line breaks become spaces, so the joined string stays on
        // one line; the order is depth-first, children in order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Starts the app's activity as the launcher does and lets it settle. */
    public static MainActivity launch() {
        // setup takes the activity through creation until it is resumed and visible, and then the
        // looper settles.
        MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Taps the view showing the text and lets the app settle; fails when there is none. */
    public static void tap(Activity activity, String text) {
        // The failure message lists everything on screen, showing what was there instead.
        org.junit.Assert.assertTrue("nothing shows " + text + " in: " + texts(activity), click(activity, text, false));
        settle();
    }

    /** The texts on screen, window by window, joined by " | ". */
    public static String texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View window : windows(activity)) {
            collect(window, texts);
        }
        return String.join(" | ", texts);
    }
}
