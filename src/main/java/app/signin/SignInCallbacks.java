/*
 * Binder interface whose single callback receives a SignInResponse; SignInCallbacksStub calls it
 * for transaction 8.
 */
package app.signin;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    void onSignInResponse(SignInResponse response);
}
