/*
 * Drives the headless program through the main menu with raw key codes, then checks the protection
 * flag, the cursor position, painted pixels and whether the MIDlet is still running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The start, the main menu, help and leaving the program.
 */
public class MenuTest extends PhoneTest
{
    @Test
    public void startShowsTheMenuWithProtectionOff() throws Exception
    {
	MenuCanvas menu = start( "memory" );
	assertFalse( menu.app.protectionOn );
	assertEquals( 0x2850c8, pixel( menu, 88, 20 ) );
	assertEquals( 0xaa0000, pixel( menu, 88, 90 ) );
	assertEquals( 0x808080, pixel( menu, 88, 210 ) );
    }

    @Test
    public void highlightMovesOverEightRowsAndStops() throws Exception
    {
	MenuCanvas menu = start( "memory" );
	// Ten downward steps leave the cursor at 6, not at 10 mod the row count, so the bottom holds
	// rather than wraps.
	row( menu, 10, -1 );
	assertEquals( 6, menu.cursor );
	// Six up presses reach 0 from 6; the seventh proves the top also holds.
	keys( menu.app, new int[] { -1, -1, -1, -1, -1, -1, -1 } );
	assertEquals( 0, menu.cursor );
    }

    @Test
    public void rightSoftKeyClosesThePopupThenLeaves() throws Exception
    {
	MenuCanvas menu = start( "memory" );
	row( menu, 0, -7 );
	assertTrue( running( menu.app ) );
	// The first -7 only closed the popup that row opened, so the MIDlet still ran; this second one
	// exits.
	key( menu.app, -7 );
	assertFalse( running( menu.app ) );
    }

    @Test
    public void helpScrollsReturnsAndLeaves() throws Exception
    {
	MenuCanvas menu = start( "memory" );
	row( menu, 6 );
	ScrollCanvas help = (ScrollCanvas) current( ScrollCanvas.class );
	int top = help.scrollY;
	// Two -2 presses and one -1 press net one step, and scrollY falls by 5.
	keys( menu.app, new int[] { -2, -2, -1 } );
	assertEquals( top - 5, help.scrollY );
	key( menu.app, -6 );
	row( (MenuCanvas) current( MenuCanvas.class ), 6 );
	current( ScrollCanvas.class );
	// From the reopened help screen, -5 ends the program.
	key( menu.app, -5 );
	assertFalse( running( menu.app ) );
    }
}
