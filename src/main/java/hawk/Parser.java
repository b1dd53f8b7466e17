/*
 * Two-way string encoding with a key; HawkBuilder's default returns its input unchanged.
 */
package hawk;

import java.io.IOException;

public interface Parser {

  String encode(String valueToEncrypt, String key) throws f6.a_2, IOException;

  String decode(String encodedValue, String key) throws f6.a_2, IOException;
}
