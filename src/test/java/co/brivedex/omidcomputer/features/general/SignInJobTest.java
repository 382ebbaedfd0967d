/*
 * Drives sign-in end to end on the screens, from the splash screen through the number page and the
 * code or sign-up page, against the BackendStub that JobTest starts for each test. Users are made
 * known to the server with issueToken, and the SMS code the server sent is read back with
 * lastSmsCode or delivered through the sms helper as a system broadcast. Each test ends by
 * checking where the app went next and whether a token was saved in UserPreferences.
 */
package co.brivedex.omidcomputer.features.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import co.brivedex.omidcomputer.JobTest;
import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.general.login.LoginActivity;
import co.brivedex.omidcomputer.features.general.login.LoginConfirmActivity;
import co.brivedex.omidcomputer.features.general.splash.SplashActivity;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.features.main.profile.ProfileActivity;
import common.app.base.storage.UserPreferences;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** Start the app and sign in with an SMS code. */
public class SignInJobTest extends JobTest {

    @Test
    public void newUserSignsInWithSmsCodeAndRestartReachesHome() {
        // Creates a second, already registered user only so that its referral code can be typed in
        // on the sign-up page.
        server.issueToken("09125550000", "احمدی");
        String referral = server.user("09125550000").my_reagent_code;
        // No token is stored yet, so the splash screen is expected to hand over to the login
        // screen.
        LoginActivity login = follow(launch(SplashActivity.class), LoginActivity.class);
        // This number was never issued a token, which is what makes the server treat it as new and
        // the app show the sign-up fields.
        login.<EditText>findViewById(R.id.edt_username).setText("09121112233");
        click(login.findViewById(R.id.txt_login));

        // A new number gets the sign-up page: last name (required) and an optional referral code.
        LoginConfirmActivity signUp = follow(login, LoginConfirmActivity.class);
        signUp.<EditText>findViewById(R.id.edt_Family).setText("رضایی");
        signUp.<EditText>findViewById(R.id.edt_code).setText(referral);
        signUp.<EditText>findViewById(R.id.edt_confirm).setText(server.lastSmsCode("09121112233"));
        click(signUp.findViewById(R.id.txt_Confirm));

        ProfileActivity profile = follow(signUp, ProfileActivity.class);
        // The joined screen text doubles as the failure message, so a failing run shows what the
        // profile actually displayed.
        assertTrue(texts(profile), texts(profile).contains("09121112233") && texts(profile).contains("رضایی"));
        assertEquals("رضایی", server.user("09121112233").last_name);
        // The referrer's name being recorded on the new user shows that the referral code
        // travelled to the server.
        assertEquals("احمدی", server.user("09121112233").reagent_full_name);
        assertFalse(new UserPreferences(app).isTokenEmpty());

        // A second start with the saved token must skip sign-in and land on the home screen.
        follow(launch(SplashActivity.class), MainActivity.class);
    }

    @Test
    public void numberCheckSmsReceiverAndWrongCodeOnTheCodePage() {
        // Registering the number first makes it known, so the code-only page is expected instead
        // of sign-up.
        server.issueToken("09124445566", "کاربر");
        LoginActivity login = follow(launch(SplashActivity.class), LoginActivity.class);
        EditText number = login.findViewById(R.id.edt_username);
        // Pressing Done on the empty field has to flag the required-field error before any request
        // is made.
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(login.getString(R.string.error_field_required), String.valueOf(number.getError()));
        // Both numbers have ten digits, one missing the last digit and one missing the leading
        // zero, and each must be refused on the phone.
        for (String bad : new String[] {"0912444556", "9124445566"}) {
            number.setText(bad);
            click(login.findViewById(R.id.txt_login));
            assertEquals(bad, login.getString(R.string.error_phone_check), String.valueOf(number.getError()));
        }
        // Nothing was sent: no code page, and no snackbar with the stand-in's answer to a bad number.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(texts(login), texts(login).contains(login.getString(R.string.error_fields_required))
                && !texts(login).contains("شماره موبایل معتبر نیست"));

        // A known number gets the code-only page.
        number.setText("09124445566");
        click(login.findViewById(R.id.txt_login));
        LoginConfirmActivity confirm = follow(login, LoginConfirmActivity.class);
        EditText code = confirm.findViewById(R.id.edt_confirm);
        assertNull(confirm.findViewById(R.id.edt_Family));

        // The test expects messages from this sender to be ignored, so the code field stays empty.
        sms("+989111111111", "کد ورود شما 9999");
        assertEquals("", code.getText().toString());
        // The sender without a plus is still accepted, and only the digits of the code are kept,
        // so 12-34 becomes 1234.
        sms("989000000000", "کد ورود: 12-34");
        assertEquals("1234", code.getText().toString());
        sms("+989000000000", "کد ورود شما 0123");
        assertEquals("0123", code.getText().toString());

        // The stand-in's codes are 1000-9999, so 0123 is wrong.
        click(confirm.findViewById(R.id.txt_Confirm));
        assertTrue(texts(confirm), texts(confirm).contains("کد تایید اشتباه است"));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // A rejected code must leave no token behind.
        assertTrue(new UserPreferences(app).isTokenEmpty());
    }

    @Test
    public void splashSendsARejectedSessionToSignIn() {
        UserPreferences store = new UserPreferences(app);
        // The server does not know this token, so the splash screen must drop it and send the user
        // to sign in.
        store.putString("token", "expired");
        follow(launch(SplashActivity.class), LoginActivity.class);
        assertNull(store.getToken());
    }

    @Test
    public void permissionsRefusedForGoodDoNotHoldTheStart() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SplashActivity splash = launch(SplashActivity.class);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Refused with "don't ask again", the system answers at once with no dialog.
        splash.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        follow(splash, LoginActivity.class);
    }

    @Test
    public void serverDownShowsTheErrorAndGoesOnToSignIn() {
        // With the server stopped, the start must still reach sign-in while the splash screen
        // shows the server error.
        server.stop();
        SplashActivity splash = launch(SplashActivity.class);
        follow(splash, LoginActivity.class);
        assertTrue(texts(splash), texts(splash).contains(splash.getString(R.string.serverErorr)));
    }

    /** Delivers an SMS as the system does: a 3GPP SMS-DELIVER pdu (UCS-2 text) in SMS_RECEIVED. */
    private void sms(String sender, String text) {
        // Builds the PDU octet by octet: an empty SMSC field, the SMS-DELIVER first octet, the
        // sender's digit count, then its type, which is international when the number starts with
        // a plus.
        String digits = sender.replace("+", "");
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0);
        pdu.write(0x04);
        pdu.write(digits.length());
        pdu.write(sender.startsWith("+") ? 0x91 : 0x81);
        // Digits are packed two to an octet with the second digit in the high nibble; an odd count
        // ends with F, so 12345 gives 0x21, 0x43, 0xF5.
        for (int i = 0; i < digits.length(); i += 2) {
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (digits.charAt(i) - '0'));
        }
        // Protocol id 0 and data coding 0x08 (UCS-2), followed by the seven-octet timestamp.
        pdu.write(0);
        pdu.write(0x08);
        pdu.writeBytes(new byte[] {0x42, 0x10, 0x10, 0, 0, 0, 0});
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // The user-data length is the byte count of the UTF-16BE text; the sample message of 16
        // chars gives 32, and any text must fit in one octet.
        pdu.write(body.length);
        pdu.writeBytes(body);
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu.toByteArray()}).putExtra("format", "3gpp"));
        idle();
    }
}
