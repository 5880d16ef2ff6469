package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.US);
    public static Date currentTime, inputTime;

    /**
     * checks whether the given time is before current time; both time strings are on 24-hr format
     *
     * @param input - time on 24-hr format
     * @return true if the given time is before current time, false otherwise
     */
    public static boolean isBeforeCurrentTime(String input) {
        Calendar cal = Calendar.getInstance();
        // Current time is formatted and parsed again so that both Dates share the same 1 January
        // 1970 base. Only hours and minutes are compared.
        String get_current_time = (new SimpleDateFormat("HH:mm")).format(cal.getTime());

        try {
            currentTime = timeFormat.parse(get_current_time);
        } catch (ParseException e) {
            // A value that cannot be parsed falls back to the epoch instead of throwing.
            currentTime = new Date(0);
        }
        try {
            inputTime = timeFormat.parse(input);
        } catch (ParseException e) {
            inputTime = new Date(0);
        }

        // An input equal to the current minute returns false.
        return inputTime.before(currentTime);
    }
}
