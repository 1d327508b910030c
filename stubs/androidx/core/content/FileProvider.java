/*
 * Serves only files under getFilesDir() behind a fixed files prefix, whereas androidx maps folders
 * from its XML paths metadata.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/** Stand-in for androidx.core's FileProvider: serves files under the app's files folder. */
public class FileProvider extends ContentProvider {

    /** getUriForFile: content://AUTHORITY/files/PATH for a file under getFilesDir(). */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String base = context.getFilesDir().getAbsolutePath();
        String path = file.getAbsolutePath();
        if (!path.startsWith(base + "/")) {
            throw new IllegalArgumentException("Not under the files folder: " + file);
        }
        return new Uri.Builder().scheme("content").authority(authority).path("files" + path.substring(base.length())).build();
    }

    private File fileOf(Uri uri) {
        return new File(getContext().getFilesDir(), uri.getPath().substring("/files/".length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored and files open read-only; androidx honours the requested mode.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        File file = fileOf(uri);
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every file is octet-stream here; androidx infers the type from the extension.
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
