package d3;

import android.app.Activity;

/** Stand-in for the library monitor that the activity starts before its own onCreate. */
public final class Monitor {
    public static final Monitor INSTANCE = new Monitor();
    public Activity activity;

    private Monitor() {
    }

    public void init(Activity activity) {
        this.activity = activity;
    }
}
