// Stand-in for the player library's result callback interface.
package m1;

public interface i_2 {
    void h(Object result);
}
