package androidx.core.content;

import android.content.Context;

/** Stand-in for androidx.core's ContextCompat: the framework's calls on the app's API levels. */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
