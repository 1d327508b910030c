/*
 * Collects string resource ids from the generated R class as constants named for the screens that
 * use them. They are ids, not text: a Context turns them into strings, as CounterViewModel does
 * with getString. The private constructor stops the holder from being instantiated.
 */
package app.res;

import com.selvator.contractioncounter.R;

/**
 * The app's string resources under the names its screens use.
 */
public final class StringIds {
    public static final int appName = R.string.app_name;
    public static final int appTitle = R.string.app_title;
    public static final int agree = R.string.agree;
    public static final int agreeToContinue = R.string.agree_to_continue;
    public static final int allowButton = R.string.allow_button;
    public static final int cancel = R.string.cancel;
    public static final int cancelLabel = R.string.cancel_label;
    public static final int confirm = R.string.confirm;
    public static final int confirmLabel = R.string.confirm_label;
    /**
     * The title and message ids carried by CounterViewModel.DialogType, for COMPLETE_DIALOG and
     * START_DIALOG.
     */
    public static final int completeSessionTitle = R.string.complete_session_title;
    public static final int completeSessionMessage = R.string.complete_session_message;
    public static final int startSessionTitle = R.string.start_session_title;
    public static final int startSessionMessage = R.string.start_session_message;
    public static final int confirmDialogTitle = R.string.confirm_dialog_title;
    public static final int confirmDialogText = R.string.confirm_dialog_text;
    public static final int confirmDialogButton = R.string.confirm_dialog_button;
    public static final int corruptedFile = R.string.corrupted_file;
    public static final int currentLanguage = R.string.current_language;
    public static final int daysSuffix = R.string.days_suffix;
    public static final int hoursSuffix = R.string.hours_suffix;
    public static final int minutesSuffix = R.string.minutes_suffix;
    public static final int secondsSuffix = R.string.seconds_suffix;
    public static final int deniedText = R.string.denied_text;
    public static final int grantedText = R.string.granted_text;
    public static final int feedbackTitle = R.string.feedback_title;
    public static final int feedbackConfirm = R.string.feedback_confirm;
    public static final int feedbackDismiss = R.string.feedback_dismiss;
    public static final int rateTitle = R.string.rate_title;
    public static final int rateConfirm = R.string.rate_confirm;
    public static final int rateDismiss = R.string.rate_dismiss;
    public static final int likeAppTitle = R.string.like_app_title;
    public static final int likeAppYesLabel = R.string.like_app_yes_label;
    public static final int likeAppNoLabel = R.string.like_app_no_label;
    public static final int headerFirstColumn = R.string.header_first_column;
    public static final int headerSecondColumn = R.string.header_second_column;
    public static final int headerThirdColumn = R.string.header_third_column;
    public static final int heading = R.string.heading;
    public static final int historyEmpty = R.string.history_empty;
    public static final int incompatibleVersion = R.string.incompatible_version;
    public static final int languageTitle = R.string.language_title;
    public static final int languageDescription = R.string.language_description;
    public static final int noClientsMessage = R.string.no_clients_message;
    public static final int noFileSelected = R.string.no_file_selected;
    public static final int notificationsTitle = R.string.notifications_title;
    public static final int ok = R.string.ok;
    public static final int openSettingsButton = R.string.open_settings_button;
    public static final int receiveData = R.string.receive_data;
    public static final int receiveMessage = R.string.receive_message;
    public static final int receiveConfirmMessage = R.string.receive_confirm_message;
    public static final int selectFile = R.string.select_file;
    public static final int sendItem = R.string.send_item;
    public static final int sessionHint = R.string.session_hint;
    public static final int shareChooserTitle = R.string.share_chooser_title;
    /**
     * statusCompleted is shown as is when the status is COMPLETED. statusContraction and
     * statusRest are prefixes that formatElapsed follows with a space and the elapsed time, as in
     * "<prefix> 2:05".
     */
    public static final int statusCompleted = R.string.status_completed;
    public static final int statusContraction = R.string.status_contraction;
    public static final int statusRest = R.string.status_rest;
    public static final int tabContractions = R.string.tab_contractions;
    public static final int tabHistory = R.string.tab_history;
    public static final int transferEmailBody = R.string.transfer_email_body;
    public static final int transferEmailSubject = R.string.transfer_email_subject;
    public static final int transferSuccess = R.string.transfer_success;
    public static final int wrongFileExtension = R.string.wrong_file_extension;
    /**
     * These two use upper-case names, unlike the fields above, but they hold ordinary R.string ids
     * like the rest.
     */
    public static final int SEND_EMAIL_TITLE = R.string.send_email_title;
    public static final int NO_EMAIL_CLIENT = R.string.no_email_client;

    private StringIds() {
    }
}
