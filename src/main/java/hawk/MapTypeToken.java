/*
 * Gson type token whose getType gives Map<Object, Object>, used by HawkTransformer for map JSON.
 */
package hawk;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<Object, Object>> {
}
