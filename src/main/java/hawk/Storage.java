package hawk;

/**
 * Where Hawk keeps its text; SharedPrefsStorage (the private preferences file) is the one kind.
 */
public interface Storage {
}
