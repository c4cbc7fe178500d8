package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the program in the emulator's headless runner and drives it with the phone's keys and
 * commands.
 */
public abstract class PhoneTest
{
    static MenuCanvas start( String rms ) throws Exception
    {
	LockController.display = null;
	Headless.main( new String[] { "--rms", rms, "--appclassloader", "system", "unnamed.LockController" } );
	return (MenuCanvas) current( MenuCanvas.class );
    }

    /** Waits for a screen of this type to show, and gives it. */
    static Displayable current( Class type ) throws InterruptedException
    {
	Displayable shown = null;
	for( int i = 0; i < 200 && !type.isInstance( shown ); i++ )
	{
	    Thread.sleep( 50 );
	    shown = LockController.display == null ? null : LockController.display.getCurrent();
	}
	assertTrue( "showing " + shown, type.isInstance( shown ) );
	return shown;
    }

    /** Presses the keys as the keypad does, and waits until the program has handled them. */
    static void keys( LockController app, int[] codes ) throws InterruptedException
    {
	for( int i = 0; i < codes.length; i++ )
	{
	    MIDletBridge.getMIDletAccess( app ).getDisplayAccess().keyPressed( codes[i] );
	}
	final boolean[] done = { false };
	LockController.display.callSerially( new Runnable()
	{
	    public void run()
	    {
		done[0] = true;
	    }
	} );
	for( int i = 0; i < 100 && !done[0]; i++ )
	{
	    Thread.sleep( 20 );
	}
    }

    static void key( LockController app, int code ) throws InterruptedException
    {
	keys( app, new int[] { code } );
    }

    /** Opens the popup, moves down the rows and presses the key; ten rows is past the last. */
    static void row( MenuCanvas menu, int rows, int key ) throws InterruptedException
    {
	int[] codes = new int[rows + 2];
	codes[0] = -6;
	Arrays.fill( codes, 1, rows + 1, -2 );
	codes[rows + 1] = key;
	keys( menu.app, codes );
    }

    static void row( MenuCanvas menu, int rows ) throws InterruptedException
    {
	row( menu, rows, -5 );
    }

    static void command( Displayable screen, String label ) throws Exception
    {
	Method commands = Displayable.class.getDeclaredMethod( "getCommands" );
	commands.setAccessible( true );
	Vector all = (Vector) commands.invoke( screen );
	for( int i = 0; i < all.size(); i++ )
	{
	    Command c = (Command) all.elementAt( i );
	    if( c.getLabel().equals( label ) )
	    {
		((CommandListener) screen).commandAction( c, screen );
	    }
	}
    }

    /** The colour that the menu shows at x, y. */
    static int pixel( MenuCanvas menu, int x, int y )
    {
	Image screen = Image.createImage( menu.getWidth(), menu.getHeight() );
	menu.paint( screen.getGraphics() );
	int[] rgb = new int[1];
	screen.getRGB( rgb, 0, 1, x, y, 1, 1 );
	return rgb[0] & 0xffffff;
    }

    static boolean running( LockController app )
    {
	return MIDletBridge.getMIDletContext( app ) != null;
    }
}
