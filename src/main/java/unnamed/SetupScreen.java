package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Text screen that sets up one settings slot: Save stores a non-empty text and Back stores nothing;
 * both return to the menu.
 */
public class SetupScreen extends TextBox implements CommandListener
{
    public LockController app;

    private int slot;

    private Command saveCommand = new Command( "Save", Command.OK, 1 );
    private Command backCommand = new Command( "Back", Command.BACK, 2 );

    public SetupScreen( LockController app, String title, int slot, int constraints )
    {
	super( title, app.settings.get( slot ), 160, constraints );

	this.app = app;
	this.slot = slot;

	addCommand( saveCommand );
	addCommand( backCommand );
	setCommandListener( this );
    }

    public void commandAction( Command c, Displayable d )
    {
	if( c == backCommand )
	{
	    app.showMenuScreen();
	}
	else if( getString().length() == 0 )
	{
	    LockController.showAlert( "Please enter a value." );
	}
	else
	{
	    app.settings.set( getString(), slot );
	    app.showMenuScreen();
	}
    }
}
