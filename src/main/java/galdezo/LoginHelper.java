/*
 * Keeps a BaseActivity and offers withLogin, which touches the Login singleton and returns the
 * given tier unchanged.
 */
package galdezo;

import app.base.BaseActivity;
import com.melveren.muzik.models.Login;

public class LoginHelper {
    public BaseActivity context;

    public LoginHelper(BaseActivity context) {
        this.context = context;
    }

    public int withLogin(int requiredTier) {
        Login.getInstance();
        return requiredTier;
    }
}
