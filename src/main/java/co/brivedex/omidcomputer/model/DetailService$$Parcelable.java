/*
 * Lets a DetailService travel in an Android Parcel by flattening its results through the Results
 * wrapper and then its three inherited message fields. An IdentityCollection is shared across the
 * nested write and read calls. It numbers each object the first time it is seen, so an object
 * reached twice is written once and afterwards only by its number. writeToParcel and the CREATOR
 * each start a fresh collection, while the static write and read take one from a caller so nested
 * objects share the same numbering.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for type {@link DetailService}
 */
public class DetailService$$Parcelable implements Parcelable, ParcelWrapper<co.brivedex.omidcomputer.model.DetailService> {

    private co.brivedex.omidcomputer.model.DetailService detailService;

    public DetailService$$Parcelable(co.brivedex.omidcomputer.model.DetailService service) {
        detailService = service;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(detailService, parcel, flags, new IdentityCollection());
    }

    public static void write(co.brivedex.omidcomputer.model.DetailService service, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet in this collection; any other value means it was
        // already written, so only its number is emitted.
        int identity = identityMap.getKey(service);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(service));
            // Results comes first, then the inherited MessageResponse fields; read() must use
            // exactly this order or every later value shifts.
            DetailService$Results$$Parcelable.write(service.getResults(), parcel, flags, identityMap);
            parcel.writeString(service.getDeveloper_message());
            parcel.writeInt(service.getSuccess());
            parcel.writeString(service.getUser_message());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public co.brivedex.omidcomputer.model.DetailService getParcel() {
        return detailService;
    }

    public static co.brivedex.omidcomputer.model.DetailService read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known identity that is still only reserved has no finished instance to return, so
            // reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        } else {
            // The new instance is registered before its fields are read, so a nested reference to
            // the same identity returns it instead of building a second copy.
            int key = identityMap.reserve();
            co.brivedex.omidcomputer.model.DetailService detailService = new co.brivedex.omidcomputer.model.DetailService();
            identityMap.put(key, detailService);
            detailService.setResults(DetailService$Results$$Parcelable.read(parcel, identityMap));
            detailService.setDeveloper_message(parcel.readString());
            detailService.setSuccess(parcel.readInt());
            detailService.setUser_message(parcel.readString());
            // Stores the finished object under the number read from the parcel, which later
            // references to it resolve against.
            identityMap.put(identity, detailService);
            return detailService;
        }
    }

    public static final Parcelable.Creator<DetailService$$Parcelable> CREATOR = new Creator<DetailService$$Parcelable>() {
        @Override
        public DetailService$$Parcelable createFromParcel(Parcel parcel) {
            return new DetailService$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DetailService$$Parcelable[] newArray(int size) {
            return new DetailService$$Parcelable[size];
        }
    };
}
