package hawk;

/**
 * What turns stored text back into values; HawkTransformer is the one kind.
 */
public interface Transformer {
}
