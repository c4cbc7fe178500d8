/*
 * Starts the program with the paid flag set both ways and checks, through the Register command,
 * the registered flag and how far the menu's cursor can move.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/**
 * Registering through the purchase stand-in.
 */
public class RegisterTest extends PhoneTest
{
    @Test
    public void unpaidRegisterIsRefused() throws Exception
    {
	Billing.paid = false;
	MenuCanvas menu = start( "memory" );
	row( menu, 1 );
	ExtraScreen extra = (ExtraScreen) current( ExtraScreen.class );
	command( extra, "Register" );
	current( Alert.class );
	assertFalse( menu.app.registered );
	command( extra, "Back" );
	menu = (MenuCanvas) current( MenuCanvas.class );
	// Refused registration keeps the cursor limit at 6, as in any unregistered start.
	row( menu, 10, -1 );
	assertEquals( 6, menu.cursor );
    }

    @Test
    public void paidRegisterGivesTheSevenRowMenu() throws Exception
    {
	Billing.paid = false;
	MenuCanvas menu = start( "memory" );
	// Paid is set only after the start, so startApp reads unpaid and registration must come from
	// the command.
	Billing.paid = true;
	row( menu, 1 );
	command( current( ExtraScreen.class ), "Register" );
	menu = (MenuCanvas) current( MenuCanvas.class );
	assertTrue( menu.app.registered );
	row( menu, 10, -1 );
	// Registered, the cursor stops at 5, one row fewer.
	assertEquals( 5, menu.cursor );
	key( menu.app, -6 );
	// One step down now opens password setup, where unregistered it opened Register.
	row( menu, 1 );
	current( PasswordSetupScreen.class );
    }
}
