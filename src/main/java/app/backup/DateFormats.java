/*
 * Holds the two Joda-Time patterns used for backup JSON and the Gson adapters that print and parse
 * LocalDate and LocalDateTime with them. BackupManager registers the serializers when writing and
 * the deserializers when reading, so both directions use the same formatter per type and dates
 * travel as text.
 */
package app.backup;

import java.lang.reflect.Type;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public final class DateFormats {
    public static final DateFormats INSTANCE = new DateFormats();

    /**
     * Joda formatters are immutable and thread-safe, so one shared instance serves every adapter
     * call.
     */
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd");

    /**
     * H is the hour from 0 to 23 without padding, so a time of 9:05:07 prints as "9:05:07" after
     * the date; milliseconds are not printed and are lost on a round trip.
     */
    private static final DateTimeFormatter DATE_TIME_FORMAT = DateTimeFormat.forPattern("yyyy-MM-dd H:mm:ss");

    public static final int $stable;

    static {
        $stable = 8;
    }

    public static final DateTimeFormatter getDateFormat() {
        return DATE_FORMAT;
    }

    public static final DateTimeFormatter getDateTimeFormat() {
        return DATE_TIME_FORMAT;
    }

    private DateFormats() {}

    public static final class LocalDateDeserializer implements JsonDeserializer<LocalDate> {
        @Override
        public LocalDate deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // Text that does not fit "yyyy-MM-dd" makes parseLocalDate throw
            // IllegalArgumentException.
            return DateFormats.getDateFormat().parseLocalDate(json.getAsString());
        }
    }

    public static final class LocalDateSerializer implements JsonSerializer<LocalDate> {
        @Override
        public JsonElement serialize(LocalDate date, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(DateFormats.getDateFormat().print(date));
        }
    }

    public static final class LocalDateTimeDeserializer implements JsonDeserializer<LocalDateTime> {
        @Override
        public LocalDateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // Input must match the date, a space and the time as printed by
            // LocalDateTimeSerializer; other text makes parseLocalDateTime throw
            // IllegalArgumentException.
            return DateFormats.getDateTimeFormat().parseLocalDateTime(json.getAsString());
        }
    }

    public static final class LocalDateTimeSerializer implements JsonSerializer<LocalDateTime> {
        @Override
        public JsonElement serialize(LocalDateTime date, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(DateFormats.getDateTimeFormat().print(date));
        }
    }
}
