// Stand-in for the player engine's ads media source: its placeholder period id.
package q2;

public class a_2 {
    public static final p2.u_2.b_2 k = new p2.u_2.b_2(new Object());
}
