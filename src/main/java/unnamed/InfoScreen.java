/*
 * Builds a read-only form from the controller's protection flag and settings slots 2 and 3, read
 * once in the constructor, so a fresh instance is needed to see later changes; any command goes
 * back to the menu.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Shows the current setup: protection on or off, the recipient's number and the message.
 */
public class InfoScreen extends Form implements CommandListener
{
    public LockController app;

    public InfoScreen( LockController app )
    {
	super( "Info" );

	this.app = app;

	append( new StringItem( "Protection: ", app.protectionOn ? "on" : "off" ) );
	// An unset slot shows as an empty value, since Settings gives "" for it.
	append( new StringItem( "Recipient: ", app.settings.get( 2 ) ) );
	append( new StringItem( "Message: ", app.settings.get( 3 ) ) );
	addCommand( new Command( "Back", Command.BACK, 1 ) );
	setCommandListener( this );
    }

    public void commandAction( Command c, Displayable d )
    {
	app.showMenuScreen();
    }
}
