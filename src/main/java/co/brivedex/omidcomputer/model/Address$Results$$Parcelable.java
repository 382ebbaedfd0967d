/*
 * Parcels one Address.Results by writing a Parceler identity key and then its twelve fields in a
 * fixed order, which read takes back in the same order. Strings, doubles and ints map to the
 * matching Parcel calls, and the boolean selection flag is stored as an int. A record already
 * written to the same IdentityCollection is written again only as its key. So a Results object
 * shared by two list entries comes back as one object.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$Results$$Parcelable
    implements Parcelable, ParcelWrapper<Address.Results> {
  private Address.Results results;

  public static final Parcelable.Creator<co.brivedex.omidcomputer.model.Address$Results$$Parcelable> CREATOR
      = new Creator<co.brivedex.omidcomputer.model.Address$Results$$Parcelable>() {
    @Override
    public co.brivedex.omidcomputer.model.Address$Results$$Parcelable createFromParcel(Parcel parcel) {
      // A standalone unparcel gets a fresh IdentityCollection; when a record is nested in an
      // Address, read is called directly with the Address's collection instead.
      return new co.brivedex.omidcomputer.model.Address$Results$$Parcelable(co.brivedex.omidcomputer.model.Address$Results$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public co.brivedex.omidcomputer.model.Address$Results$$Parcelable[] newArray(int size) {
      return new co.brivedex.omidcomputer.model.Address$Results$$Parcelable[size];
    }
  };

  public Address$Results$$Parcelable(Address.Results results) {
    this.results = results;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(results, parcel, flags, new IdentityCollection());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override
  public Address.Results getParcel() {
    return results;
  }

  public static Address.Results read(Parcel parcel, IdentityCollection identity) {
    int identityKey = parcel.readInt();
    // an instance already known by this key is reused instead of read again
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identity.get(identityKey);
    }
    int reservedKey = identity.reserve();
    Address.Results results = new Address.Results();
    identity.put(reservedKey, results);
    // The read order must mirror write field for field. Swapping two lines, such as lat and lng,
    // which are both doubles, would silently exchange their values rather than fail.
    results.setAddress(parcel.readString());
    results.setLng(parcel.readDouble());
    results.setCreated_at(parcel.readString());
    results.setId(parcel.readInt());
    results.setPostal_code(parcel.readString());
    results.setTitle(parcel.readString());
    results.setIs_default(parcel.readInt());
    // Any int other than 1 reads as false; write only ever produces 1 or 0.
    results.setSelected(parcel.readInt() == 1);
    results.setLat(parcel.readDouble());
    results.setCity_label(parcel.readString());
    results.setContact_number(parcel.readString());
    results.setCity_id(parcel.readInt());
    identity.put(identityKey, results);
    return results;
  }

  public static void write(Address.Results results, Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(results);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      // put assigns a key to this instance and that key is written first, so read can register the
      // object under it.
      parcel.writeInt(identity.put(results));
      parcel.writeString(results.getAddress());
      parcel.writeDouble(results.getLng());
      parcel.writeString(results.getCreated_at());
      parcel.writeInt(results.getId());
      parcel.writeString(results.getPostal_code());
      parcel.writeString(results.getTitle());
      parcel.writeInt(results.getIs_default());
      parcel.writeInt(results.isSelected() ? 1 : 0);
      parcel.writeDouble(results.getLat());
      parcel.writeString(results.getCity_label());
      parcel.writeString(results.getContact_number());
      parcel.writeInt(results.getCity_id());
    }
  }
}
