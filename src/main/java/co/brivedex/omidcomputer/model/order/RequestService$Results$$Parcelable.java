/*
 * Writes and reads a RequestService.Results to and from an Android Parcel as an identity key
 * followed by six strings and the request id. It uses the same IdentityCollection scheme as the
 * enclosing response's wrapper, so a Results referenced twice in one parcel is written once and
 * restored as one object.
 */
package co.brivedex.omidcomputer.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RequestService$Results$$Parcelable implements Parcelable, ParcelWrapper<RequestService.Results> {
    private RequestService.Results results;

    public RequestService$Results$$Parcelable(RequestService.Results results) {
        this.results = results;
    }

    public static final Parcelable.Creator<RequestService$Results$$Parcelable> CREATOR = new Parcelable.Creator<RequestService$Results$$Parcelable>() {
        @Override
        public RequestService$Results$$Parcelable createFromParcel(Parcel parcel) {
            return new RequestService$Results$$Parcelable(RequestService$Results$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RequestService$Results$$Parcelable[] newArray(int size) {
            return new RequestService$Results$$Parcelable[size];
        }
    };

    public static RequestService.Results read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The new object is registered under a reserved key before any field is read. Once
        // complete, it is stored again under the parcel's identity so that later references
        // resolve to it.
        int key = identityMap.reserve();
        RequestService.Results results = new RequestService.Results();
        identityMap.put(key, results);
        // Strings are read as do_date, do_time_from, do_time_to, qr_code, created_at and
        // tracking_code, then the int request_id, mirroring write; a new field must go at the same
        // position in both.
        results.setDo_date(parcel.readString());
        results.setDo_time_from(parcel.readString());
        results.setDo_time_to(parcel.readString());
        results.setQr_code(parcel.readString());
        results.setCreated_at(parcel.readString());
        results.setTracking_code(parcel.readString());
        results.setRequest_id(parcel.readInt());
        identityMap.put(identity, results);
        return results;
    }

    @Override
    public RequestService.Results getParcel() {
        return results;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(results, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static void write(RequestService.Results results, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(results);
        // For example, writing one Results twice with the same collection emits its key and seven
        // values the first time, and only that key the second time.
        if (key == -1) {
            parcel.writeInt(identityMap.put(results));
            parcel.writeString(results.getDo_date());
            parcel.writeString(results.getDo_time_from());
            parcel.writeString(results.getDo_time_to());
            parcel.writeString(results.getQr_code());
            parcel.writeString(results.getCreated_at());
            parcel.writeString(results.getTracking_code());
            parcel.writeInt(results.getRequest_id());
            return;
        }
        parcel.writeInt(key);
    }
}
