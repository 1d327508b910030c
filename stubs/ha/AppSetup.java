package ha;

import android.content.Context;

/** Stand-in for the library set-up the application runs first; the JVM's joda-time needs none. */
public final class AppSetup {
    public static final java.util.List<Context> configured = new java.util.ArrayList<>();

    private AppSetup() {
    }

    public static void configure(Context context) {
        configured.add(context);
    }
}
