/*
 * Re-exposes drawable ids from the generated R class as constants named for the screens that use
 * them. The private constructor stops the holder from being instantiated.
 */
package app.res;

import com.selvator.contractioncounter.R;

/**
 * The app's drawable resources under the names its screens use.
 */
public final class DrawableIds {
    public static final int backIcon = R.drawable.back;
    public static final int contraction = R.drawable.contraction;
    public static final int rest = R.drawable.rest;
    public static final int iconCollapsed = R.drawable.collapsed;
    public static final int iconExpanded = R.drawable.expanded;
    public static final int iconEmptyHistory = R.drawable.empty_history;
    public static final int notificationsImage = R.drawable.notifications_image;
    public static final int receiveIcon = R.drawable.receive;
    public static final int sendIcon = R.drawable.send;

    private DrawableIds() {
    }
}
