package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.randomness.BaseRandomSource;

/**
 * Supplies the random instance of the current thread.
 */
public final class CurrentThreadRandomSource extends BaseRandomSource {
    @Override
    public final Random createRandom() {
        // The returned ThreadLocalRandom belongs to the calling thread, so do not hand it to other
        // threads.
        return ThreadLocalRandom.current();
    }
}
