// Stand-in for the player engine's player message (passed through untouched).
package app.tasks;

public class a1_2 {
}
