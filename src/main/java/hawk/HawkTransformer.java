/*
 * Turns a stored JSON string back into an object described by a TypeInfo. Collections are first
 * parsed into generic List, Map or Set values; each element is then written back to JSON and
 * parsed again as the class from TypeInfo, so the elements come out typed.
 */
package hawk;

import app.tasks2.GsonConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class HawkTransformer implements Transformer {

  public final GsonConverter converter;

  public HawkTransformer(GsonConverter converter) {
    this.converter = Objects.requireNonNull(converter, "Parser should not be null");
  }

  // kind: '0' single value, '1' list, '2' map, '3' set
  @SuppressWarnings("unchecked")
  public final <T> T read(String raw, TypeInfo typeInfo) {
    // firstType is the value class for kind '0', the element class for lists and sets, and the key
    // class for maps; secondType is used only as the map value class.
    Class keyType = typeInfo.firstType;
    Class valueType = typeInfo.secondType;
    switch (typeInfo.kind) {
      case '0':
        return (T) converter.fromJson(raw, keyType);
      case '1': {
        List<Object> result = null;
        // Without an element class the raw text is ignored and an empty list is returned.
        if (keyType == null) result = new ArrayList<>();
        else {
          result = (List<Object>) converter.fromJson(raw, new ListTypeToken().getType());
          int size = result.size();
          // Elements are replaced in place, keeping list order and size; for raw ["a","b"] with
          // String, a list of two strings comes back.
          for (int i = 0; i < size; i++) {
            result.set(
                i,
                converter.fromJson(
                    converter.toJson(result.get(i)), keyType));
          }
        }
        return (T) result;
      }
      case '2': {
        Map<Object, Object> resultMap = new HashMap<>();
        // Both classes are needed; if either is null, an empty HashMap is returned.
        if (keyType != null && valueType != null) {
          Map<Object, Object> map = (Map<Object, Object>) converter.fromJson(raw, new MapTypeToken().getType());
          for (Map.Entry<Object, Object> entry : map.entrySet()) {
            Object key = converter.fromJson(converter.toJson(entry.getKey()), keyType);
            Object value = converter.fromJson(converter.toJson(entry.getValue()), valueType);
            // When two keys are equal after conversion, the later entry overwrites the earlier
            // one.
            resultMap.put(key, value);
          }
        }
        return (T) resultMap;
      }
      case '3': {
        Set<Object> set;
        // Results go into a new HashSet, so order is lost and items that are equal after
        // conversion merge into one.
        Set<Object> collection = new HashSet<>();
        if (keyType != null) {
          set = (Set<Object>) converter.fromJson(raw, new SetTypeToken().getType());
          for (Object item : set) {
            collection.add(converter.fromJson(converter.toJson(item), keyType));
          }
        }
        return (T) collection;
      }
      // Any other kind yields null.
      default:
        return null;
    }
  }
}
