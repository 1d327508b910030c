package app.res;

import com.selvator.contractioncounter.R;

/**
 * The app's string resources under the names its screens use.
 */
public final class StringIds {
    public static final int SEND_EMAIL_TITLE = R.string.send_email_title;
    public static final int NO_EMAIL_CLIENT = R.string.no_email_client;

    private StringIds() {
    }
}
