/*
 * Checks that createRandom hands back the calling thread's own ThreadLocalRandom instance, not a
 * new generator.
 */
package app.random;

import static org.junit.Assert.assertSame;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

public class CurrentThreadRandomSourceTest {

    @Test
    public void givesTheCallingThreadsRandom() {
        assertSame(ThreadLocalRandom.current(), new CurrentThreadRandomSource().createRandom());
    }
}
