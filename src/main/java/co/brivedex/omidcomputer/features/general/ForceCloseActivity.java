/*
 * Shows the crash screen driven by CustomActivityOnCrash. The crash configuration is read from the
 * launching intent, and the single back button either restarts or closes the app according to that
 * configuration. The layout's fonts come through the Calligraphy-wrapped context.
 */
package co.brivedex.omidcomputer.features.general;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import co.brivedex.omidcomputer.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ForceCloseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_close);
        Button back = findViewById(R.id.force_close_back);
        // A null config means the screen was opened without crash data, so it closes at once and
        // never wires the button.
        final CaocConfig info = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (info == null) {
            finish();
            return;
        }
        // Restart is chosen only when the config both allows the restart button and names a
        // restart activity; otherwise the button closes the application.
        back.setOnClickListener(info.isShowRestartButton() && info.getRestartActivityClass() != null ?
                view -> CustomActivityOnCrash.restartApplication(ForceCloseActivity.this, info) :
                view -> CustomActivityOnCrash.closeApplication(ForceCloseActivity.this, info));
    }

}
