/*
 * Runs the app in Robolectric as a scriptable phone. start() applies optional qualifiers, sets up
 * the simulated phone, launches MainActivity, then takes each step, settling and reporting after
 * every one. take() first moves new result requests into pending, so that allow, deny and pick can
 * answer them later. report() prints windows, toasts, notifications and started intents, and hands
 * an activity of the app's own to bringUp(). It then saves a screenshot. controller always holds
 * the activity in front.
 */
package com.selvator.contractioncounter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.View;

import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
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
 * Steps: tap TEXT, longtap TEXT, back, wait SECONDS, pick FILE or URI, allow, deny. It plays the
 * phone as a phone does: one clock, the topmost window takes the taps, a request is answered only
 * by its own kind of step, and an activity of the app's own that the app starts comes up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    private ActivityController<? extends Activity> controller;
    /**
     * Number of the next screenshot, so files run 00.png, 01.png and so on in step order.
     */
    private int shot;
    /**
     * Toasts already printed, compared with Robolectric's running count. Each step prints at most
     * one toast, the latest.
     */
    private int toasts;
    /** Requests the app made for a result (permissions, a file) that no step has answered yet; a plain start asks for none. */
    private final List<ShadowActivity.IntentForResult> pending = new ArrayList<>();

    @Test
    public void start() throws IOException {
        // Qualifiers are set before the activity is built, so its first layout already uses them.
        String qualifiers = property("qualifiers");
        if (!qualifiers.isEmpty()) {
            org.robolectric.RuntimeEnvironment.setQualifiers(qualifiers);
        }
        // The phone is set up before launch, so the shared clock and notification state are in
        // place for the first screen.
        phone(org.robolectric.RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Ui.settle();
        // The screen after launch is reported and saved as 00.png.
        report("start");
        for (String step : steps()) {
            System.out.println("> " + step);
            take(step.trim());
            Ui.settle();
            report(step);
        }
    }

    /** A property given on the command line, or "" when Maven left it unset. */
    private static String property(String name) {
        String value = System.getProperty(name, "");
        // For name steps, the unset placeholder is the literal text ${steps}, which is treated as
        // empty.
        return value.equals("${" + name + "}") ? "" : value;
    }

    /**
     * The phone around the app: one clock (the wall clock that joda-time reads moves with the main
     * looper's clock), notifications off until the permission is granted (Android 13+), the email
     * app and the installer given as options.
     */
    private static void phone(Application app) {
        // Example: with the wall clock at 1,000,000 ms and uptime at 200 ms, wallAtBoot is
        // 999,800. When the looper advances uptime by 5,000 ms, joda-time reads 1,004,800, so the
        // app's time moves only with the looper.
        long wallAtBoot = System.currentTimeMillis() - SystemClock.uptimeMillis();
        DateTimeUtils.setCurrentMillisProvider(() -> wallAtBoot + SystemClock.uptimeMillis());
        // Notifications start enabled only if the permission is already granted; permission()
        // updates this when POST_NOTIFICATIONS is answered.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(
                app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
        String emailApp = property("emailApp");
        if (!emailApp.isEmpty()) {
            // Registers a mail activity under the given package, named package plus .Compose, that
            // matches ACTION_SENDTO with mailto data, so the app finds an email handler.
            ComponentName mail = new ComponentName(emailApp, emailApp + ".Compose");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("mailto");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        }
        String installer = property("installer");
        if (!installer.isEmpty()) {
            // Records the given package as the app's installer, as the package manager reports it.
            app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
        }
    }

    private static List<String> steps() throws IOException {
        List<String> steps = new ArrayList<>();
        String file = property("stepsFile");
        if (!file.isEmpty()) {
            // File steps come before inline ones; blank lines and empty segments are removed
            // below.
            steps.addAll(Files.readAllLines(Paths.get(file)));
        }
        String inline = property("steps");
        if (!inline.isEmpty()) {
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
        // The verb is the text before the first space and arg is the trimmed rest: "wait 2.5"
        // gives wait and 2.5, and "back" gives back with an empty arg.
        String verb = step.contains(" ") ? step.substring(0, step.indexOf(' ')) : step;
        String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1).trim() : "";
        ShadowActivity.IntentForResult request;
        // Requests made during the previous step are collected here, at the start of the next.
        // That way, an allow right after a tap finds the request the tap caused. A negative
        // request code marks a plain start, which is skipped.
        while ((request = shadowOf(activity()).getNextStartedActivityForResult()) != null) {
            if (request.requestCode >= 0) {
                pending.add(request);
            }
        }
        switch (verb) {
            case "tap":
                report(Ui.click(activity(), arg, false), step);
                break;
            case "longtap":
                report(Ui.click(activity(), arg, true), step);
                break;
            case "back":
                // A dialog on top takes the back press before the activity does.
                Dialog top = Ui.topDialog();
                if (top != null) {
                    top.onBackPressed();
                } else {
                    activity().onBackPressed();
                }
                break;
            case "wait":
                // The app's clock follows the looper's; real time passes too, for work off the main thread.
                for (long left = (long) (Double.parseDouble(arg) * 1000); left > 0; left -= 100) {
                    Ui.sleep(Math.min(100, left));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
                }
                break;
            case "pick":
                // An argument containing :// is read as a URI; anything else is a file path made
                // absolute against the working directory.
                pick(arg.contains("://") ? Uri.parse(arg) : Uri.fromFile(new File(arg).getAbsoluteFile()));
                break;
            case "allow":
            case "deny":
                permission(verb.equals("allow"));
                break;
            default:
                System.out.println("unknown step: " + step);
        }
    }

    /** Takes the first pending request of its kind off the queue: a permission request, or another (a file picker). */
    private ShadowActivity.IntentForResult next(boolean permission) {
        for (ShadowActivity.IntentForResult request : pending) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction()) == permission) {
                // Returning straight after the removal means the loop never continues over the
                // changed list, which would throw ConcurrentModificationException.
                pending.remove(request);
                return request;
            }
        }
        return null;
    }

    private void pick(Uri picked) {
        ShadowActivity.IntentForResult request = next(false);
        // With nothing pending, the step prints a note and changes nothing.
        if (request == null) {
            System.out.println("no file request pending");
            return;
        }
        // Answers the request's own intent with RESULT_OK and the picked URI as its data.
        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private void permission(boolean allow) {
        ShadowActivity.IntentForResult request = next(true);
        if (request == null) {
            System.out.println("no pending permission request");
            return;
        }
        // Every permission in the request gets the same answer: a request for two permissions gets
        // two GRANTED or two DENIED results.
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Application app = activity().getApplication();
        if (allow) {
            shadowOf(app).grantPermissions(names);
        } else {
            shadowOf(app).denyPermissions(names);
        }
        // Answering POST_NOTIFICATIONS also switches notifications on or off, so report() lists
        // notifications only while they are allowed.
        if (java.util.Arrays.asList(names).contains(Manifest.permission.POST_NOTIFICATIONS)) {
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(allow);
        }
        // The result carries the names and the results arrays under the platform's permission
        // extras.
        shadowOf(activity()).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Brings up an activity of the app's own that it started, as the system does, and closes a finished one. */
    private void bringUp(Intent intent) {
        ActivityController<? extends Activity> old = controller;
        // The order follows the platform: the old activity pauses, the new one is set up, then the
        // old one stops and is destroyed only if it is finishing.
        old.pause();
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        old.stop();
        if (old.get().isFinishing()) {
            old.destroy();
        }
        // Pending requests are dropped with the switch, so later allow or pick steps answer only
        // requests from the new activity.
        pending.clear();
        Ui.settle();
    }

    private static void report(boolean done, String step) {
        // false means Ui.click found nothing to act on for the step's text.
        if (!done) {
            System.out.println("nothing to do: " + step);
        }
    }

    private void report(String step) throws IOException {
        System.out.println("== screen after: " + step);
        for (View window : Ui.windows(activity())) {
            List<String> texts = new ArrayList<>();
            Ui.collect(window, texts);
            // Each window gets one line of joined texts; the activity's decor view is marked
            // [activity] and every other window [dialog].
            System.out.println((window == activity().getWindow().getDecorView() ? "  [activity] " : "  [dialog] ") + String.join(" | ", texts));
        }
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        NotificationManager notifications = activity().getSystemService(NotificationManager.class);
        if (notifications.areNotificationsEnabled()) {
            for (StatusBarNotification shown : notifications.getActiveNotifications()) {
                Bundle extras = shown.getNotification().extras;
                System.out.println("  notification: " + extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        Intent started;
        // Only an activity of the app's own package is brought up. The report then starts over for
        // the new activity and returns, so the screen is saved once, by that inner report.
        while ((started = shadowOf(activity().getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(activity().getPackageName())) {
                System.out.println("  started: " + started.getComponent().getClassName());
                bringUp(started);
                report("start of " + started.getComponent().getShortClassName());
                return;
            }
            // Other starts, such as a view intent or a chooser, are only described.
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
                // Array extras are printed element by element instead of as an array reference.
                line.append(" ").append(key).append("=").append(value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : value);
            }
        }
        System.out.println(line);
        // A chooser wraps its target in EXTRA_INTENT, which is described on a nested line.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) {
            describe(prefix + "  chooser of ", inner);
        }
    }

    private void save() throws IOException {
        View root = activity().getWindow().getDecorView();
        // Before the first layout, the decor view has no size, so no screenshot is taken and shot
        // does not advance.
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View window : Ui.windows(activity())) {
            if (window != root && window.getWidth() > 0) {
                // Each other window with a size is drawn centred over a dimming layer of alpha 100
                // out of 255, like a dialog over its activity.
                canvas.drawColor(Color.argb(100, 0, 0, 0));
                canvas.save();
                canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Two-digit numbering keeps the files in step order when sorted by name.
        File file = new File(dir, String.format("%02d.png", shot++));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
