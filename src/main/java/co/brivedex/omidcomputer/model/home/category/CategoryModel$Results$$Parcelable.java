/*
 * Flattens one category entry into a Parcel and rebuilds it, so it can travel in an Intent or
 * Bundle. write puts an identity key first, then the five fields, or only the key when the same
 * object was already written in this pass. read mirrors that and hands back the object already
 * rebuilt for a repeated key. CREATOR starts each read with a fresh IdentityCollection, and
 * writeToParcel does the same for each write.
 */
package co.brivedex.omidcomputer.model.home.category;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for a single category entry.
 */
public class CategoryModel$Results$$Parcelable
    implements Parcelable, ParcelWrapper<CategoryModel.Results> {
  /**
   * The wrapped entry; getParcel returns this same reference, not a copy.
   */
  private CategoryModel.Results results;

  public static final Parcelable.Creator<co.brivedex.omidcomputer.model.home.category.CategoryModel$Results$$Parcelable> CREATOR
      = new Creator<co.brivedex.omidcomputer.model.home.category.CategoryModel$Results$$Parcelable>() {
    @Override
    public co.brivedex.omidcomputer.model.home.category.CategoryModel$Results$$Parcelable createFromParcel(Parcel parcel) {
      return new co.brivedex.omidcomputer.model.home.category.CategoryModel$Results$$Parcelable(co.brivedex.omidcomputer.model.home.category.CategoryModel$Results$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public co.brivedex.omidcomputer.model.home.category.CategoryModel$Results$$Parcelable[] newArray(int size) {
      return new co.brivedex.omidcomputer.model.home.category.CategoryModel$Results$$Parcelable[size];
    }
  };

  public CategoryModel$Results$$Parcelable(CategoryModel.Results results) {
    this.results = results;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(results, parcel, flags, new IdentityCollection());
  }

  /**
   * No file descriptors are written, so no special content flags are reported.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override
  public CategoryModel.Results getParcel() {
    return results;
  }

  /**
   * Fields are read in the exact order that write stores them.
   */
  public static CategoryModel.Results read(Parcel parcel, IdentityCollection identity) {
    // The first int is always the identity key that write stored.
    int identityKey = parcel.readInt();
    // A key already seen in this read returns the same object, so an entry referenced twice is
    // rebuilt only once and stays shared.
    if (identity.containsKey(identityKey)) {
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identity.get(identityKey);
    }
    // The empty object is stored under a reserved slot before its fields are read, and under its
    // own key only once they are all set.
    int reservedKey = identity.reserve();
    CategoryModel.Results results = new CategoryModel.Results();
    identity.put(reservedKey, results);
    results.setId(parcel.readInt());
    results.setTitle(parcel.readString());
    results.setIcon(parcel.readString());
    results.setCover(parcel.readString());
    results.setChildren_count(parcel.readInt());
    identity.put(identityKey, results);
    return results;
  }

  public static void write(CategoryModel.Results results, Parcel parcel, int flags, IdentityCollection identity) {
    // getKey gives -1 for an object not yet written in this pass. Otherwise only its key goes out,
    // and read returns the instance it rebuilt earlier.
    int identityKey = identity.getKey(results);
    if (identityKey != -1) {
      parcel.writeInt(identityKey);
    } else {
      // put assigns and returns a new key, written ahead of the fields in the order id, title,
      // icon, cover, children_count.
      parcel.writeInt(identity.put(results));
      parcel.writeInt(results.getId());
      parcel.writeString(results.getTitle());
      parcel.writeString(results.getIcon());
      parcel.writeString(results.getCover());
      parcel.writeInt(results.getChildren_count());
    }
  }
}
