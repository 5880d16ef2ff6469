package app.common;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils {

    /**
     * @param value String value for comparison
     * @return if @param value is null, empty or "null", then return "N/A" default value
     */
    public static String valueOrNA(String value) {
        String naValue = "N/A";
        try {
            //return naValue if param value is null, empty or "null"
            if (value == null || value.equalsIgnoreCase("") || value.equalsIgnoreCase("null") || value.equalsIgnoreCase("Null")) {
                return naValue;
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return naValue;
    }

    /**
     * @param value Integer value
     * @return String with at least 2 digits
     */
    public static final String formatTwoDigits(int value) {
        // The width includes the sign: 7 becomes "07", -5 stays "-5" and 123 stays "123".
        return String.format("%02d", value);
    }

    public static <T> boolean isNotEmpty(List<T> arrayList) {
        return arrayList != null && !arrayList.isEmpty();
    }

    /**
     * Accepts text that parses as a JSON object or a JSON array. A bare number or quoted string
     * returns false.
     */
    public static boolean isJsonValid(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException ex) {
            try {
                new JSONArray(json);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
