/*
 * Checks moving contraction data in and out: exporting as an .acc attachment to an email app,
 * importing that file through the file picker onto a cleared database, the back and cancel
 * behaviour of the receive dialog, which files TransferViewModel accepts, and that BackupManager
 * rejects damaged or newer archives without touching stored data. Every test starts from session 5
 * holding one finished and one open contraction, with the activity launched. Transfers run off the
 * main thread, so until polls a condition while turning the main looper.
 */
package com.selvator.contractioncounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.backup.BackupManager;
import app.dao.ContractionRepository;
import app.data.DataStore;
import app.model.Contraction;
import app.transfer.TransferViewModel;
import app.util.AppStorage;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Ten minutes ago with milliseconds zeroed, so the times compared after export and import
     * carry no sub-second part.
     */
    private static final LocalDateTime START = new LocalDateTime().minusMinutes(10).withMillisOfSecond(0);
    private MainActivity activity;
    private ContractionRepository repository;

    @Before
    public void storedSession() {
        AppStorage.companion.getInstance().setSettingsConfigured(true);
        repository = DataStore.Companion.getInstance().getContractionRepository();
        repository.save(new Contraction(START, START.plusSeconds(50), 5, null));
        // This contraction has no end, so an open contraction also has to survive the round trip.
        repository.save(new Contraction(START.plusMinutes(4), null, 5, null));
        AppStorage.companion.getInstance().setCurrentContractionsSessionId(5);
        activity = Ui.launch();
    }

    /** The transfer runs on a background dispatcher; the main looper turns until it is done. */
    private static void until(BooleanSupplier done) {
        // At most 250 rounds, each moving the looper clock by 100 ms and sleeping 20 ms of real
        // time, so about five seconds of real waiting; the final assert fails the test if the
        // condition never came true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Ui.settle();
            Ui.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void exportThenImportOnACleanDatabaseGivesTheSameData() {
        List<Contraction> before = repository.getAll();
        Ui.tap(activity, "ic_settings");
        Ui.tap(activity, "Transfer data");
        // An email app has to resolve before Send data, or no email could be started.
        SettingsTest.emailApp("com.example.mail");
        Ui.tap(activity, "Send data");
        // The export finishes in the background, and a started activity shows that the email is
        // ready.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri attachment = (Uri) email.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The file is offered through the app's file provider as contractions_data.acc, and that
        // same URI is fed back to the picker below.
        assertEquals("content://com.example.contractioncounter.fileprovider/files/export/contractions_data.acc", attachment.toString());

        // Clearing the rows and resetting the session to 0 gives a clean database, so anything
        // restored can only come from the file.
        repository.clear();
        AppStorage.companion.getInstance().setCurrentContractionsSessionId(0);
        Ui.tap(activity, "Transfer data");
        Ui.tap(activity, "Receive data");
        Ui.tap(activity, "Select file");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        while (request.requestCode < 0) {
            // Plain starts, such as the email's chooser, are listed too, with no request code.
            request = shadow.getNextStartedActivityForResult();
        }
        Intent picker = request.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the picker as if the exported file had been chosen; the app then asks for
        // confirmation, which OK accepts.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(attachment));
        Ui.settle();
        Ui.tap(activity, "OK");
        until(() -> "Data received".equals(ShadowToast.getTextOfLatestToast()));

        // The import restores current session 5 and the rows in the same order with equal start
        // and end times, then starts MainActivity again.
        assertEquals(5, AppStorage.companion.getInstance().getCurrentContractionsSessionId());
        List<Contraction> after = repository.getAll();
        assertEquals(before.size(), after.size());
        for (int i = 0; i < before.size(); i++) {
            assertEquals(before.get(i).getStart(), after.get(i).getStart());
            assertEquals(before.get(i).getEnd(), after.get(i).getEnd());
        }
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheReceiveDialogLeavesItUntilCancel() {
        Ui.tap(activity, "ic_settings");
        Ui.tap(activity, "Transfer data");
        Ui.tap(activity, "Receive data");
        Ui.topDialog().onBackPressed();
        Ui.settle();
        // Back does not close the receive dialog: it stays topmost and takes every touch, so the
        // entry underneath cannot be tapped until Cancel.
        assertFalse(Ui.texts(activity), Ui.click(activity, "Language", false));
        Ui.tap(activity, "Cancel");
        Ui.tap(activity, "Language");
        assertFalse(Ui.texts(activity), Ui.texts(activity).contains("Receive data"));
    }

    @Test
    public void onlyAccFilesAreOffered() {
        // A .zip name draws one toast and a null URI another; only an .acc name moves the model to
        // its receive confirmation state.
        TransferViewModel model = new TransferViewModel(true);
        model.onFileSelected(Uri.fromFile(new File("/sdcard/backup.zip")));
        assertEquals("The file must end in .acc", ShadowToast.getTextOfLatestToast());
        model.onFileSelected(null);
        assertEquals("No file selected", ShadowToast.getTextOfLatestToast());
        model.onFileSelected(Uri.fromFile(new File("/sdcard/backup.acc")));
        assertTrue(model.getState() instanceof TransferViewModel.TransferState.ReceiveDataConfirmation);
    }

    /**
     * Builds a one-entry zip archive in memory; closing the stream writes the end of the archive,
     * so the bytes are taken only after the try block.
     */
    private static byte[] zip(String name, String content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    @Test
    public void damagedOrNewerBackupsChangeNothing() throws IOException {
        BackupManager manager = new BackupManager(activity);
        // Bytes that are not a zip and a zip lacking contractions.json both count as corrupted, a
        // contractions.json with version 2 counts as incompatible, and in all three cases the two
        // stored rows and session 5 stay as they were.
        assertEquals(BackupManager.TransferResult.CORRUPTED_FILE,
                manager.importBackup(new ByteArrayInputStream("not a zip".getBytes(StandardCharsets.UTF_8))));
        assertEquals(BackupManager.TransferResult.CORRUPTED_FILE, manager.importBackup(new ByteArrayInputStream(zip("other.json", "{}"))));
        assertEquals(BackupManager.TransferResult.INCOMPATIBLE_VERSION,
                manager.importBackup(new ByteArrayInputStream(zip("contractions.json", "{\"version\":2,\"contractions\":[]}"))));
        assertEquals(2, repository.getAll().size());
        assertEquals(5, AppStorage.companion.getInstance().getCurrentContractionsSessionId());
    }
}
