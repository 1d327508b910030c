/*
 * Stateless singleton of Joda-Time helpers. One measures the gap between two local date-times, and
 * the others format date-times, times and periods for display. The clock patterns follow the
 * device's 12- or 24-hour setting. Period unit suffixes come from string resources, so the output
 * is localized.
 */
package ui.common;

import android.content.Context;

import app.res.StringIds;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {
    public static final TimeFormatter instance = new TimeFormatter();

    private TimeFormatter() {
    }

    public final long millisBetween(LocalDateTime dateTime1, LocalDateTime dateTime2) {
        Intrinsics.checkNotNullParameter(dateTime1, "dateTime1");
        Intrinsics.checkNotNullParameter(dateTime2, "dateTime2");
        // Both values are resolved in the default time zone before their epoch millis are
        // subtracted. The result is negative when dateTime2 is earlier. For example, 10:00:00 to
        // 10:00:05 gives 5000.
        return dateTime2.toDateTime().getMillis() - dateTime1.toDateTime().getMillis();
    }

    public final String formatDateTime(Context context, LocalDateTime dateTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        // For example, the same moment prints as "5 Mar 14:07:09" in 24-hour mode and "Mar 5,
        // 2:07:09 PM" otherwise.
        String formatted = (android.text.format.DateFormat.is24HourFormat(context) ? DateTimeFormat.forPattern("d MMM HH:mm:ss") : DateTimeFormat.forPattern("MMM d, h:mm:ss a")).print(dateTime);
        Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
        return formatted;
    }

    public final String formatTime(Context context, LocalDateTime dateTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        // Same clock choice as formatDateTime, but without the date part.
        String formatted = (android.text.format.DateFormat.is24HourFormat(context) ? DateTimeFormat.forPattern("HH:mm:ss") : DateTimeFormat.forPattern("h:mm:ss a")).print(dateTime);
        Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
        return formatted;
    }

    public final String formatDuration(Context context, Period period) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(period, "period");
        // The period is anchored at the current instant so that its fields resolve to a concrete
        // length. This length is used only to choose a formatter.
        Duration duration = period.toDurationFrom(new DateTime());
        // A zero-length period is still printed as "0" seconds
        PeriodFormatter formatter = duration.toStandardSeconds().getSeconds() / 60.0d == 0.0d ? new PeriodFormatterBuilder().printZeroAlways().appendSeconds().appendSuffix(context.getString(StringIds.secondsSuffix)).toFormatter() : new PeriodFormatterBuilder().appendDays().appendSuffix(context.getString(StringIds.daysSuffix)).appendHours().appendSuffix(context.getString(StringIds.hoursSuffix)).appendMinutes().appendSuffix(context.getString(StringIds.minutesSuffix)).appendSeconds().appendSuffix(context.getString(StringIds.secondsSuffix)).toFormatter();
        // The original period is printed, not the duration, so each field appears as it is stored
        // in the period.
        String formatted = formatter.print(period);
        Intrinsics.checkNotNullExpressionValue(formatted, "print(...)");
        return formatted;
    }
}
