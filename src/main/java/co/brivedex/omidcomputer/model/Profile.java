/*
 * Models a profile response that Gson reads from JSON: a MessageResponse subclass whose results
 * hold an account record, with a person record nested inside it. Gson fills each field from the
 * key named in its @SerializedName. The parcel wrappers reach the data only through the getters
 * and setters, building each object with its no-argument constructor and calling the setters in
 * parcel order. No accessor validates or copies anything; each one reads or writes its field
 * directly.
 */
package co.brivedex.omidcomputer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import core.mvp.base.network.MessageResponse;

import java.util.List;

/**
 * Only results is declared here. developer_message, user_message and success are inherited from
 * MessageResponse and are parcelled after results by Profile$$Parcelable.
 */
public class Profile extends MessageResponse {

    @Expose
    @SerializedName("results")
    private Results results;

    /**
     * Returns the stored Results itself, so edits made through it change this Profile.
     */
    public Results getResults() {
        return results;
    }

    /**
     * Stores the reference as given, with no copy and no null check. Profile$$Parcelable calls
     * this with the Results it has just read.
     */
    public void setResults(Results results) {
        this.results = results;
    }


    /**
     * Static, so Profile$Person$$Parcelable can create it with new Profile.Person() without an
     * enclosing Profile. The implicit no-argument constructor must stay reachable for that call.
     */
    public static class Person {
        /**
         * A text label held next to the numeric gender; nothing in this class keeps the two
         * consistent.
         */
        @Expose
        @SerializedName("gender_label")
        private String gender_label;
        /**
         * As with every int field here, a key missing from the JSON leaves 0, which cannot be told
         * apart from an explicit 0.
         */
        @Expose
        @SerializedName("coding_detail_id")
        private int coding_detail_id;
        @Expose
        @SerializedName("province_id")
        private int province_id;
        @Expose
        @SerializedName("legal_title")
        private String legal_title;
        @Expose
        @SerializedName("pre_name")
        private int pre_name;
        @Expose
        @SerializedName("credit_level")
        private int credit_level;
        @Expose
        @SerializedName("city_id")
        private int city_id;
        /**
         * Held as an int rather than a boolean, so it travels with writeInt and keeps whatever
         * number the JSON sent.
         */
        @Expose
        @SerializedName("is_marketer")
        private int is_marketer;
        @Expose
        @SerializedName("full_name")
        private String full_name;
        @Expose
        @SerializedName("city_label")
        private String city_label;
        @Expose
        @SerializedName("level_price")
        private int level_price;
        @Expose
        @SerializedName("last_name")
        private String last_name;
        @Expose
        @SerializedName("father_name")
        private String father_name;
        /**
         * The person's own id. Nothing here links it to Results.id, backend_user_id or
         * front_user_id.
         */
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("email")
        private String email;
        /**
         * Gson builds the elements from a JSON array. Because the parcel wrapper writes them with
         * writeParcelable, SelectableItem must be Parcelable for that wrapper to compile.
         */
        @Expose
        @SerializedName("gender_options")
        private List<SelectableItem> gender_options;
        @Expose
        @SerializedName("gender")
        private int gender;
        @Expose
        @SerializedName("economy_code")
        private String economy_code;
        @Expose
        @SerializedName("backend_user_id")
        private int backend_user_id;
        @Expose
        @SerializedName("website")
        private String website;
        @Expose
        @SerializedName("country_id")
        private int country_id;
        @Expose
        @SerializedName("first_name")
        private String first_name;
        @Expose
        @SerializedName("reagent_full_name")
        private String reagent_full_name;
        /**
         * Kept as the raw JSON string, like created_at and updated_at. No date parsing happens
         * here, so the format is whatever the JSON carried.
         */
        @Expose
        @SerializedName("birth_date")
        private String birth_date;
        @Expose
        @SerializedName("province_label")
        private String province_label;
        @Expose
        @SerializedName("national_id")
        private String national_id;
        @Expose
        @SerializedName("mobile")
        private String mobile;
        @Expose
        @SerializedName("updated_at")
        private String updated_at;
        @Expose
        @SerializedName("fax")
        private String fax;
        /**
         * A whole number only: a fractional JSON value fails to parse into this int field.
         */
        @Expose
        @SerializedName("marketing_percent")
        private int marketing_percent;
        @Expose
        @SerializedName("register_number")
        private String register_number;
        @Expose
        @SerializedName("tel")
        private String tel;
        @Expose
        @SerializedName("front_user_id")
        private int front_user_id;
        @Expose
        @SerializedName("my_reagent_code")
        private String my_reagent_code;
        /**
         * A list of plain strings that is null when the key is absent. The parcel wrapper keeps
         * that null rather than turning it into an empty list.
         */
        @Expose
        @SerializedName("addresses_repeater")
        private List<String> addresses_repeater;
        @Expose
        @SerializedName("account_side")
        private String account_side;
        @Expose
        @SerializedName("created_at")
        private String created_at;
        @Expose
        @SerializedName("person_type")
        private int person_type;

        /**
         * The getters below return fields directly, and Profile$Person$$Parcelable calls each of
         * them in its write order.
         */
        public String getAccount_side() {
            return account_side;
        }

        /**
         * Returns the stored list itself. Adding to it changes this Person and whatever is
         * parcelled from it next.
         */
        public List<String> getAddresses_repeater() {
            return addresses_repeater;
        }

        public int getBackend_user_id() {
            return backend_user_id;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getCity_label() {
            return city_label;
        }

        public int getCoding_detail_id() {
            return coding_detail_id;
        }

        public int getCountry_id() {
            return country_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getCredit_level() {
            return credit_level;
        }

        public String getEconomy_code() {
            return economy_code;
        }

        public String getEmail() {
            return email;
        }

        public String getFather_name() {
            return father_name;
        }

        public String getFax() {
            return fax;
        }

        public String getFirst_name() {
            return first_name;
        }

        public int getFront_user_id() {
            return front_user_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public int getGender() {
            return gender;
        }

        public String getGender_label() {
            return gender_label;
        }

        /**
         * Returns the stored list, not a copy, so changes the caller makes to it show up here and
         * in the next parcel write.
         */
        public List<SelectableItem> getGender_options() {
            return gender_options;
        }

        public int getId() {
            return id;
        }

        public int getIs_marketer() {
            return is_marketer;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getLegal_title() {
            return legal_title;
        }

        public int getLevel_price() {
            return level_price;
        }

        public int getMarketing_percent() {
            return marketing_percent;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMy_reagent_code() {
            return my_reagent_code;
        }

        public String getNational_id() {
            return national_id;
        }

        public int getPerson_type() {
            return person_type;
        }

        public int getPre_name() {
            return pre_name;
        }

        public int getProvince_id() {
            return province_id;
        }

        public String getProvince_label() {
            return province_label;
        }

        public String getReagent_full_name() {
            return reagent_full_name;
        }

        public String getRegister_number() {
            return register_number;
        }

        public String getTel() {
            return tel;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getWebsite() {
            return website;
        }

        /**
         * Profile$Person$$Parcelable calls these setters in parcel order, so renaming one means
         * renaming its call there too.
         */
        public void setAccount_side(String account_side) {
            this.account_side = account_side;
        }

        /**
         * Keeps the caller's list reference. The parcel reader passes either an ArrayList it built
         * or null.
         */
        public void setAddresses_repeater(List<String> addresses_repeater) {
            this.addresses_repeater = addresses_repeater;
        }

        public void setBackend_user_id(int backend_user_id) {
            this.backend_user_id = backend_user_id;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public void setCity_label(String city_label) {
            this.city_label = city_label;
        }

        public void setCoding_detail_id(int coding_detail_id) {
            this.coding_detail_id = coding_detail_id;
        }

        public void setCountry_id(int country_id) {
            this.country_id = country_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCredit_level(int credit_level) {
            this.credit_level = credit_level;
        }

        public void setEconomy_code(String economy_code) {
            this.economy_code = economy_code;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFather_name(String father_name) {
            this.father_name = father_name;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setFront_user_id(int front_user_id) {
            this.front_user_id = front_user_id;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGender_label(String gender_label) {
            this.gender_label = gender_label;
        }

        /**
         * Stores the list reference as given. After a parcel read it is an ArrayList of rebuilt
         * items, or null.
         */
        public void setGender_options(List<SelectableItem> gender_options) {
            this.gender_options = gender_options;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_marketer(int is_marketer) {
            this.is_marketer = is_marketer;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setLegal_title(String legal_title) {
            this.legal_title = legal_title;
        }

        public void setLevel_price(int level_price) {
            this.level_price = level_price;
        }

        public void setMarketing_percent(int marketing_percent) {
            this.marketing_percent = marketing_percent;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMy_reagent_code(String my_reagent_code) {
            this.my_reagent_code = my_reagent_code;
        }

        public void setNational_id(String national_id) {
            this.national_id = national_id;
        }

        public void setPerson_type(int person_type) {
            this.person_type = person_type;
        }

        public void setPre_name(int pre_name) {
            this.pre_name = pre_name;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setProvince_label(String province_label) {
            this.province_label = province_label;
        }

        public void setReagent_full_name(String reagent_full_name) {
            this.reagent_full_name = reagent_full_name;
        }

        public void setRegister_number(String register_number) {
            this.register_number = register_number;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }


    /**
     * Static like Person. Profile$Results$$Parcelable creates it with the no-argument constructor
     * and fills it through the setters.
     */
    public static class Results {
        @Expose
        @SerializedName("last_login")
        private String last_login;
        @Expose
        @SerializedName("updated_at")
        private String updated_at;
        @Expose
        @SerializedName("created_at")
        private String created_at;
        @Expose
        @SerializedName("last_seen")
        private String last_seen;
        @Expose
        @SerializedName("surname")
        private String surname;
        @Expose
        @SerializedName("avatar")
        private String avatar;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * The only boolean among the flags in this class, since is_guest and is_superuser stay
         * ints. In a parcel it becomes 1 or 0.
         */
        @Expose
        @SerializedName("is_activated")
        private boolean is_activated;
        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("activated_at")
        private String activated_at;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("username")
        private String username;
        /**
         * The nested Person, which is null when the JSON has no person key.
         */
        @Expose
        @SerializedName("person")
        private Person person;
        /**
         * An int flag, so an absent key leaves 0.
         */
        @Expose
        @SerializedName("is_guest")
        private int is_guest;
        @Expose
        @SerializedName("is_superuser")
        private int is_superuser;

        public String getActivated_at() {
            return activated_at;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        /**
         * Named with get rather than is; Profile$Results$$Parcelable calls it by this name.
         */
        public boolean getIs_activated() {
            return is_activated;
        }

        public int getIs_guest() {
            return is_guest;
        }

        public int getIs_superuser() {
            return is_superuser;
        }

        public String getLast_login() {
            return last_login;
        }

        public String getLast_seen() {
            return last_seen;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored Person itself, which Profile$Results$$Parcelable passes straight to
         * the Person writer.
         */
        public Person getPerson() {
            return person;
        }

        public String getSurname() {
            return surname;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUsername() {
            return username;
        }

        public void setActivated_at(String activated_at) {
            this.activated_at = activated_at;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Receives true only when the parcel held 1.
         */
        public void setIs_activated(boolean is_activated) {
            this.is_activated = is_activated;
        }

        public void setIs_guest(int is_guest) {
            this.is_guest = is_guest;
        }

        public void setIs_superuser(int is_superuser) {
            this.is_superuser = is_superuser;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        public void setLast_seen(String last_seen) {
            this.last_seen = last_seen;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stores the reference as given; after a parcel read it may be an instance already seen
         * earlier in the same read.
         */
        public void setPerson(Person person) {
            this.person = person;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

}
