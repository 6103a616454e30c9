/*
 * Stand-in for Firebase Messaging's internal RPC client to Play services, whose registration
 * answer androidx.core.view.inputmethod.a_2 reads; no member of it is called.
 */
package fs;

public class RegistrationClient {
}
