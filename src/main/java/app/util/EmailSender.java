/*
 * Sends an email with file attachments by offering the user a chooser of installed mail apps.
 * queryEmailActivities finds apps that handle mailto links and, when a preferred package is among
 * them, keeps only that one. sendEmail builds one explicit SEND_MULTIPLE intent per remaining app
 * through createIntent, and createIntent turns each file into a FileProvider content URI.
 * Analytics records success when the chooser is shown, or failure with a toast when no app is
 * found.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import analytics.Action;
import analytics.AnalyticsTracker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.res.StringIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EmailSender {
  public static final Accessor companion = new Accessor();
  private final Context context;
  public static final int MAX_COUNT = 8;

  public EmailSender(Context context) {
    this.context = context;
  }

  /**
   * Fills in omitted arguments from bit flags: bit 4 sets an empty attachment list and bit 8 sets
   * the recipient, so mask 12 defaults both.
   */
  public static void sendEmail$default(EmailSender emailSender, String subject, String text,
      List list, String toEmail, int mask, Object marker) {
    if ((mask & 4) != 0) {
      list = CollectionsKt.emptyList();
    }
    if ((mask & 8) != 0) {
      toEmail = "";
    }
    emailSender.sendEmail(subject, text, list, toEmail);
  }

  private final Intent createIntent(ResolveInfo resolveInfo, String subject, String text,
      List<? extends File> attachments,
      final String toEmail) {
    ArrayList uris = new ArrayList();
    List<? extends File> files = attachments;
    // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the provider's
    // configured paths, which aborts the whole send.
    ArrayList fileUris = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
    Iterator<? extends File> iterator = files.iterator();
    while (iterator.hasNext()) {
      fileUris.add(
          FileProvider.getUriForFile(context, "com.example.contractioncounter.fileprovider", (File) iterator.next()));
    }
    uris.addAll(fileUris);
    Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
    ActivityInfo activityInfo = resolveInfo.activityInfo;
    // Targets the intent at the resolved activity explicitly, so each chooser entry opens that one
    // app.
    intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
    intent.putExtra("android.intent.extra.EMAIL", new String[] { toEmail });
    intent.putExtra("android.intent.extra.TEXT", text);
    intent.putExtra("android.intent.extra.SUBJECT", subject);
    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
    return intent;
  }

  private final List<ResolveInfo> queryEmailActivities() {
    // A SENDTO intent with a mailto scheme matches only mail apps, unlike the SEND_MULTIPLE intent
    // used for the message.
    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", " ",
        null));
    intent.putExtra("android.intent.extra.SUBJECT", "-");
    List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(
        intent,
        0);
    Iterable iterable = (Iterable) queryIntentActivities;
    Collection collection = (Collection) iterable;
    if (!collection.isEmpty()) {
      Iterator iterator = iterable.iterator();
      ResolveInfo resolveInfo;
      // Walks the list until it finds the preferred package; if it reaches the end without a
      // match, the full list is returned unfiltered.
      do {
        if (!iterator.hasNext()) {
          return queryIntentActivities;
        }
        resolveInfo = (ResolveInfo) iterator.next();
      } while (!isGmail(resolveInfo));
      // Gmail is installed: offer only Gmail
      CollectionsKt.removeAll(queryIntentActivities, info -> !isGmail((ResolveInfo) info));
      return queryIntentActivities;
    }
    return queryIntentActivities;
  }

  /**
   * Reads activityInfo without a null check, so this relies on activity results from
   * queryIntentActivities.
   */
  private boolean isGmail(ResolveInfo resolveInfo) {
    ActivityInfo activityInfo = resolveInfo.activityInfo;
    return Intrinsics.areEqual(activityInfo.packageName, "com.google.android.gm");
  }

  public final void sendEmail(String subject, String text, List<? extends File> attachments) {
    sendEmail(subject, text, attachments, "");
  }

  public final void sendEmail(String subject, String text, List<? extends File> attachments, String toEmail) {
    Iterable iterable = (Iterable) queryEmailActivities();
    Collection emailIntents = new ArrayList();
    Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      Intent createIntent = createIntent((ResolveInfo) iterator.next(), subject, text, attachments, toEmail);
      emailIntents.add(createIntent);
    }
    ArrayList intents = (ArrayList) emailIntents;
    // The last intent becomes the chooser's main target and the rest go in as initial intents, so
    // each app is listed exactly once; with a single app the initial-intent array is empty.
    if (!intents.isEmpty()) {
      Intent intentRemove = (Intent) intents.remove(intents.size() - 1);
      Intent intentCreateChooser = Intent.createChooser(intentRemove,
          context.getString(StringIds.SEND_EMAIL_TITLE));
      intentCreateChooser.putExtra("android.intent.extra.INITIAL_INTENTS",
          (Parcelable[]) intents.toArray(new Intent[0]));
      context.startActivity(intentCreateChooser);
      AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "email_sender",
          Action.SUCCESS, null, null, 12, null);
      return;
    }
    // A duration of 0 is Toast.LENGTH_SHORT.
    Toast.makeText(context, StringIds.NO_EMAIL_CLIENT, 0).show();
    AnalyticsTracker.trackActionDefaults(AnalyticsTracker.Companion.getInstance(), "email_sender",
        Action.FAILURE, "No email clients", null, 8, null);
  }

  public static final class Accessor {
    private Accessor() {
    }
  }
}
