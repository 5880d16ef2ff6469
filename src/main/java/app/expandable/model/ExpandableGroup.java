/*
 * Titled group of child items that can be written to a Parcel and rebuilt from one. writeToParcel
 * writes the title, a flag byte and an item count, and, when items exist, a class object followed
 * by the list. The Parcel constructor reads the same fields in the same order and uses that
 * class's loader to rebuild the list. CREATOR connects that constructor to Android's Parcelable
 * mechanism.
 */
package app.expandable.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * An expandable group, implements {@link Parcelable}.
 */
public class ExpandableGroup<T extends Parcelable> implements Parcelable {

    public static final Creator<ExpandableGroup> CREATOR
            = new Creator<ExpandableGroup>() {
        public ExpandableGroup createFromParcel(Parcel in) {
            return new ExpandableGroup(in);
        }

        public ExpandableGroup[] newArray(int size) {
            return new ExpandableGroup[size];
        }
    };

    private String title;
    private List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public int getItemCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public Object getTitle() {
        return title;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public String toString() {
        return "ExpandableGroup{" +
                "title='" + title + '\'' +
                ", items=" + items +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);

        // The flag byte and the count are written even for a null list, so the reader always
        // consumes the same header before deciding what follows.
        if (items == null) {
            out.writeByte((byte) 0);
            out.writeInt(0);
        } else {
            out.writeByte((byte) 1);
            out.writeInt(items.size());
            // An empty list writes the group's own class so that a class loader is still available
            // on read; otherwise the first item's class supplies the loader used for the whole
            // list.
            out.writeSerializable(items.isEmpty() ? ExpandableGroup.class : items.get(0).getClass());
            out.writeList(items);
        }
    }

    public ExpandableGroup(Parcel in) {
        title = in.readString();

        final byte hasItems = in.readByte();
        // itemSize only sets the initial capacity of the new ArrayList; readList decides how many
        // elements are actually added.
        final int itemSize = in.readInt();

        if (hasItems == 1) {
            items = new ArrayList<>(itemSize);
            Class mClass = (Class) in.readSerializable();
            in.readList(items, mClass.getClassLoader());
        } else {
            // A group written with null items comes back with null items, not with an empty list.
            items = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
