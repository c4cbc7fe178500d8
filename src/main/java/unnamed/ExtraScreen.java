/*
 * Offers a Register command that asks the billing check whether the full version is paid. On yes
 * it sets the shared controller's registered flag and returns to the menu; on no it shows an alert
 * and stays on this screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Registration: an unregistered copy becomes registered once the full version is paid.
 */
public class ExtraScreen extends Form implements CommandListener
{
    public LockController app;

    private Command registerCommand = new Command( "Register", Command.OK, 1 );

    public ExtraScreen( LockController app )
    {
	super( "Register" );

	this.app = app;

	append( "This copy is unregistered." );
	addCommand( registerCommand );
	addCommand( new Command( "Back", Command.BACK, 2 ) );
	setCommandListener( this );
    }

    public void commandAction( Command c, Displayable d )
    {
	// Any command other than Register, here only Back, leaves without touching the registration
	// flag.
	if( c != registerCommand )
	{
	    app.showMenuScreen();
	}
	else if( Billing.isFullVersionPaid() )
	{
	    // The flag lives on the controller for this run only; startApp sets it again from the
	    // billing check on each start.
	    app.registered = true;
	    app.showMenuScreen();
	}
	else
	{
	    LockController.showAlert( "The full version is not paid." );
	}
    }
}
