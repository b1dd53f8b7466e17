/*
 * Gson type token whose getType gives List<Object>, used by HawkTransformer to parse list JSON.
 */
package hawk;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ListTypeToken extends TypeToken<List<Object>> {
}
