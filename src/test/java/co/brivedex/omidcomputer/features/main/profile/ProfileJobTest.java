/*
 * Seeds a user record on the backend and checks that the profile screen renders it. The edit
 * screen then sends a new name, email, calendar birth date, gender, city and gallery avatar
 * through the update call. The first test checks both the reloaded profile screen and the stored
 * user, down to the avatar bytes served back from its URL. The second checks that invalid fields
 * stop the save before any request is sent. It also checks that a destroyed edit screen ignores
 * dates posted on the app model.
 */
package co.brivedex.omidcomputer.features.main.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.customview.CalenderView;
import co.brivedex.omidcomputer.model.TextValue;
import co.brivedex.omidcomputer.utils.AppClass;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.State;

/** See and edit the profile. */
public class ProfileJobTest extends JobTest {

    private static final String MOBILE = "09121234567";

    @Test
    public void userSeesAndEditsProfile() throws Exception {
        signIn(MOBILE);
        // This is the backend's live record. Fields set here are what the profile call returns,
        // and the later asserts read this same object after the update.
        State.User user = server.user(MOBILE);
        user.first_name = "علی";
        user.email = "ali@example.com";
        user.tel = "02112345678";
        // Built through a controller so the same profile screen can be paused and resumed later,
        // which makes it load again.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class).putExtra("id", 1)).setup();
        idle();
        ProfileActivity profile = controller.get();
        String shown = texts(profile);
        // The full name joins the seeded first name with the last name given at sign-up.
        assertTrue(shown, shown.contains("علی کاربر") && shown.contains(MOBILE) && shown.contains("ali@example.com")
                && shown.contains("02112345678"));

        click(profile.findViewById(R.id.toolbar_edit));
        ProfileEditActivity edit = follow(profile, ProfileEditActivity.class);
        ((EditText) edit.findViewById(R.id.edtName)).setText("رضا");
        ((EditText) edit.findViewById(R.id.edtEmail)).setText("reza@example.com");

        click(edit.findViewById(R.id.txtProfileBirth));
        // The birth field opens the CalenderView as the edit screen's first fragment. Its pickers
        // are set directly and confirmed with the OK button.
        CalenderView calendar = (CalenderView) edit.getSupportFragmentManager().getFragments().get(0);
        ((NumberPicker) calendar.getView().findViewById(R.id.pickerYear)).setValue(1370);
        ((NumberPicker) calendar.getView().findViewById(R.id.pickerMonth)).setValue(5);
        ((NumberPicker) calendar.getView().findViewById(R.id.pickerDay)).setValue(9);
        click(calendar.getView().findViewById(R.id.btnCalenderOk));

        ((Spinner) edit.findViewById(R.id.spProfileGender)).setSelection(2);
        ((Spinner) edit.findViewById(R.id.spProfileCity)).setSelection(1);
        idle();

        click(edit.findViewById(R.id.txtEditAvatar));
        Dialog attach = ShadowDialog.getLatestDialog();
        click(attach.findViewById(R.id.txtAttachGallery));
        // Picking the gallery must start a GET_CONTENT intent. Its result is delivered by hand
        // with a file URI, standing for the picked image.
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File image = new File(app.getFilesDir(), "me.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // The edit screen finishes only after the update call succeeds.
        click(edit.findViewById(R.id.toolbar_edit));
        assertTrue(edit.isFinishing());
        controller.pause().resume();
        idle();
        shown = texts(profile);
        assertTrue(shown, shown.contains("رضا کاربر") && shown.contains("reza@example.com") && shown.contains("1370/5/9")
                && shown.contains("خانم") && shown.contains("خراسان رضوی") && shown.contains("نیشابور"));
        assertEquals("رضا", user.first_name);
        assertEquals("reza@example.com", user.email);
        // tel was never edited, so it must come back unchanged.
        assertEquals("02112345678", user.tel);
        assertEquals("1370/5/9", user.birth_date);
        assertEquals(2, user.gender);
        assertEquals(1102, user.city_id);
        // The avatar URL points at the backend's /files/ path. Reading it must give back exactly
        // the uploaded bytes, because the multipart parsing keeps them byte for byte through
        // ISO-8859-1.
        try (InputStream avatar = new URL(user.avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), avatar.readAllBytes());
        }
    }

    @Test
    public void editScreenRefusesEmptyFirstNameAndMalformedEmail() {
        signIn(MOBILE);
        State.User user = server.user(MOBILE);
        user.first_name = "علی";
        ProfileActivity profile = launch(ProfileActivity.class, new Intent(app, ProfileActivity.class).putExtra("id", 1));
        click(profile.findViewById(R.id.toolbar_edit));
        // Opens the edit screen from the intent the profile screen started, with a controller so
        // it can be destroyed later.
        ActivityController<ProfileEditActivity> screen = Robolectric.buildActivity(ProfileEditActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup();
        ProfileEditActivity edit = screen.get();
        EditText name = edit.findViewById(R.id.edtName);
        EditText email = edit.findViewById(R.id.edtEmail);

        name.setText("");
        // An empty request record during the save click means validation stopped the save before
        // any call was made.
        assertEquals("", requestsDuring(() -> click(edit.findViewById(R.id.toolbar_edit))));
        assertEquals(edit.getString(R.string.error_field_required), String.valueOf(name.getError()));

        name.setText("رضا");
        email.setText("reza@");
        assertEquals("", requestsDuring(() -> click(edit.findViewById(R.id.toolbar_edit))));
        // Once the name is valid its error clears, and only the email carries one.
        assertNull(name.getError());
        assertEquals(edit.getString(R.string.error_Email_check), String.valueOf(email.getError()));
        // The screen stays open, and the backend record keeps the seeded name and no email.
        assertTrue(!edit.isFinishing() && user.first_name.equals("علی") && user.email.isEmpty());

        // After destroy, the birth-date field must not take a TextValue posted on the app model.
        screen.pause().stop().destroy();
        AppClass.getModel().post(new TextValue("1370/1/1"));
        assertEquals("a closed edit screen takes no dates", "", ((TextView) edit.findViewById(R.id.txtProfileBirth)).getText().toString());
    }
}
