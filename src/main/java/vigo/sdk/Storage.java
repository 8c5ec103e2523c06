/*
 * Wraps a Context to hand out the SDK's private SharedPreferences file named vigo_prefs. Each call
 * asks the context for it.
 */
package vigo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

class Storage {

    private Context context;

    public Storage(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences("vigo_prefs", Context.MODE_PRIVATE);
    }
}
