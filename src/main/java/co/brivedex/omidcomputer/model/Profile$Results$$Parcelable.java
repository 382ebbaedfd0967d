/*
 * Parcels a Profile.Results, the middle step of the Profile graph between Profile$$Parcelable and
 * Profile$Person$$Parcelable. The static read and write take the caller's IdentityCollection so
 * the nested Person shares keys with its parents, while CREATOR and writeToParcel create a new
 * collection for a Results parcelled alone. Fields are positional: scalars, then the nested
 * Person, then the rest, in one order both methods must keep.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Profile$Results$$Parcelable
        implements Parcelable, ParcelWrapper<Profile.Results> {
    /**
     * Each rebuild starts a new identity collection, so keys from another parcel are never seen.
     */
    public static final Parcelable.Creator<Profile$Results$$Parcelable> CREATOR = new Parcelable.Creator<Profile$Results$$Parcelable>() {
        @Override
        public Profile$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new Profile$Results$$Parcelable(Profile$Results$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Profile$Results$$Parcelable[] newArray(int size) {
            return new Profile$Results$$Parcelable[size];
        }
    };
    private Profile.Results results;

    public Profile$Results$$Parcelable(Profile.Results results) {
        this.results = results;
    }

    /**
     * An identity that is already complete returns the known Results without reading fields. One
     * that is still reserved means a loop inside this read, and the method throws.
     */
    public static Profile.Results read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (!identitySet.isReserved(identity)) {
                return identitySet.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The object is registered as reserved before the nested Person is read, so a Person path
        // leading back to it is caught.
        int reservedKey = identitySet.reserve();
        Profile.Results results = new Profile.Results();
        identitySet.put(reservedKey, results);
        results.setIs_superuser(parcel.readInt());
        results.setLast_seen(parcel.readString());
        results.setIs_guest(parcel.readInt());
        results.setLast_login(parcel.readString());
        results.setCreated_at(parcel.readString());
        results.setAvatar(parcel.readString());
        results.setActivated_at(parcel.readString());
        results.setUpdated_at(parcel.readString());
        // is_activated is a boolean carried as an int, and only 1 reads back as true. For example,
        // a 2 in the parcel would give false.
        results.setIs_activated(parcel.readInt() == 1);
        // The nested Person is read in place between the boolean and surname. It shares
        // identitySet, so its identity keys continue on from this Results.
        results.setPerson(Profile$Person$$Parcelable.read(parcel, identitySet));
        results.setSurname(parcel.readString());
        results.setName(parcel.readString());
        results.setId(parcel.readInt());
        results.setEmail(parcel.readString());
        results.setUsername(parcel.readString());
        // Stored under the parcel identity only once every field is set, which marks the entry as
        // complete.
        identitySet.put(identity, results);
        return results;
    }

    /**
     * Repeats of the same Results in one pass are written as a bare key. A first occurrence gets a
     * new key from put, written before its fields.
     */
    public static void write(Profile.Results results, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identityKey = identitySet.getKey(results);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            parcel.writeInt(identitySet.put(results));
            parcel.writeInt(results.getIs_superuser());
            parcel.writeString(results.getLast_seen());
            parcel.writeInt(results.getIs_guest());
            parcel.writeString(results.getLast_login());
            parcel.writeString(results.getCreated_at());
            parcel.writeString(results.getAvatar());
            parcel.writeString(results.getActivated_at());
            parcel.writeString(results.getUpdated_at());
            // Writes the boolean as 1 or 0, matching the == 1 test in read.
            parcel.writeInt(results.getIs_activated() ? 1 : 0);
            // The Person goes in this exact slot. A Person already written in this pass is reduced
            // to its key by the Person writer.
            Profile$Person$$Parcelable.write(results.getPerson(), parcel, flags, identitySet);
            parcel.writeString(results.getSurname());
            parcel.writeString(results.getName());
            parcel.writeInt(results.getId());
            parcel.writeString(results.getEmail());
            parcel.writeString(results.getUsername());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Profile.Results getParcel() {
        return this.results;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a new identity collection, so a standalone Results shares references only within
        // itself.
        write(this.results, parcel, flags, new IdentityCollection());
    }
}
