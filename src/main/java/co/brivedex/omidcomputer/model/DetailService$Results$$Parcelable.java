/*
 * Writes and reads a DetailService.Results to and from a Parcel as a fixed sequence of values: the
 * images list, scalar and string fields, the subservices list, then the remaining fields. Lists
 * are stored as a count followed by their items, with -1 standing for null. Each Subservices item
 * goes through its own wrapper with the same IdentityCollection, so shared items are numbered
 * once. read must consume values in exactly the order write emits them, because the Parcel holds
 * no field names.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.omidcomputer.model.DetailService.Results;
import co.brivedex.omidcomputer.model.DetailService.Subservices;

/**
 * Parcel wrapper for type {@link DetailService.Results}
 */
public class DetailService$Results$$Parcelable implements Parcelable, ParcelWrapper<DetailService.Results> {

    private Results results;

    public DetailService$Results$$Parcelable(Results results) {
        this.results = results;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(results, parcel, flags, new IdentityCollection());
    }

    public static void write(Results results, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(results);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(results));
            // Null and empty lists are kept apart: null writes -1 and no items, while an empty
            // list writes 0. For images ["a","b"] the parcel gets 2, "a", "b".
            if (results.getImages() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(results.getImages().size());
                for (String string : results.getImages()) {
                    parcel.writeString(string);
                }
            }
            parcel.writeString(results.getSecondary_title());
            parcel.writeInt(results.getIs_active());
            parcel.writeString(results.getCatalog());
            parcel.writeString(results.getDescription());
            parcel.writeInt(results.getDiscount());
            // Subservices follow the same count-then-items layout, but each item is a nested
            // identity-numbered record rather than a bare string, so an item appearing twice in
            // the list is written in full only once.
            if (results.getSubservices() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(results.getSubservices().size());
                for (Subservices subservices : results.getSubservices()) {
                    DetailService$Subservices$$Parcelable.write(subservices, parcel, flags, identityMap);
                }
            }
            parcel.writeString(results.getCurrency_unit());
            parcel.writeString(results.getTitle());
            parcel.writeInt(results.getSale_price());
            parcel.writeInt(results.getIs_offer());
            parcel.writeString(results.getCount_unit());
            parcel.writeInt(results.getGender_important());
            parcel.writeInt(results.getId());
            parcel.writeString(results.getCategory());
            parcel.writeInt(results.getPreview_price());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Results getParcel() {
        return results;
    }

    /**
     * Mirrors write step by step; adding, removing or reordering a field in one method without the
     * other makes every following read take the wrong value.
     */
    public static Results read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // Reserving a key and storing the empty Results before its fields are read lets nested
            // reads find it by identity.
            int key = identityMap.reserve();
            Results results = new Results();
            identityMap.put(key, results);
            int size = parcel.readInt();
            List<String> images;
            // Any negative count, not only -1, restores a null list. Otherwise exactly size
            // strings are read, so a count of 0 yields an empty list.
            if ((size < 0)) {
                images = null;
            } else {
                images = new ArrayList<String>(size);
                for (int count = 0; (count < size); count++) {
                    images.add(parcel.readString());
                }
            }
            results.setImages(images);
            results.setSecondary_title(parcel.readString());
            results.setIs_active(parcel.readInt());
            results.setCatalog(parcel.readString());
            results.setDescription(parcel.readString());
            results.setDiscount(parcel.readInt());
            int subservicesSize = parcel.readInt();
            List<Subservices> subservices;
            if ((subservicesSize < 0)) {
                subservices = null;
            } else {
                // The shared identityMap is passed down, so a subservice number already seen
                // returns the earlier instance.
                subservices = new ArrayList<Subservices>(subservicesSize);
                for (int subservicesIndex = 0; (subservicesIndex < subservicesSize); subservicesIndex++) {
                    subservices.add(DetailService$Subservices$$Parcelable.read(parcel, identityMap));
                }
            }
            results.setSubservices(subservices);
            results.setCurrency_unit(parcel.readString());
            results.setTitle(parcel.readString());
            results.setSale_price(parcel.readInt());
            results.setIs_offer(parcel.readInt());
            results.setCount_unit(parcel.readString());
            results.setGender_important(parcel.readInt());
            results.setId(parcel.readInt());
            results.setCategory(parcel.readString());
            results.setPreview_price(parcel.readInt());
            // Registers the finished object under the identity read from the parcel; later
            // references to this Results resolve against it.
            identityMap.put(identity, results);
            return results;
        }
    }

    public static final Creator<DetailService$Results$$Parcelable> CREATOR = new Creator<DetailService$Results$$Parcelable>() {
        @Override
        public DetailService$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new DetailService$Results$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DetailService$Results$$Parcelable[] newArray(int size) {
            return new DetailService$Results$$Parcelable[size];
        }
    };
}
