package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * Sets up the phone number that the lock's message goes to (settings slot 2).
 */
public class RecipientScreen extends SetupScreen
{
    public RecipientScreen( LockController app )
    {
	super( app, "Recipient", 2, TextField.PHONENUMBER );
    }
}
