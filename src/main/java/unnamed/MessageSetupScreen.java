package unnamed;

import javax.microedition.lcdui.TextField;

/**
 * Sets up the text of the lock's message (settings slot 3).
 */
public class MessageSetupScreen extends SetupScreen
{
    public MessageSetupScreen( LockController app )
    {
	super( app, "Message", 3, TextField.ANY );
    }
}
