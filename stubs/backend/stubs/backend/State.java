// Stand-in for the app's REST backend, which can't be had: the in-memory state of BackendStub.
// Fields are public and named like the JSON keys the app reads, so tests can read them directly
// (and Address, Txn, Message and Line are sent to the app as they are).
package stubs.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    private State() {
    }

    /** A signed-up user, keyed by mobile in BackendStub.users. */
    public static class User {
        public int id;
        public String mobile;
        public String first_name = "";
        public String last_name = "";
        public String email = "";
        public String tel = "";
        public String birth_date = "";
        public int gender;
        public int province_id;
        public int city_id;
        public String avatar = "";
        public String my_reagent_code = "";
        public String reagent_full_name = "";
        public String created_at = "";
        public int balance;
        public final List<Address> addresses = new ArrayList<>();
        public final List<Txn> transactions = new ArrayList<>();
    }

    public static class Address {
        public int id;
        public String title = "";
        public String address = "";
        public int city_id;
        public String city_label = "";
        public String contact_number = "";
        public String postal_code = "";
        public double lat;
        public double lng;
        public int is_default;
        public String created_at = "";
    }

    /** Wallet transaction; type 1 = charge (increase), 2 = payment (decrease). */
    public static class Txn {
        public int id;
        public int type;
        public long increase_amount;
        public long decrease_amount;
        public String description = "";
        public String created_at = "";
        public int person_id;
    }

    /** Chat message; sender is "user" or "worker". */
    public static class Message {
        public int id;
        public String message = "";
        public String sender = "";
        public int from_id;
        public String from_name = "";
        public String from_avatar = "";
        public String created_at = "";
        public int is_seen;
    }

    /** One line of an order: the services the user asked for, or the worker's invoice. */
    public static class Line {
        public int id;
        public String title;
        public int price;
        public int count;
        public String currency_unit = "";

        public Line(int id, String title, int price, int count) {
            this.id = id;
            this.title = title;
            this.price = price;
            this.count = count;
        }
    }

    /** A service request. status: 38/43 waiting, 39 accepted, 40 rejected, 41 cancelled,
     *  42 awaiting payment, 44 in progress, 45 invoice awaiting approval, 46 paid, 47 done. */
    public static class Order {
        public int id;
        public int tracking_code;
        public User user;
        public int status;
        public String created_at = "";
        public int urgent;
        public int worker_gender;
        public int provider_id;
        public Address address;
        public int different_address_for_return;
        public String do_date = "";
        public String do_time_from = "";
        public String do_time_to = "";
        public String description = "";
        public int category_id;
        /** What the user ordered (id, title, unit price, count). */
        public final List<Line> services = new ArrayList<>();
        /** The worker's invoice; null until sent. */
        public List<Line> invoice;
        public String discount_code = "";
        public int discount;
        /** 48 cash, 49 gateway, 50 wallet; 0 while unpaid. */
        public int pay_type;
        /** The assigned worker (an entry of the data file's "workers"); null until accepted. */
        public JsonObject worker;
        public final List<Message> messages = new ArrayList<>();
        /** rate_item_id -> rate; empty until rated. */
        public final Map<Integer, Integer> rates = new LinkedHashMap<>();
        public String user_comment_after_done = "";
        public boolean rated;

        public int total() {
            int sum = 0;
            for (Line l : invoice != null ? invoice : services) sum += l.price * l.count;
            return sum;
        }

        public int payable() {
            return Math.max(0, total() - discount);
        }
    }

    /** A payment waiting at the bank gateway stand-in (order == null: wallet charge). */
    public static class Payment {
        public String ref;
        public User user;
        public Order order;
        public int amount;
        public String deep_link;
        public boolean settled;
        public String au = "";
    }

    /** Now, as a Jalali (Persian calendar) date and time "yyyy/MM/dd HH:mm". */
    public static String now() {
        LocalDateTime t = LocalDateTime.now();
        int gy = t.getYear(), gm = t.getMonthValue(), gd = t.getDayOfMonth();
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d %02d:%02d", jy, jm, jd, t.getHour(), t.getMinute());
    }
}
