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
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
    private int toasts;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws IOException {
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty() && !qualifiers.equals("${qualifiers}")) {
            org.robolectric.RuntimeEnvironment.setQualifiers(qualifiers);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        report("start");
        for (String step : steps()) {
            System.out.println("> " + step);
            take(step.trim());
            Ui.settle();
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

    private Activity activity() {
        return controller.get();
    }

    private void take(String step) {
        String verb = step.contains(" ") ? step.substring(0, step.indexOf(' ')) : step;
        String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1).trim() : "";
        switch (verb) {
            case "tap":
                report(Ui.click(activity(), arg, false), step);
                break;
            case "longtap":
                report(Ui.click(activity(), arg, true), step);
                break;
            case "back":
                List<View> windows = Ui.windows(activity());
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
                    Ui.sleep(Math.min(100, left));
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

    private static void report(boolean done, String step) {
        if (!done) {
            System.out.println("nothing to do: " + step);
        }
    }

    private void report(String step) throws IOException {
        System.out.println("== screen after: " + step);
        for (View window : Ui.windows(activity())) {
            List<String> texts = new ArrayList<>();
            Ui.collect(window, texts);
            System.out.println((window == activity().getWindow().getDecorView() ? "  [activity] " : "  [dialog] ") + String.join(" | ", texts));
        }
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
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

    private void save() throws IOException {
        View root = activity().getWindow().getDecorView();
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View window : Ui.windows(activity())) {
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
