/*
 * Lets a RequestService travel inside an Android Parcel by wrapping it and writing its fields in a
 * fixed order: the nested Results through its own wrapper, then the developer message, the success
 * flag and the user message. An IdentityCollection shared across one write or one read maps each
 * object to an int key. An instance met again is written as its key alone and read back as the
 * same reference, so read must consume values in exactly the order write produces them.
 */
package co.brivedex.omidcomputer.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RequestService$$Parcelable implements Parcelable, ParcelWrapper<RequestService> {
    public static final Parcelable.Creator<RequestService$$Parcelable> CREATOR = new Parcelable.Creator<RequestService$$Parcelable>() {
        @Override
        public RequestService$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a new IdentityCollection, so identities are shared only within
            // one parcel.
            return new RequestService$$Parcelable(RequestService$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RequestService$$Parcelable[] newArray(int size) {
            return new RequestService$$Parcelable[size];
        }
    };
    private RequestService requestService;

    public RequestService$$Parcelable(RequestService requestService) {
        this.requestService = requestService;
    }

    public static RequestService read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known key that is no longer reserved means the object was already fully read, so
            // the same instance is returned and no field values are consumed. A key still reserved
            // means the object is still being built, and that case is treated as an instance loop.
            if (!identityMap.isReserved(identity)) {
                return identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int key = identityMap.reserve();
        RequestService requestService = new RequestService();
        identityMap.put(key, requestService);
        requestService.setResults(RequestService$Results$$Parcelable.read(parcel, identityMap));
        requestService.setDeveloper_message(parcel.readString());
        requestService.setSuccess(parcel.readInt());
        requestService.setUser_message(parcel.readString());
        identityMap.put(identity, requestService);
        return requestService;
    }

    @Override
    public RequestService getParcel() {
        return requestService;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(requestService, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(RequestService requestService, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(requestService);
        // A key of -1 means this object has not yet been written with this collection, so it gets
        // a new key followed by its fields; later references write only that key.
        if (key == -1) {
            parcel.writeInt(identityMap.put(requestService));
            RequestService$Results$$Parcelable.write(requestService.getResults(), parcel, flags, identityMap);
            parcel.writeString(requestService.getDeveloper_message());
            parcel.writeInt(requestService.getSuccess());
            parcel.writeString(requestService.getUser_message());
            return;
        }
        parcel.writeInt(key);
    }
}
