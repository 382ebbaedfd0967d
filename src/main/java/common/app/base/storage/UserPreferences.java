/*
 * Reads and writes string values in the private "user" SharedPreferences file, where the session
 * token is one entry among others. Writes use apply, so they show in memory at once and reach disk
 * in the background.
 */
package common.app.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

import co.brivedex.omidcomputer.model.StringHolder;

/**
 * The user's stored values (SharedPreferences): the session token and the ids that pushes leave
 * for the screens.
 */
public class UserPreferences {

    private static final String TOKEN = "token";

    private final SharedPreferences preferences;

    public UserPreferences(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // A null value removes the key, so getString then returns null rather than a stored
        // "null".
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void clear() {
        // Removes every key, the token included, so the next ApiClient call goes out without an
        // Authorization header.
        preferences.edit().clear().apply();
    }

    public void save(StringHolder holder) {
        putString(TOKEN, holder.getValue());
    }

    public String getToken() {
        return getString(TOKEN);
    }

    public boolean isTokenEmpty() {
        String token = getToken();
        // An empty stored string also counts as no token.
        return token == null || token.isEmpty();
    }
}
