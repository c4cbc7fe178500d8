/*
 * Opens each setup, About and Info screen from the menu on an in-memory store and checks what
 * reaches the settings slots. The setup screens are driven through their labelled commands, and
 * each text box is seeded from its slot when opened, so reopening shows the saved text. Info is
 * built anew on each opening, so it reflects slot and flag changes made in between.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

/**
 * The setup screens, About and Info, opened from the menu.
 */
public class ScreensTest extends PhoneTest
{
    @Test
    public void setupScreensSaveTheirSlots() throws Exception
    {
	MenuCanvas menu = start( "memory" );
	Class[] screens = { PasswordSetupScreen.class, RecipientScreen.class, MessageSetupScreen.class };
	String[] texts = { "4711", "5550100", "My phone was taken" };
	for( int i = 0; i < 3; i++ )
	{
	    // Menu rows 2, 3 and 4 open the password, recipient and message screens, which write slots
	    // 1, 2 and 3; hence i + 2 for the row and i + 1 for the slot.
	    row( menu, i + 2 );
	    TextBox box = (TextBox) current( screens[i] );
	    box.setString( texts[i] );
	    command( box, "Save" );
	    menu = (MenuCanvas) current( MenuCanvas.class );
	    assertEquals( texts[i], menu.app.settings.get( i + 1 ) );
	    row( menu, i + 2 );
	    // A new screen instance reads the slot again, so the saved text reappears.
	    assertEquals( texts[i], ((TextBox) current( screens[i] )).getString() );
	    command( LockController.display.getCurrent(), "Back" );
	    menu = (MenuCanvas) current( MenuCanvas.class );
	}
    }

    @Test
    public void backAndEmptyTextLeaveTheSlot() throws Exception
    {
	MenuCanvas menu = start( "memory" );
	row( menu, 2 );
	TextBox box = (TextBox) current( PasswordSetupScreen.class );
	box.setString( "1234" );
	// Back drops the typed "1234", so slot 1 stays empty.
	command( box, "Back" );
	menu = (MenuCanvas) current( MenuCanvas.class );
	assertEquals( "", menu.app.settings.get( 1 ) );
	row( menu, 2 );
	box = (TextBox) current( PasswordSetupScreen.class );
	box.setString( "" );
	// Save on empty text is refused with an alert and stores nothing, so the slot keeps "".
	command( box, "Save" );
	current( Alert.class );
	assertEquals( "", menu.app.settings.get( 1 ) );
    }

    @Test
    public void aboutReturnsToTheMenu() throws Exception
    {
	row( start( "memory" ), 5 );
	command( current( AboutScreen.class ), "Back" );
	current( MenuCanvas.class );
    }

    @Test
    public void infoShowsTheCurrentSetup() throws Exception
    {
	MenuCanvas menu = start( "memory" );
	row( menu, 7 );
	Form info = (Form) current( InfoScreen.class );
	assertEquals( "off", ((StringItem) info.get( 0 )).getText() );
	// The recipient slot was never set, so it reads as an empty string.
	assertEquals( "", ((StringItem) info.get( 1 )).getText() );
	command( info, "Back" );
	menu = (MenuCanvas) current( MenuCanvas.class );
	// Choosing the first row toggles protection, as the "on" check below shows; the slots are then
	// written directly, not through the setup screens.
	row( menu, 0 );
	menu.app.settings.set( "5550100", 2 );
	menu.app.settings.set( "Call me", 3 );
	row( menu, 7 );
	info = (Form) current( InfoScreen.class );
	// The freshly built Info screen shows the toggled flag and the new slot values.
	assertEquals( "on", ((StringItem) info.get( 0 )).getText() );
	assertEquals( "5550100", ((StringItem) info.get( 1 )).getText() );
	assertEquals( "Call me", ((StringItem) info.get( 2 )).getText() );
    }
}
