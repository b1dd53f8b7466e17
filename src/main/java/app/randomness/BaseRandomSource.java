package app.randomness;

import java.util.Random;

/**
 * A source of Random instances; subclasses decide which instance a caller gets.
 */
public abstract class BaseRandomSource {

    public abstract Random createRandom();
}
