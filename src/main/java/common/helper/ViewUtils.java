/*
 * Stateless static helpers that the screens and adapters share; each method works only on its
 * arguments. They cover copying a picked contact's number into a field, inflating layouts,
 * building and printing log lines to a given PrintStream, reading, trimming and checking edit-text
 * input, showing field errors, toasts and colours, setting up RecyclerViews, and building
 * FavouriteMaster objects and two-entry parameter maps.
 */
package common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.commuter.api.bean.FavouriteMaster;

import java.io.PrintStream;
import java.util.HashMap;

import app.util.SessionHelper;

/**
 * Small view, field, log and favourite helpers the screens and adapters share.
 */
public class ViewUtils {

    /** Puts the phone number of the contact row a picker returned into field. */
    public static void setPickedNumber(Activity activity, Intent data, EditText field) {
        // The URI the contact picker returned in data is queried with a null projection, which
        // asks for every column.
        Cursor c = activity.getContentResolver().query(data.getData(), null, null, null, null);
        // Only the first row is read; an empty result leaves the field's text unchanged.
        if (c != null && c.moveToFirst()) {
            field.setText(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
        }
        // The cursor is closed both when a number was copied and when the result was empty; a null
        // cursor has nothing to close.
        if (c != null) {
            c.close();
        }
    }

    /** Inflates layout with the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // The parent only supplies the context; the view is inflated against root, which may be a
        // different group, and attachToRoot behaves as in LayoutInflater.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * Starts a log line that appendAndPrint or printError finishes and prints.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Prints the label in builder followed by the throwable. */
    public static void printError(Throwable throwable, StringBuilder builder, PrintStream out) {
        // Appending the throwable uses its toString, which is the class name and message, not the
        // stack trace.
        builder.append(throwable);
        out.println(builder.toString());
    }

    public static void appendAndPrint(StringBuilder builder, String value, PrintStream out) {
        // The builder is changed in place, so calling again with the same builder prints the
        // earlier text followed by both values.
        builder.append(value);
        out.println(builder.toString());
    }

    public static void printApiName(String label, String value, PrintStream out) {
        out.println(label + value);
    }

    public static void printJoined(String label, String value, String label2, String value2, PrintStream out) {
        out.println(label + value + label2 + value2);
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** The field's text without surrounding spaces. */
    public static String getText(EditText editText) {
        // Leading and trailing spaces are dropped, so "  98765 " becomes "98765".
        return editText.getText().toString().trim();
    }

    /** True when the field holds nothing but spaces. */
    public static boolean isEmpty(EditText editText) {
        // A field holding only spaces trims to an empty string and so counts as empty.
        return TextUtils.isEmpty(getText(editText));
    }

    public static boolean isValidMobile(EditText editText) {
        // The phone rule itself belongs to SessionHelper; it sees the trimmed text.
        return SessionHelper.isValidPhone(getText(editText));
    }

    public static void showFieldError(Activity activity, int messageRes, EditText editText) {
        // The message resource is resolved through the activity and shown with the field's own
        // error icon.
        editText.setError(activity.getString(messageRes));
    }

    /**
     * The toast is created with context but its text is resolved through resources, and the two
     * contexts need not be the same.
     */
    public static void showToast(Context context, int messageRes, Context resources, int duration) {
        Toast.makeText(context, resources.getString(messageRes), duration).show();
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Plain concatenation, so prefix "Seats: " with count 3 shows "Seats: 3".
     */
    public static void setCountText(String prefix, int count, TextView view) {
        view.setText(prefix + count);
    }

    public static void applyLinearLayout(int orientation, boolean reverse, RecyclerView recyclerView) {
        // The layout manager uses the list's own context; reverse becomes its reverseLayout flag.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverse));
    }

    public static void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static FavouriteMaster createFavourite(String serviceNo) {
        FavouriteMaster favouriteMaster = new FavouriteMaster();
        favouriteMaster.setServiceno(serviceNo);
        return favouriteMaster;
    }

    /** Stamps the favourite with the device id (a stored numeric string) and its type. */
    public static void fillFavourite(String deviceId, FavouriteMaster favouriteMaster, int typeId) {
        // Integer.parseInt throws NumberFormatException unless deviceId is a decimal int, in which
        // case the favourite is left without a type as well.
        favouriteMaster.setDeviceID(Integer.parseInt(deviceId));
        favouriteMaster.setFavouritesTypeID(typeId);
    }

    /**
     * If key equals key2, the second value replaces the first and the map holds one entry.
     */
    public static HashMap<String, String> paramsOf(String key, String value, String key2, String value2) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        params.put(key2, value2);
        return params;
    }
}
