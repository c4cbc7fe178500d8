/*
 * Starts the program: opens the record-store settings, reads the protection flag and the paid
 * state, starts or ends the trial clock in slot 14, loads every image resource and shows the menu.
 * The static display is shared by all screens and by showAlert, so nothing can be shown before
 * startApp has set it. Screens hold this object and read its public flags, settings and images;
 * showMenuScreen builds a new menu each time.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts. It opens the settings, checks the trial and the purchase,
 * loads the art and shows the main menu.
 */
public class LockController extends MIDlet
{
    public static Display display;

    public Settings settings;

    public boolean protectionOn;
    public boolean registered;

    public Image logoBackground;
    public Image mainScreen1;
    public Image mainScreen2;
    public Image dMainScreen1;
    public Image dMainScreen2;
    public Image buttonTray;
    public Image optionsButton;
    public Image selectButton;
    public Image cancelButton;
    public Image exitButton;
    public Image rdMenu;
    public Image reMenu;
    public Image dMenu;
    public Image eMenu;
    public Image menuSelected;
    public Image agreeText;

    protected void startApp()
    {
	display = Display.getDisplay( this );
	settings = new Settings();
	// Only the exact text "true" means on; an unset slot reads "" and so means off.
	protectionOn = settings.get( 5 ).equals( "true" );
	registered = Billing.isFullVersionPaid();

	// Slot 14 keeps the first start's time until the 30-day trial has run out.
	String firstStart = settings.get( 14 );
	// An empty slot means a first start, so the current time is stored as decimal text that later
	// starts parse back with Long.parseLong.
	if( firstStart.length() == 0 )
	{
	    settings.set( String.valueOf( System.currentTimeMillis() ), 14 );
	}
	else if( !registered && !firstStart.equals( "Trail Expired" ) &&
		System.currentTimeMillis() - Long.parseLong( firstStart ) >= 30L * 24 * 60 * 60 * 1000 )
	{
	    // Reached only when unregistered and at least 2,592,000,000 ms (30 days) have passed; the
	    // 30L keeps this in long arithmetic, as an int product would pass 2,147,483,647 and wrap.
	    // Once written, the marker text skips the parse on later starts.
	    settings.set( "Trail Expired", 14 );
	}

	try
	{
	    logoBackground = Image.createImage( "/logoBackground.png" );
	    mainScreen1 = Image.createImage( "/mainScreen1.png" );
	    mainScreen2 = Image.createImage( "/mainScreen2.png" );
	    dMainScreen1 = Image.createImage( "/dMainScreen1.png" );
	    dMainScreen2 = Image.createImage( "/dMainScreen2.png" );
	    buttonTray = Image.createImage( "/buttonTray.png" );
	    optionsButton = Image.createImage( "/optionsButton.png" );
	    selectButton = Image.createImage( "/selectButton.png" );
	    cancelButton = Image.createImage( "/cancelButton.png" );
	    exitButton = Image.createImage( "/exitButton.png" );
	    rdMenu = Image.createImage( "/rdMenu.png" );
	    reMenu = Image.createImage( "/reMenu.png" );
	    dMenu = Image.createImage( "/dMenu.png" );
	    eMenu = Image.createImage( "/eMenu.png" );
	    menuSelected = Image.createImage( "/menuSelected.png" );
	    agreeText = Image.createImage( "/agreeText.png" );
	}
	catch( IOException e )
	{
	    // A missing image is rethrown unchecked, so the menu is never shown.
	    throw new RuntimeException( e.toString() );
	}

	showMenuScreen();
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp( boolean unconditional )
    {
    }

    /**
     * Shows the main menu.
     */
    public void showMenuScreen()
    {
	display.setCurrent( new MenuCanvas( this ) );
    }

    /**
     * Shows a message over the current screen, which comes back when the message is dismissed.
     */
    public static void showAlert( String text )
    {
	display.setCurrent( new Alert( null, text, null, null ), display.getCurrent() );
    }

    /**
     * Leaves the program.
     */
    public void exitApp()
    {
	destroyApp( true );
	// After notifyDestroyed the platform does not call destroyApp, so it is called here first.
	notifyDestroyed();
    }
}
