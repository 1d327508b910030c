/*
 * Exports the app's contractions and current session id as one contractions.json entry in a zip
 * stream, and imports such a zip back. Export copies every contraction from the repository into an
 * AppDataTree and writes it as Gson JSON with the DateFormats serializers. Import reads the entry
 * bytes with readZipBackup, parses them with parseAppDataTree, checks the version, then
 * restoreAppData replaces the repository content and the stored session id before AppDataRestorer
 * runs. The repository is taken once from the DataStore singleton in the constructor and shared by
 * both directions.
 */
package app.backup;

import android.content.Context;

import app.util.AppDataRestorer;
import app.util.AppStorage;

import analytics.Action;
import analytics.AnalyticsTracker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.model.Contraction;
import app.data.DataStore;
import app.dao.ContractionRepository;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

public final class BackupManager {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    private final Context context;
    private final ContractionRepository contractionStore;

    static {
        $stable = 8;
    }

    public BackupManager(Context context) {
        this.context = context;
        contractionStore = DataStore.Companion.getInstance().getContractionRepository();
    }

    //------------------------ Private methods ------------------------------

    private final void writeContractions(ZipOutputStream zipOutputStream) throws IOException {
        // Mask 7 takes every default, so the tree starts at version 1, which is the highest
        // version importBackup accepts.
        AppDataTree dataTree = new AppDataTree(0, null, null, 7, null);
        Iterable<Contraction> all = contractionStore.getAll();
        // collectionSizeOrDefault uses the real size as initial capacity when all is a Collection
        // and 10 otherwise.
        ArrayList<Contraction> contractions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(all, 10));
        for (Contraction contraction : all) {
            // copies keep the first three properties and set the last one to null
            contractions.add(contraction.copy(contraction.getStart(), contraction.getEnd(), contraction.getSessionId(), null));
        }
        dataTree.setContractions(contractions);

        // Storage uses 0 for no session; leaving the field null keeps it out of the JSON, since
        // Gson skips null fields by default.
        int sessionId = AppStorage.companion.getInstance().getCurrentContractionsSessionId();
        if (sessionId != 0) {
            dataTree.setCurrentContractionsSessionId(sessionId);
        }

        // The adapters turn Joda dates into pattern strings; parseAppDataTree registers the
        // matching deserializers with the same patterns, so written dates read back.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new DateFormats.LocalDateSerializer())
                .registerTypeAdapter(LocalDateTime.class, new DateFormats.LocalDateTimeSerializer())
                .create();
        String json = gson.toJson(dataTree);

        // The entry name must match the one readZipBackup looks for, or an import of this file
        // finds no data.
        zipOutputStream.putNextEntry(new ZipEntry("contractions.json"));
        zipOutputStream.write(json.getBytes(Charsets.UTF_8));
        zipOutputStream.closeEntry();
    }

    /**
     * Returns null when the JSON is malformed, so importBackup can report a corrupted file instead
     * of failing.
     */
    private final AppDataTree parseAppDataTree(byte[] bytes) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new DateFormats.LocalDateDeserializer())
                .registerTypeAdapter(LocalDateTime.class, new DateFormats.LocalDateTimeDeserializer())
                .create();
        try {
            // An empty string makes Gson return null rather than throw, which importBackup also
            // treats as corrupted.
            return gson.fromJson(new String(bytes, Charsets.UTF_8), AppDataTree.class);
        } catch (JsonParseException unreadable) {
            return null;
        }
    }

    private final BackupModel readZipBackup(InputStream inputStream) {
        // The try-with-resources closes the caller's input stream on every path, including
        // failure.
        try (inputStream) {
            LinkedHashMap<String, byte[]> bumps = new LinkedHashMap<>();
            byte[] dbBytes = null;

            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
            ZipEntry entry = zipInputStream.getNextEntry();
            // Entries are scanned to the end; if several are named contractions.json, the last one
            // read wins, and other names are skipped.
            while (entry != null) {
                String name = entry.getName();
                new File(name).getName();
                if (name.equals("contractions.json")) {
                    // readBytes stops at the end of the current entry, since ZipInputStream
                    // reports end of stream there.
                    dbBytes = ByteStreamsKt.readBytes(zipInputStream);
                }
                entry = zipInputStream.getNextEntry();
            }

            return new BackupModel(dbBytes, bumps);
        } catch (Throwable thrown) {
            // Any exception, including IOException, leaves unchanged and unwrapped, so
            // importBackup ends without a failure event.
            throw sneakyThrow(thrown);
        }
    }

    private final void restoreAppData(AppDataTree dataTree) {
        // Clearing first makes the import a replacement rather than a merge with existing
        // contractions.
        contractionStore.clear();
        for (Contraction contraction : dataTree.getContractions()) {
            contractionStore.add(contraction);
        }
        AppStorage storage = AppStorage.companion.getInstance();
        Integer sessionId = dataTree.getCurrentContractionsSessionId();
        // A null session id becomes 0, the same marker for no session that writeContractions
        // checks.
        storage.setCurrentContractionsSessionId(sessionId != null ? sessionId.intValue() : 0);
    }

    public final void exportBackup(OutputStream outputStream) {
        // Closing the ZipOutputStream writes the zip's central directory and closes outputStream
        // as well.
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream)) {
            writeContractions(zipOutputStream);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Existing data is touched only on the success path. A missing, empty or unreadable entry
     * returns CORRUPTED_FILE and a version above 1 returns INCOMPATIBLE_VERSION, both before
     * anything changes.
     */
    public final TransferResult importBackup(InputStream inputStream) {
        AnalyticsTracker.Companion tracker = AnalyticsTracker.Companion;
        AnalyticsTracker.trackActionDefaults(tracker.getInstance(), "transfer_data_receive", Action.START, null, null, 12, null);

        BackupModel model = readZipBackup(inputStream);

        // A zip without the contractions.json entry leaves dbData null and is reported as
        // corrupted without parsing.
        AppDataTree dataTree = model.getDbData() == null ? null : parseAppDataTree(model.getDbData());
        if (dataTree == null) {
            AnalyticsTracker.trackActionDefaults(tracker.getInstance(), "transfer_data_receive", Action.FAILURE, "corrupted_file", null, 8, null);
            return TransferResult.CORRUPTED_FILE;
        }

        TransferResult result;
        // backups written by a newer app version are not supported
        if (dataTree.getVersion() > 1) {
            AnalyticsTracker.trackActionDefaults(tracker.getInstance(), "transfer_data_receive", Action.FAILURE, "update_app", null, 8, null);
            result = TransferResult.INCOMPATIBLE_VERSION;
        } else {
            // Repository and storage are updated before AppDataRestorer runs, so it works on the
            // imported data.
            restoreAppData(dataTree);
            new AppDataRestorer(context).restore();

            AnalyticsTracker.trackActionDefaults(tracker.getInstance(), "transfer_data_receive", Action.COMPLETE, null, null, 12, null);
            result = TransferResult.TRANSFER_SUCCESS;
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bytes of the contractions.json entry plus a name-to-bytes map, as returned by readZipBackup.
     */
    private static final class BackupModel {
        private final byte[] dbData;
        private final Map<String, byte[]> bumps;

        public BackupModel(byte[] dbData, Map<String, byte[]> bumps) {
            this.dbData = dbData;
            this.bumps = bumps;
        }

        public final byte[] getDbData() {
            return dbData;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof BackupModel)) {
                return false;
            }
            BackupModel other = (BackupModel) o;
            if (!Intrinsics.areEqual(dbData, other.dbData)) {
                return false;
            }
            if (!Intrinsics.areEqual(bumps, other.bumps)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            byte[] data = dbData;
            // Array content is hashed with Arrays.hashCode; a null array counts as 0.
            return (data == null ? 0 : Arrays.hashCode(data)) * 31 + bumps.hashCode();
        }

        @Override
        public String toString() {
            return "BackupModel(dbData=" + Arrays.toString(dbData) + ", bumps=" + bumps + ")";
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Outcome of importBackup; each failure value is returned before any data changes.
     */
    public enum TransferResult {
        TRANSFER_SUCCESS,
        CORRUPTED_FILE,
        INCOMPATIBLE_VERSION;

        private static final EnumEntries<TransferResult> $ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
