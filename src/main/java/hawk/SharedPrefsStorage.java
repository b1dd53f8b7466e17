/*
 * Holds the private SharedPreferences file named "Hawk2"; HawkBuilder.build creates it from the
 * application context.
 */
package hawk;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsStorage implements Storage {

  public final SharedPreferences prefs;

  public SharedPrefsStorage(Context context) {
    prefs = context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
  }
}
