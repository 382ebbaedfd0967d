package co.brivedex.omidcomputer.customview;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.features.main.order.OrderListActivity;
import co.brivedex.omidcomputer.features.main.profile.ProfileActivity;
import co.brivedex.omidcomputer.utils.ActivityNavigator;

/**
 * Base of the home screen: its layout's root is the DrawerLayout the subclass adds its content
 * into, with the drawer panel (user, wallet and menu entries). The profile and order history
 * entries are handled here; the subclass fills the header and handles the other entries.
 */
public class NavigationDrawerActivity extends AppCompatActivity {
    protected DrawerLayout drawerLayout;
    protected View suggestItem;
    protected View priceListItem;
    protected TextView profileText;
    protected TextView walletPriceText;
    protected ImageView avatarImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass must not call setContentView again, or the drawer layout and its panel are
        // replaced. It adds its content into drawerLayout.
        setContentView(R.layout.activity_navigation_drawer);
        // These fields are set only here, so a subclass must call super.onCreate before it uses
        // them. An id missing from the layout leaves its field null.
        drawerLayout = findViewById(R.id.drawerLayout);
        suggestItem = findViewById(R.id.suggestItem);
        priceListItem = findViewById(R.id.priceListItem);
        profileText = findViewById(R.id.profileText);
        walletPriceText = findViewById(R.id.walletPriceText);
        avatarImage = findViewById(R.id.avatarImage);

        // Opened from the menu, the profile gets "id" 1, so its back just closes it.
        findViewById(R.id.profileItem).setOnClickListener(view -> {
            // The drawer is closed before the next screen starts, so it is shut when the user
            // comes back.
            drawerLayout.closeDrawer(Gravity.START);
            ActivityNavigator.startActivityWithId(this, ProfileActivity.class, false, 1, "");
        });
        findViewById(R.id.orderHistoryItem).setOnClickListener(view -> {
            drawerLayout.closeDrawer(Gravity.START);
            ActivityNavigator.startActivity(this, OrderListActivity.class, false);
        });
    }
}
