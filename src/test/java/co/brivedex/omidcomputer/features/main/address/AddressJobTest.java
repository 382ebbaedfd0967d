/*
 * Drives the address screens through the UI while reading and changing the backend's stored user
 * directly. It signs in, opens the address list from the profile, and adds, edits and deletes
 * addresses, then checks both the server's records and the text the list shows. A second test
 * checks that the add screen's validation sends no request while the address or phone field is
 * empty. The save helper owns the round trip from the list to the form and back. It pauses the
 * list controller while the form is in front and resumes it afterwards, so the list is brought
 * back to the foreground after each save.
 */
package co.brivedex.omidcomputer.features.main.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.profile.ProfileActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.State;

/** Manage addresses. */
public class AddressJobTest extends JobTest {

    /**
     * The number signed in with, and the key for reading this user's server state through
     * server.user.
     */
    private static final String MOBILE = "09121234567";

    @Test
    public void userAddsEditsAndDeletesAddresses() {
        signIn(MOBILE);
        State.User user = server.user(MOBILE);
        // The profile opens with an "id" extra of 1. Its address link starts
        // ManageAddressActivity, whose intent is read from the profile's next started activity and
        // driven through its lifecycle with setup().
        ProfileActivity profile = launch(ProfileActivity.class, new Intent(app, ProfileActivity.class).putExtra("id", 1));
        click(profile.findViewById(R.id.txt_AddressManagment));
        ActivityController<ManageAddressActivity> list = Robolectric.buildActivity(ManageAddressActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup();
        idle();
        // Passing texts(...) as the message makes a failure print everything on screen.
        assertTrue(texts(list.get()), texts(list.get()).contains("آدرسی ثبت نشده است"));

        // The first save picks city spinner position 1 and the second picks position 0. The first
        // address is the one later checked for city_id 801.
        save(list, null, "خیابان امام، پلاک ۱", "05131234567", 1);
        save(list, null, "بلوار وکیل‌آباد ۲۰", "05137654321", 0);
        assertEquals(2, user.addresses.size());
        assertEquals(801, user.addresses.get(0).city_id);
        // No map is touched in this test, so the add path stores zero coordinates.
        assertEquals(0.0, user.addresses.get(0).lat, 0);
        assertEquals(0.0, user.addresses.get(0).lng, 0);
        String shown = texts(list.get());
        // Each row joins the address and the phone with a hyphen followed by two spaces.
        assertTrue(shown, shown.contains("خیابان امام، پلاک ۱ -  05131234567") && shown.contains("بلوار وکیل‌آباد ۲۰ -  05137654321"));

        user.addresses.get(0).lat = 36.29; // a point set on the map elsewhere; no map here, so the edit keeps it
        user.addresses.get(0).lng = 59.61;
        // The list goes through pause and resume, as save does after each return, so the edit
        // screen below opens on the changed coordinates.
        list.pause().resume();
        idle();
        // Edits row 0 with only the address text changed. A null phone leaves the field as loaded
        // and a null city leaves the spinner as shown; the asserts below check that city,
        // coordinates and phone all survive.
        save(list, 0, "خیابان امام، پلاک ۳", null, null);
        assertEquals(2, user.addresses.size());
        assertEquals("the city left as it was stays", 801, user.addresses.get(0).city_id);
        assertEquals(36.29, user.addresses.get(0).lat, 0);
        assertEquals(59.61, user.addresses.get(0).lng, 0);
        assertEquals("خیابان امام، پلاک ۳", user.addresses.get(0).address);
        assertEquals("05131234567", user.addresses.get(0).contact_number);
        assertTrue(texts(list.get()).contains("خیابان امام، پلاک ۳ -  05131234567"));

        // Row 1 is the second address. The confirm dialog's positive button performs the delete.
        click(row(list.get(), 1).findViewById(R.id.img_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, user.addresses.size());
        shown = texts(list.get());
        assertTrue(shown, shown.contains("خیابان امام، پلاک ۳") && !shown.contains("بلوار وکیل‌آباد"));
    }

    @Test
    public void addScreenNeedsAddressAndPhone() {
        signIn(MOBILE);
        NewAddressActivity add = launch(NewAddressActivity.class);
        EditText address = add.findViewById(R.id.edtAddress);
        EditText phone = add.findViewById(R.id.edtPhone);

        phone.setText("05131234567");
        // An empty string from requestsDuring means tapping next made no request.
        assertEquals("", requestsDuring(() -> click(add.findViewById(R.id.layer_next))));
        assertEquals(add.getString(R.string.error_field_required), String.valueOf(address.getError()));

        address.setText("خیابان امام");
        phone.setText("");
        assertEquals("", requestsDuring(() -> click(add.findViewById(R.id.layer_next))));
        // Once the address is filled, its error is cleared and the required-field error moves to
        // the phone.
        assertNull(address.getError());
        assertEquals(add.getString(R.string.error_field_required), String.valueOf(phone.getError()));
        assertTrue(server.user(MOBILE).addresses.isEmpty());
    }

    /**
     * Returns the item view bound at an adapter position in the address list; the view holder must
     * already be bound at that position.
     */
    private static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rvOrderAddress);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the add screen (row == null) or the row's edit screen, fills it (city == null: left as shown), saves and goes back to the list. */
    private void save(ActivityController<ManageAddressActivity> list, Integer row, String address, String phone, Integer city) {
        // A null row means the list's add button; otherwise the edit icon of that row is used.
        click(row == null ? list.get().findViewById(R.id.layer_next) : row(list.get(), row).findViewById(R.id.img_edit));
        NewAddressActivity screen = follow(list.get(), NewAddressActivity.class);
        // The list stays paused while the form covers it, as it would on a device.
        list.pause();
        ((EditText) screen.findViewById(R.id.edtAddress)).setText(address);
        if (phone != null) ((EditText) screen.findViewById(R.id.edtPhone)).setText(phone);
        if (city != null) ((Spinner) screen.findViewById(R.id.spProfileCity)).setSelection(city);
        // Lets the spinner's selection callback run before the save reads the form.
        idle();
        click(screen.findViewById(R.id.layer_next));
        // Success is checked only by the toast's opening words.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("آدرس با موفقیت"));
        screen.onBackPressed();
        // Resuming and idling gives the list its turn back in front before the next assertions
        // read it.
        list.resume();
        idle();
    }
}
