/*
 * Flattens a Profile.Person into a Parcel and rebuilds it. It is the innermost step of the Profile
 * graph: Profile$Results$$Parcelable calls the static read and write with its shared
 * IdentityCollection, while CREATOR and writeToParcel start a new collection when a Person is
 * parcelled alone. Each record starts with an identity int, followed by the person's strings, ints
 * and two lists in one fixed sequence that read and write must keep in step. A list is written as
 * its size followed by its elements, with -1 standing for a null list.
 */
package co.brivedex.omidcomputer.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;

public class Profile$Person$$Parcelable
        implements Parcelable, ParcelWrapper<Profile.Person> {
    /**
     * Reading through CREATOR starts a new identity collection, so this path suits a Person
     * parcelled on its own.
     */
    public static final Parcelable.Creator<Profile$Person$$Parcelable> CREATOR = new Parcelable.Creator<Profile$Person$$Parcelable>() {
        @Override
        public Profile$Person$$Parcelable createFromParcel(Parcel parcel) {
            return new Profile$Person$$Parcelable(Profile$Person$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Profile$Person$$Parcelable[] newArray(int size) {
            return new Profile$Person$$Parcelable[size];
        }
    };
    private Profile.Person person;

    public Profile$Person$$Parcelable(Profile.Person person) {
        this.person = person;
    }

    /**
     * When the identity is already complete, this returns that existing Person and consumes
     * nothing more from the parcel. When it is still reserved, it throws, because returning an
     * object half way through its own read would hand back empty fields.
     */
    public static Profile.Person read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        if (identitySet.containsKey(identity)) {
            if (!identitySet.isReserved(identity)) {
                return identitySet.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Registers the empty Person before any field is read so the loop check can see it. Until
        // the final put it counts as reserved.
        int reservedKey = identitySet.reserve();
        Profile.Person person = new Profile.Person();
        identitySet.put(reservedKey, person);
        person.setNational_id(parcel.readString());
        // -1 means the writer had a null list, so null is restored rather than an empty list,
        // while 0 gives an empty ArrayList. For example, two options arrive as 2 followed by two
        // parcelables, and the loop runs for i = 0 and i = 1.
        int size = parcel.readInt();
        ArrayList<SelectableItem> genderOptions;
        if (size < 0) {
            genderOptions = null;
        } else {
            genderOptions = new ArrayList<>(size);
            int i = 0;
            while (i < size) {
                // Each element was written with writeParcelable, which records its class name
                // first. readParcelable resolves that class through this wrapper's class loader
                // and rebuilds the element with that class's CREATOR. A null element comes back as
                // null.
                genderOptions.add(parcel.readParcelable(Profile$Person$$Parcelable.class.getClassLoader()));
                i++;
            }
        }
        person.setGender_options(genderOptions);
        person.setMarketing_percent(parcel.readInt());
        person.setGender(parcel.readInt());
        person.setPerson_type(parcel.readInt());
        person.setBirth_date(parcel.readString());
        person.setCreated_at(parcel.readString());
        // The size variable is reused for the addresses list, which follows the same -1 rule: for
        // example, 3 reads exactly three strings.
        size = parcel.readInt();
        ArrayList<String> addresses;
        if (size < 0) {
            addresses = null;
        } else {
            addresses = new ArrayList<>(size);
            for (int i = 0; i < size; i += 1) {
                addresses.add(parcel.readString());
            }
        }
        person.setAddresses_repeater(addresses);
        // From here on, each field takes one value in exactly the order write emits it. Inserting
        // or moving a line without the matching change in write shifts every later field, and a
        // string would then be read where an int was written.
        person.setUpdated_at(parcel.readString());
        person.setCredit_level(parcel.readInt());
        person.setEconomy_code(parcel.readString());
        person.setTel(parcel.readString());
        person.setProvince_label(parcel.readString());
        person.setId(parcel.readInt());
        person.setFax(parcel.readString());
        person.setFirst_name(parcel.readString());
        person.setEmail(parcel.readString());
        person.setCoding_detail_id(parcel.readInt());
        person.setGender_label(parcel.readString());
        person.setWebsite(parcel.readString());
        person.setAccount_side(parcel.readString());
        person.setBackend_user_id(parcel.readInt());
        person.setMobile(parcel.readString());
        person.setLast_name(parcel.readString());
        person.setFront_user_id(parcel.readInt());
        person.setCity_label(parcel.readString());
        person.setReagent_full_name(parcel.readString());
        person.setFull_name(parcel.readString());
        person.setLegal_title(parcel.readString());
        person.setProvince_id(parcel.readInt());
        person.setFather_name(parcel.readString());
        person.setIs_marketer(parcel.readInt());
        person.setPre_name(parcel.readInt());
        person.setRegister_number(parcel.readString());
        person.setLevel_price(parcel.readInt());
        person.setCountry_id(parcel.readInt());
        person.setMy_reagent_code(parcel.readString());
        person.setCity_id(parcel.readInt());
        // Only now is the Person stored under its parcel identity, so the same identity met later
        // in this read resolves to this finished object.
        identitySet.put(identity, person);
        return person;
    }

    /**
     * A Person already written in this pass costs one int, its key. Otherwise a new key is
     * assigned and written first, then all fields follow in the order read expects.
     */
    public static void write(Profile.Person person, Parcel parcel, int flags, IdentityCollection identitySet) {
        int identityKey = identitySet.getKey(person);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            parcel.writeInt(identitySet.put(person));
            parcel.writeString(person.getNational_id());
            // Null and empty lists stay distinct: null writes -1 and no elements, while an empty
            // list writes 0.
            if (person.getGender_options() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(person.getGender_options().size());
                Iterator<SelectableItem> iterator = person.getGender_options().iterator();
                while (iterator.hasNext()) {
                    // flags is passed through, so each element's own writeToParcel sees the same
                    // flags as this call.
                    parcel.writeParcelable(iterator.next(), flags);
                }
            }
            parcel.writeInt(person.getMarketing_percent());
            parcel.writeInt(person.getGender());
            parcel.writeInt(person.getPerson_type());
            parcel.writeString(person.getBirth_date());
            parcel.writeString(person.getCreated_at());
            // The same size-then-elements layout holds for addresses, with -1 for null.
            if (person.getAddresses_repeater() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(person.getAddresses_repeater().size());
                Iterator<String> iterator = person.getAddresses_repeater().iterator();
                while (iterator.hasNext()) {
                    // writeString can carry a null entry, and readString returns it as null on the
                    // other side.
                    parcel.writeString(iterator.next());
                }
            }
            // The scalar fields that follow mirror read one for one. Any field added to Person
            // needs a line at the same position in both methods.
            parcel.writeString(person.getUpdated_at());
            parcel.writeInt(person.getCredit_level());
            parcel.writeString(person.getEconomy_code());
            parcel.writeString(person.getTel());
            parcel.writeString(person.getProvince_label());
            parcel.writeInt(person.getId());
            parcel.writeString(person.getFax());
            parcel.writeString(person.getFirst_name());
            parcel.writeString(person.getEmail());
            parcel.writeInt(person.getCoding_detail_id());
            parcel.writeString(person.getGender_label());
            parcel.writeString(person.getWebsite());
            parcel.writeString(person.getAccount_side());
            parcel.writeInt(person.getBackend_user_id());
            parcel.writeString(person.getMobile());
            parcel.writeString(person.getLast_name());
            parcel.writeInt(person.getFront_user_id());
            parcel.writeString(person.getCity_label());
            parcel.writeString(person.getReagent_full_name());
            parcel.writeString(person.getFull_name());
            parcel.writeString(person.getLegal_title());
            parcel.writeInt(person.getProvince_id());
            parcel.writeString(person.getFather_name());
            parcel.writeInt(person.getIs_marketer());
            parcel.writeInt(person.getPre_name());
            parcel.writeString(person.getRegister_number());
            parcel.writeInt(person.getLevel_price());
            parcel.writeInt(person.getCountry_id());
            parcel.writeString(person.getMy_reagent_code());
            parcel.writeInt(person.getCity_id());
        }
    }

    /**
     * Zero, because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives back the Person this wrapper was built with, or the one read from a parcel.
     */
    @Override
    public Profile.Person getParcel() {
        return this.person;
    }

    /**
     * Starts a new identity collection, so only references inside this one Person are shared.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.person, parcel, flags, new IdentityCollection());
    }
}
