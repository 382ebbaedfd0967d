package co.brivedex.omidcomputer.features.main;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.utils.imageloader.ImageLoader;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows the image of the URL in the "key" extra full screen, with the "title" extra over it.
 * Opened by ActivityNavigator.openFullscreenImage without a transition; back closes it the same
 * way. The thumbnail's position and size extras are for a zoom animation, which is not run.
 */
public class FullscreenImageActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);
        ImageView imgFullscreen = findViewById(R.id.imgFullscreen);
        TextView txtTitle = findViewById(R.id.txtFullscreenTitle);

        // A missing title extra yields null, which leaves the text view empty.
        txtTitle.setText(getIntent().getStringExtra("title"));
        // A missing or empty key extra leaves the image view unchanged, because ImageLoader skips
        // such URLs.
        ImageLoader.getInstance(this).load(imgFullscreen, getIntent().getStringExtra("key"));
    }

    @Override
    public void onBackPressed() {
        finish();
        // Must follow finish to affect the closing animation.
        overridePendingTransition(0, 0);
    }
}
