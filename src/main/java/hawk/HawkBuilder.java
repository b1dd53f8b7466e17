/*
 * Collects Hawk's parts and keeps the application context. build fills the parts left unset with
 * defaults, then installs a DefaultHawkStorage made from this builder, so fields must be set
 * before build is called.
 */
package hawk;

import android.content.Context;

import app.tasks2.GsonConverter;

public final class HawkBuilder {

  public Context context;
  public Parser parser;
  public SharedPrefsStorage prefsStorage;
  public EncodedStorage encodedStorage;
  public HawkTransformer transformer;
  public com.bumptech.glide.e_2 requestManager;
  public GsonConverter converter;

  public HawkBuilder(Context context) {
    q7.e_2.h0("Context", context);
    // The application context is kept rather than the context that was passed in.
    this.context = context.getApplicationContext();
  }

  /**
   * Fills what was not set with the defaults (the "Hawk2" preferences, Gson, no encryption) and makes
   * Hawk use them.
   */
  public void build() {
    if (prefsStorage == null) prefsStorage = new SharedPrefsStorage(context);
    if (converter == null) converter = new GsonConverter();
    // converter is filled first because the default transformer is built from it.
    if (transformer == null) transformer = new HawkTransformer(converter);
    // The default parser returns its input unchanged for both encode and decode.
    if (parser == null) parser = new Parser() {
      @Override
      public String encode(String valueToEncrypt, String key) {
        return valueToEncrypt;
      }

      @Override
      public String decode(String encodedValue, String key) {
        return encodedValue;
      }
    };
    // encodedStorage and requestManager get no default here and stay null unless set.
    Hawk.storage = new DefaultHawkStorage(this);
  }
}
