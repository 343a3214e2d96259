package app.bridge;

import com.calvebex.qmdt.ui.activity.LoginActivity;
import com.calvebex.qmdt.ui.activity.RegisterActivity;

/**
 * Forwards the register page's result to {@link LoginActivity}.
 */
public final class LoginRegisterListener implements RegisterActivity.RegisterListener {
    public final LoginActivity loginActivity;

    public LoginRegisterListener(LoginActivity aLoginActivity) {
        this.loginActivity = aLoginActivity;
    }

    /**
     * Forwards the two values to the login page.
     *
     * @param aUsername username
     * @param aPassword password
     */
    @Override
    public final void onSucceed(final String aUsername, final String aPassword) {
        // Both values are forwarded as given, with no null or empty check here.
        LoginActivity.onRegistered(this.loginActivity, aUsername, aPassword);
    }

    /**
     * Runs the default cancel handling.
     */
    @Override
    public void onCancel() {
        // RegisterCancelStub.cancel is empty, so cancelling registration leaves the login page
        // unchanged.
        RegisterCancelStub.cancel(this);
    }
}
