/*
 * Builds a fixed text form about the program whose one command, Back, hands control back to the
 * controller's main menu.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Says what the program does and its version.
 */
public class AboutScreen extends Form implements CommandListener
{
    public LockController app;

    public AboutScreen( LockController app )
    {
	super( "About" );

	this.app = app;

	append( "Phone lock 1.0\n" );
	append( "Switches the phone lock's protection on and off and keeps its password, " +
		"the recipient's phone number and the message." );
	addCommand( new Command( "Back", Command.BACK, 1 ) );
	setCommandListener( this );
    }

    public void commandAction( Command c, Displayable d )
    {
	// The command is not checked, so any command added here later would also just go back to the
	// menu.
	app.showMenuScreen();
    }
}
