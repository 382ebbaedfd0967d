/*
 * Shows the outcome of a payment, reached in two ways: intent extras carrying an order id and a
 * message, or a data Uri whose query carries success, message and au. initViews runs first and
 * applies the extras. The Uri branch in onCreate then overrides the message and the button
 * listener, since a view keeps only its last click listener. On failure the icon and the button
 * background switch to the failed drawables.
 */
package co.brivedex.omidcomputer.features.main.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.MainActivity;
import co.brivedex.omidcomputer.utils.ActivityNavigator;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

// This activity is called to display the final message of operations based on the payment result


public class ResponsePaymentActivity extends AppCompatActivity {

    private TextView messageText, authText;
    private Button payButton;
    private int orderId;
    private ResponsePaymentActivity activity;
    private ImageButton statusIcon;
    /**
     * Shared by both paths; the Uri's message replaces the one from the extras.
     */
    private String message;
    private final String tag = ResponsePaymentActivity.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Back first finishes this screen, then opens the rating screen for orderId when the extras
     * gave one (a payment-result link gives none).
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (orderId != 0)
            ActivityNavigator.startActivityWithId(activity, RateServiceActivity.class, true, orderId, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_payment);
        activity = this;
        // Views are looked up here, after setContentView, so findViewById can find them.
        initViews();

        Uri data = getIntent().getData();
        Log.d(tag, "onCreate=: " + data);
        if (data != null) {
            data.getQueryParameter("status");
            Log.d(tag, "onCreate=: " + data);
            Log.d(tag, "onCreate: " + data.getQueryParameter("status"));
            Log.d(tag, "getQueryParameter: " + data.getQueryParameter("credit"));
            data.getQueryParameter("success");
            // A missing "success" parameter counts as failure.
            boolean success = data.getBooleanQueryParameter("success", false);

            // A missing message parameter gives null, which the TextView shows as empty text.
            message = data.getQueryParameter("message");
            String au = data.getQueryParameter("au");

            // This branch runs when success is present and its value is neither "false" nor "0",
            // in any letter case.
            if (success) {
                messageText.setText(message);
                // An absent or empty au hides the line. Otherwise it reads the label, then " : ",
                // then the code; for example au=123 shows the label followed by " : 123".
                if (au == null || au.isEmpty()) {
                    authText.setVisibility(View.GONE);
                } else {
                    authText.setText(activity.getResources().getString(R.string.payment_aut) + " : " + au);
                }
            } else {
                // Failure fills the texts exactly as success does; only the icon and the button
                // look differ below.
                messageText.setText(message);
                if (au == null || au.isEmpty()) {
                    authText.setVisibility(View.GONE);
                } else {
                    authText.setText(activity.getResources().getString(R.string.payment_aut) + " : " + au);
                }
                statusIcon.setImageResource(R.drawable.failed);
                payButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.selector_button_faild));
            }

            // Replaces any listener set in initViews, so a payment-result link always leads to
            // MainActivity and closes this screen.
            payButton.setOnClickListener(view -> {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            });

        }
    }

    private void initViews() {
        messageText = findViewById(R.id.payment_msg);
        authText = findViewById(R.id.payment_aut);
        statusIcon = findViewById(R.id.payment_sucess);
        payButton = findViewById(R.id.payment_btn);

        // get the data from the calling activity
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // A missing "id" leaves orderId at 0, which the button then passes on (back does not).
            orderId = data.getInt("id");
            // The message from "key" is shown at once; the Uri path may overwrite it afterwards.
            message = data.getString("key");
            messageText.setText(message);
            payButton.setOnClickListener(view -> ActivityNavigator.startActivityWithId(activity, RateServiceActivity.class, true, orderId, ""));

        }

    }
}
