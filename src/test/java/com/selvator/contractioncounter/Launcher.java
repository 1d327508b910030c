package com.selvator.contractioncounter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: boots the app in Robolectric, then takes the steps given in the
 * steps property (separated by ';') or in the file named by stepsFile, one a line. After each step
 * it prints the texts on screen and the activities the app started, and saves the screen as PNG.
 * Steps: tap TEXT, longtap TEXT, back, wait SECONDS, pick FILE, allow, deny.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private ActivityController<MainActivity> controller;
    private int shot;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws IOException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        report("start");
        for (String step : steps()) {
            System.out.println("> " + step);
            take(step.trim());
            settle();
            report(step);
        }
    }

    private static List<String> steps() throws IOException {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("stepsFile", "");
        if (!file.isEmpty() && !file.equals("${stepsFile}")) {
            steps.addAll(Files.readAllLines(Paths.get(file)));
        }
        String inline = System.getProperty("steps", "");
        if (!inline.isEmpty() && !inline.equals("${steps}")) {
            for (String step : inline.split(";")) {
                steps.add(step);
            }
        }
        steps.removeIf(s -> s.trim().isEmpty());
        return steps;
    }

    private void settle() {
        // Frames come every 16 ms of the looper's clock, so layout needs the clock to move.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private Activity activity() {
        return controller.get();
    }

    /** The windows on screen, the activity first and the dialogs over it. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        windows.add(activity().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows;
    }

    private void take(String step) {
        String verb = step.contains(" ") ? step.substring(0, step.indexOf(' ')) : step;
        String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1).trim() : "";
        switch (verb) {
            case "tap":
                click(arg, false);
                break;
            case "longtap":
                click(arg, true);
                break;
            case "back":
                List<View> windows = windows();
                if (windows.size() > 1) {
                    Dialog top = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
                    top.onBackPressed();
                } else {
                    activity().onBackPressed();
                }
                break;
            case "wait":
                // Real time passes too, since the app reads the wall clock.
                for (long left = (long) (Double.parseDouble(arg) * 1000); left > 0; left -= 100) {
                    sleep(Math.min(100, left));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                }
                break;
            case "pick":
                answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile())));
                break;
            case "allow":
            case "deny":
                permission(verb.equals("allow"));
                break;
            default:
                System.out.println("unknown step: " + step);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void click(String text, boolean longClick) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View target = find(windows.get(i), text);
            if (target == null) {
                continue;
            }
            if (target instanceof TextView && ((TextView) target).getText() instanceof Spanned) {
                Spanned spanned = (Spanned) ((TextView) target).getText();
                int at = spanned.toString().indexOf(text);
                ClickableSpan[] spans = at < 0 ? new ClickableSpan[0] : spanned.getSpans(at, at + text.length(), ClickableSpan.class);
                if (spans.length > 0) {
                    spans[0].onClick(target);
                    return;
                }
            }
            for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (longClick ? v.isLongClickable() : v.isClickable()) {
                    if (longClick) {
                        v.performLongClick();
                    } else {
                        v.performClick();
                    }
                    return;
                }
            }
        }
        System.out.println("nothing to " + (longClick ? "long-tap" : "tap") + ": " + text);
    }

    /** The visible view whose text is the given one, or else contains it. */
    private static View find(View root, String text) {
        View exact = search(root, text, true);
        return exact != null ? exact : search(root, text, false);
    }

    private static View search(View view, String text, boolean exact) {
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
        int id = view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
        return view instanceof android.widget.ImageView && id != 0 && Integer.valueOf(id).equals(view.getTag());
    }

    private void answer(int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(activity());
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) {
            System.out.println("no pending request to answer");
            return;
        }
        shadow.receiveResult(request.intent, resultCode, data);
    }

    private void permission(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
        if (request == null || request == answered) {
            System.out.println("no pending permission request");
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(activity().getApplication()).grantPermissions(request.requestedPermissions);
        }
        answered = request;
        activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void report(String step) throws IOException {
        System.out.println("== screen after: " + step);
        for (View window : windows()) {
            List<String> texts = new ArrayList<>();
            collect(window, texts);
            System.out.println((window == activity().getWindow().getDecorView() ? "  [activity] " : "  [dialog] ") + String.join(" | ", texts));
        }
        Intent started;
        while ((started = shadowOf(activity().getApplication()).getNextStartedActivity()) != null) {
            describe("  started: ", started);
        }
        save();
    }

    private static void describe(String prefix, Intent intent) {
        StringBuilder line = new StringBuilder(prefix + intent.getAction());
        if (intent.getData() != null) {
            line.append(" ").append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                line.append(" ").append(key).append("=").append(value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : value);
            }
        }
        System.out.println(line);
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) {
            describe(prefix + "  chooser of ", inner);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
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

    private void save() throws IOException {
        View root = activity().getWindow().getDecorView();
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View window : windows()) {
            if (window != root && window.getWidth() > 0) {
                canvas.drawColor(Color.argb(100, 0, 0, 0));
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
