/*
 * Gson type token whose getType gives Set<Object>, used by HawkTransformer for set JSON.
 */
package hawk;

import com.google.gson.reflect.TypeToken;

import java.util.Set;

class SetTypeToken extends TypeToken<Set<Object>> {
}
