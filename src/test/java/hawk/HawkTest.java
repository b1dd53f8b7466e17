/*
 * Robolectric tests of the Hawk key-value store as the app builds it at startup. They cover put,
 * get, contains, delete and defaults, reading collections back with their element types, values
 * landing in the "Hawk2" shared preferences and surviving a fresh HawkBuilder build, and
 * HawkTransformer's reads for each kind code.
 */
package hawk;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class HawkTest {

    @Test
    public void storesValuesThroughTheHawkAppBuilt() {
        // The application has built Hawk before the test runs, so storage is no longer the Unbuilt
        // one.
        assertFalse(Hawk.storage instanceof HawkStorage.Unbuilt);
        assertTrue(Hawk.put("name", "tv"));
        assertEquals("tv", Hawk.get("name"));
        assertTrue(Hawk.contains("name"));
        // A missing key gives the default, boxed as Integer.
        assertEquals(Integer.valueOf(5), Hawk.getOrDefault("missing", 5));
        assertTrue(Hawk.delete("name"));
        assertFalse(Hawk.contains("name"));
        // After delete, get returns null.
        assertNull(Hawk.get("name"));
    }

    @Test
    public void readsCollectionsWithTheirElementTypes() {
        Hawk.put("list", Arrays.asList(1L, 2L));
        Map<String, Long> map = new TreeMap<>();
        map.put("a", 3L);
        Hawk.put("map", map);
        Hawk.put("set", new HashSet<>(Arrays.asList("x", "y")));
        List<Long> list = Hawk.get("list");
        // List equality compares elements with equals, so this passes only if they come back as
        // Long and not as another number type.
        assertEquals(Arrays.asList(1L, 2L), list);
        Map<String, Long> readMap = Hawk.get("map");
        assertEquals(Long.valueOf(3L), readMap.get("a"));
        Set<String> set = Hawk.get("set");
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), set);
    }

    @Test
    public void valuesLiveInHawk2AndSurviveANewBuild() {
        Context context = RuntimeEnvironment.getApplication();
        Hawk.put("kept", 42);
        // The value is written under its own key in the "Hawk2" preferences file.
        assertTrue(context.getSharedPreferences("Hawk2", Context.MODE_PRIVATE).contains("kept"));
        new HawkBuilder(context).build();
        // A new build reads back what the old one wrote.
        assertEquals(Integer.valueOf(42), Hawk.get("kept"));
    }

    @Test
    public void transformerReadsByKind() {
        HawkTransformer transformer = new HawkTransformer(new app.tasks2.GsonConverter());
        List<Integer> list = transformer.read("[1,2]", new TypeInfo('1', "", Integer.class, null));
        assertEquals(Arrays.asList(1, 2), list);
        // Kind '1' with no element type reads as an empty list, and kind '2' gives an empty map
        // with these arguments; kind '9' gives null.
        assertTrue(((List<?>) transformer.read("[1]", new TypeInfo('1', "", null, null))).isEmpty());
        assertTrue(((Map<?, ?>) transformer.read("{\"1\":2}", new TypeInfo('2', "", Integer.class, null))).isEmpty());
        assertNull(transformer.read("1", new TypeInfo('9', "", Integer.class, null)));
    }
}
