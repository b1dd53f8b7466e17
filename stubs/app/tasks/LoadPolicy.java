// Stand-in for the player engine's load control (handed back untouched).
package app.tasks;

public class LoadPolicy {
}
