/*
 * Re-exposes the ids of four tab and action-bar icons from the R class; the class has no
 * instances.
 */
package app.res;

import com.selvator.contractioncounter.R;

/**
 * The icons of the home screen's tabs and action bar.
 */
public final class IconResources {
    public static final int iconContractions = R.drawable.ic_contractions;
    public static final int iconHistory = R.drawable.ic_history;
    public static final int iconInfo = R.drawable.ic_info;
    public static final int iconSettings = R.drawable.ic_settings;

    private IconResources() {
    }
}
