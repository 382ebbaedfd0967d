/*
 * Moves a Profile into and out of an Android Parcel by wrapping it as a Parcelable. writeToParcel
 * and CREATOR each start a new IdentityCollection, and the static write and read walk the object
 * graph with it: the Results is handed to Profile$Results$$Parcelable, which hands its Person to
 * Profile$Person$$Parcelable, all sharing that one collection. An instance met again in the same
 * pass is written only as its key and comes back as the same object. The Parcel is positional, so
 * read must consume exactly what write produced, in the same order.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Profile$$Parcelable
        implements Parcelable, ParcelWrapper<Profile> {
    /**
     * Android finds this public static CREATOR by name to rebuild the wrapper. Each rebuild reads
     * with a new identity collection, so keys never carry over from one parcel to another.
     */
    public static final Parcelable.Creator<Profile$$Parcelable> CREATOR = new Parcelable.Creator<Profile$$Parcelable>() {
        @Override
        public Profile$$Parcelable createFromParcel(Parcel parcel) {
            return new Profile$$Parcelable(Profile$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Profile$$Parcelable[] newArray(int size) {
            return new Profile$$Parcelable[size];
        }
    };
    private Profile profile;

    public Profile$$Parcelable(Profile profile) {
        this.profile = profile;
    }

    /**
     * Starts by reading an identity int. A key that is already complete returns the existing
     * instance without reading any fields, which keeps shared references shared. A key still
     * reserved belongs to an object that is half built higher up in this same read, so the method
     * throws instead of returning it.
     */
    public static Profile read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (!identitySet.isReserved(identity)) {
                return identitySet.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The empty Profile is registered under a reserved key before the nested Results is read,
        // so a nested read that meets it detects the loop. The final put under the parcel identity
        // marks it complete.
        int reservedKey = identitySet.reserve();
        Profile profile = new Profile();
        identitySet.put(reservedKey, profile);
        profile.setResults(Profile$Results$$Parcelable.read(parcel, identitySet));
        profile.setDeveloper_message(parcel.readString());
        // The three message fields are inherited from MessageResponse. success travels as a plain
        // int.
        profile.setSuccess(parcel.readInt());
        profile.setUser_message(parcel.readString());
        identitySet.put(identity, profile);
        return profile;
    }

    /**
     * If this instance was already written in this pass, only its key is written. Otherwise put
     * assigns a new key, and that key goes ahead of the fields so read can register the object
     * under it.
     */
    public static void write(Profile profile, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identityKey = identitySet.getKey(profile);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            parcel.writeInt(identitySet.put(profile));
            // The nested Results is written first. This matches read(), which reads Results before
            // the three MessageResponse fields.
            Profile$Results$$Parcelable.write(profile.getResults(), parcel, flags, identitySet);
            parcel.writeString(profile.getDeveloper_message());
            parcel.writeInt(profile.getSuccess());
            parcel.writeString(profile.getUser_message());
        }
    }

    /**
     * Zero, because the content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Profile getParcel() {
        return this.profile;
    }

    /**
     * Every top-level write uses its own identity collection, so back-references only reach across
     * one Profile graph.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.profile, parcel, flags, new IdentityCollection());
    }
}
