/*
 * Wraps an Address so it can travel in an Android Parcel, using Parceler's IdentityCollection to
 * write each instance once and refer back to it by key afterwards. write emits a key, then the
 * results list as a length (-1 for null) followed by each Results record through
 * Address$Results$$Parcelable, then the MessageResponse fields. read consumes exactly that
 * sequence in the same order. CREATOR and writeToParcel start each top-level read or write with a
 * fresh IdentityCollection, so shared instances are recognized only within one parcel.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Address$$Parcelable
    implements Parcelable, ParcelWrapper<Address> {
  private Address address;

  public static final Parcelable.Creator<Address$$Parcelable> CREATOR
      = new Creator<Address$$Parcelable>() {
    @Override
    public Address$$Parcelable createFromParcel(Parcel parcel) {
      return new Address$$Parcelable(Address$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Address$$Parcelable[] newArray(int size) {
      return new Address$$Parcelable[size];
    }
  };

  public Address$$Parcelable(co.brivedex.omidcomputer.model.Address address) {
    this.address = address;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(address, parcel, flags, new IdentityCollection());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override
  public co.brivedex.omidcomputer.model.Address getParcel() {
    return address;
  }

  public static Address read(android.os.Parcel parcel, IdentityCollection identity) {
    int identityKey = parcel.readInt();
    // an instance already known by this key is reused instead of read again
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identity.get(identityKey);
    }
    // The empty Address is registered under a reserved key before its list is read, and registered
    // again under the key from the parcel once all its fields are set.
    int reservedKey = identity.reserve();
    co.brivedex.omidcomputer.model.Address address = new Address();
    identity.put(reservedKey, address);
    ArrayList<co.brivedex.omidcomputer.model.Address.Results> list;
    int size;
    size = parcel.readInt();
    // A negative length means a null list, matching the -1 that write emits; a length of 0 gives
    // an empty list.
    if (size < 0) {
      list = null;
    } else {
      list = new ArrayList<co.brivedex.omidcomputer.model.Address.Results>(size);
      for (int i = 0; i < size; i++) {
        list.add(co.brivedex.omidcomputer.model.Address$Results$$Parcelable.read(parcel, identity));
      }
    }
    address.setResults(list);
    address.setDeveloper_message(parcel.readString());
    address.setSuccess(parcel.readInt());
    address.setUser_message(parcel.readString());
    identity.put(identityKey, address);
    return address;
  }

  public static void write(co.brivedex.omidcomputer.model.Address address, android.os.Parcel parcel, int flags, IdentityCollection identity) {
    int identityKey = identity.getKey(address);
    // getKey returns -1 for an instance not yet written to this collection; any other value means
    // it was written earlier, so only its key is emitted. For example, reaching the same Address a
    // second time costs one int.
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      parcel.writeInt(identity.put(address));
      if (address.getResults() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(address.getResults().size());
        for (co.brivedex.omidcomputer.model.Address.Results results : address.getResults()) {
          co.brivedex.omidcomputer.model.Address$Results$$Parcelable.write(results, parcel, flags, identity);
        }
      }
      // The inherited MessageResponse fields follow the list, in the same order that read expects.
      parcel.writeString(address.getDeveloper_message());
      parcel.writeInt(address.getSuccess());
      parcel.writeString(address.getUser_message());
    }
  }
}
