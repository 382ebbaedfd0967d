/*
 * Flattens a DetailService.Subservices into a Parcel as an identity number followed, on first
 * sight only, by its id and title, and rebuilds it in the same order. Within one
 * IdentityCollection a repeated object is written as just its number and is resolved back to the
 * one shared instance on reading.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import co.brivedex.omidcomputer.model.DetailService.Subservices;

/**
 * Parcel wrapper for type {@link DetailService.Subservices}
 */
public class DetailService$Subservices$$Parcelable implements Parcelable, ParcelWrapper<Subservices> {

    private Subservices subservices;

    public DetailService$Subservices$$Parcelable(Subservices subservices) {
        this.subservices = subservices;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection here means a standalone subservice is numbered on its own,
        // apart from any Results it belongs to.
        write(subservices, parcel, flags, new IdentityCollection());
    }

    public static void write(Subservices subservices, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(subservices);
        // For an object already written in this collection only its number goes out; read relies
        // on that number being known so it can return the earlier instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(subservices));
            parcel.writeInt(subservices.getId());
            parcel.writeString(subservices.getTitle());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Subservices getParcel() {
        return subservices;
    }

    public static Subservices read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            int key = identityMap.reserve();
            Subservices subservices = new Subservices();
            identityMap.put(key, subservices);
            // Reads id before title, matching write; swapping them would hand the title's bytes to
            // readInt.
            subservices.setId(parcel.readInt());
            subservices.setTitle(parcel.readString());
            identityMap.put(identity, subservices);
            return subservices;
        }
    }

    public static final Creator<DetailService$Subservices$$Parcelable> CREATOR = new Creator<DetailService$Subservices$$Parcelable>() {
        @Override
        public DetailService$Subservices$$Parcelable createFromParcel(Parcel parcel) {
            // Expects the parcel to be positioned at a record written by writeToParcel, and wraps
            // the rebuilt object so getParcel can return it.
            return new DetailService$Subservices$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DetailService$Subservices$$Parcelable[] newArray(int size) {
            return new DetailService$Subservices$$Parcelable[size];
        }
    };
}
