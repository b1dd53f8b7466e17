/*
 * Describes a stored value's kind and up to two classes for HawkTransformer.read; encodedText is
 * accepted but not kept.
 */
package hawk;

public final class TypeInfo {

    public final Class firstType;
    public final Class secondType;
    public final char kind;

    public TypeInfo(char kind, String encodedText, Class firstType, Class secondType) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.kind = kind;
    }
}
