package hawk;

/**
 * What an EncodedStorage hands its work to.
 */
public interface EncoderDelegate {
}
