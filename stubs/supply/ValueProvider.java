// Stand-in for the player engine's value supplier interface.
package supply;

public interface ValueProvider {
    Object get();
}
