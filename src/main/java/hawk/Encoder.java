package hawk;

/**
 * What serialises values for Hawk; EncodedStorage is the one kind.
 */
public interface Encoder {
}
