package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * Sets up the lock's password, masked (settings slot 1).
 */
public class PasswordSetupScreen extends SetupScreen
{
    public PasswordSetupScreen( LockController app )
    {
	super( app, "Password", 1, TextField.PASSWORD );
    }
}
