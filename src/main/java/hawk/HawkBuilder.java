package hawk;

import android.content.Context;

import app.tasks2.z_2;

public final class HawkBuilder {

  public Context context;
  public Parser parser;
  public SharedPrefsStorage prefsStorage;
  public EncodedStorage encodedStorage;
  public HawkTransformer transformer;
  public com.bumptech.glide.e_2 requestManager;
  public z_2 converter;

  public HawkBuilder(Context context) {
    q7.e_2.h0("Context", context);
    // Keeps the application context rather than the caller's, so no activity is retained.
    this.context = context.getApplicationContext();
  }

}
