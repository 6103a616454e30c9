/* Stand-in for Fetch2's FetchException: thrown when a closed fetch instance is used. */
package mu;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
