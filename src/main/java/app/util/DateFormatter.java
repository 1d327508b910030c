/*
 * Converts between Joda LocalDate and text with a four-digit year, two-digit month and two-digit
 * day joined by dashes, through one shared formatter. parse throws on text in any other shape.
 */
package app.util;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Stored dates as text, in the pattern the migration writes them.
 */
public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    private static final DateTimeFormatter FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd");

    private DateFormatter() {
    }

    public LocalDate parse(String value) {
        return FORMAT.parseLocalDate(value);
    }

    public String format(LocalDate date) {
        return FORMAT.print(date);
    }
}
