/*
 * A titled, identified item with an int selected value. Gson fills it from JSON, and it moves
 * through Android Parcels by the hand-written methods below.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectableItem implements Serializable, Parcelable {

    @SerializedName("selected")
    @Expose
    private int selected;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Reads selected, title and id in that order, matching writeToParcel; the two methods must
     * change together.
     */
    private SelectableItem(Parcel in) {
        selected = in.readInt();
        title = in.readString();
        id = in.readInt();
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Shows the item by its title wherever its text form is taken.
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(selected);
        dest.writeString(title);
        dest.writeInt(id);
    }

    public static final Creator<SelectableItem> CREATOR = new Creator<SelectableItem>() {
        @Override
        public SelectableItem createFromParcel(Parcel in) {
            return new SelectableItem(in);
        }

        @Override
        public SelectableItem[] newArray(int size) {
            return new SelectableItem[size];
        }
    };
}
