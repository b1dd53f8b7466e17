// Stand-in for the crypto library's "could not initialise the cipher" exception that hawk.Parser declares.
package f6;

public class a_2 extends Exception {

    public a_2(String message) {
        super(message);
    }
}
