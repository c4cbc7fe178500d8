/*
 * Draws the app's full-screen main menu: a centered logo and two status images that switch with
 * app.protectionOn, a button tray with soft-key labels, and, when opened, a pop-up option list
 * with a highlight bar. The constructor measures the screen and calls layout(), which derives
 * every position from image heights held by the LockController. keyPressed moves the highlight by
 * one bar height and keeps cursor as its row index, and select() maps that index to an action.
 * Registered and unregistered users get different lists, so each has its own highlight row and
 * bounds.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuCanvas extends Canvas
{
    /**
     * Shared controller holding every image drawn here, plus the protectionOn, registered and
     * settings state that this canvas reads and writes.
     */
    public LockController app;

    /**
     * True while the option list is showing; paint, keyPressed, select, toggleMenu and goBack all
     * branch on it.
     */
    private boolean menuOpen = false;

    private int screenWidth;
    private int screenHeight;

    public int topY;
    public int headerHeight;
    public int contentHeight;
    public int titleX;
    public int item1X;
    public int item1Y;
    public int item2X;
    public int item2Y;
    public int softKeyY;
    /**
     * Bounds for the highlight y in the unregistered list: itemMinY is the first row, and itemMaxY
     * is the lowest y at which a full bar still fits above the tray.
     */
    public int itemMinY = 0;
    public int itemMaxY = 0;
    public int itemRowY;

    /**
     * Same bounds and row for the registered list, measured from dMenu instead of rdMenu.
     */
    public int altMinY = 0;
    public int altMaxY = 0;
    public int altItemRowY;

    /**
     * Zero-based index of the highlighted row; it moves in step with itemRowY or altItemRowY, and
     * select() reads it.
     */
    public int cursor = 0;

    public MenuCanvas( LockController app )
    {
	setFullScreenMode( true );

	cursor = 0;
	this.app = app;

	screenWidth = getWidth();
	screenHeight = getHeight();

	layout();
    }

    private void layout()
    {

	// Example: on a 320-pixel-high screen with images totalling 300, the spare 20 pixels are
	// halved to a 10-pixel gap; with a 60-pixel logo item1Y is 70, and item2Y adds the first
	// image's height plus another 10.
	contentHeight =
	      (app.logoBackground.getHeight() +
		app.mainScreen1.getHeight() +
		app.mainScreen2.getHeight() +
		app.buttonTray.getHeight());

	// Five percent of the screen height, e.g. 16 on a 320-pixel screen, is the logo's top margin.
	topY = (int) (screenHeight * (0.05));

	headerHeight = app.logoBackground.getHeight();

	item1Y = headerHeight +
		((screenHeight - contentHeight) / 2);

	item2Y = item1Y +
		app.mainScreen1.getHeight() +
		((screenHeight - contentHeight) / 2);

	titleX = (screenWidth - app.logoBackground.getWidth()) / 2;
	item1X = (screenWidth - app.mainScreen1.getWidth()) / 2;
	item2X = (screenWidth - app.mainScreen2.getWidth()) / 2;


	// Soft-key labels sit inside the tray: dividing by 1.25 places them 80% of the tray height
	// above the bottom, e.g. 320 - 40/1.25 = 288.
	softKeyY = screenHeight - (int) (app.buttonTray.getHeight() / 1.25);

	itemMinY = screenHeight - app.buttonTray.getHeight() -
		app.rdMenu.getHeight() +
		2;

	itemMaxY = screenHeight - app.buttonTray.getHeight() -
		app.menuSelected.getHeight();

	// Layout also resets both highlight rows to the first option, so any call to layout() returns
	// the bar to the top.
	itemRowY = screenHeight - app.buttonTray.getHeight() -
		app.rdMenu.getHeight() +
		2;

	altMinY = screenHeight - app.buttonTray.getHeight() -
		app.dMenu.getHeight() +
		2;

	altMaxY = screenHeight - app.buttonTray.getHeight() -
		app.menuSelected.getHeight();

	altItemRowY = screenHeight - app.buttonTray.getHeight() -
		app.dMenu.getHeight() +
		2;
    }

    public final void paint( Graphics g )
    {

	g.setColor( 0 );
	g.fillRect( 0, 0, screenWidth, screenHeight );

	// When protection is off, the two status images are swapped for their alternates; the logo is
	// drawn the same either way.
	if( app.protectionOn )
	{
	    g.drawImage( app.logoBackground, titleX, topY, (Graphics.TOP | Graphics.LEFT));
	    g.drawImage( app.mainScreen1, item1X, item1Y, (Graphics.TOP | Graphics.LEFT));
	    g.drawImage( app.mainScreen2, item2X, item2Y, (Graphics.TOP | Graphics.LEFT));
	}
	else if( !app.protectionOn )
	{
	    g.drawImage( app.logoBackground, titleX, topY, (Graphics.TOP | Graphics.LEFT));
	    g.drawImage( app.dMainScreen1, item1X, item1Y, (Graphics.TOP | Graphics.LEFT));
	    g.drawImage( app.dMainScreen2, item2X, item2Y, (Graphics.TOP | Graphics.LEFT));
	}

	g.drawImage(app.buttonTray, 0,(screenHeight) - app.buttonTray.getHeight(),
		Graphics.TOP | Graphics.LEFT);

	// While the menu is closed, each paint zeroes the cursor, so a reopened menu starts at the
	// first option.
	if( !menuOpen )
	{
	    cursor = 0;
	    g.drawImage( app.optionsButton, 4, softKeyY, (Graphics.TOP | Graphics.LEFT));
	}
	else
	{
	    g.drawImage( app.selectButton, 4, softKeyY, (Graphics.TOP | Graphics.LEFT));
	}
	g.drawImage(app.exitButton, screenWidth - app.exitButton.getWidth() - 4,
		softKeyY, (Graphics.TOP | Graphics.LEFT));

	if( menuOpen )
	{
	    // Registered users see dMenu or eMenu with the bar at altItemRowY; unregistered users see
	    // rdMenu or reMenu at itemRowY. Each list sits with its bottom edge on top of the tray.
	    if( app.registered )
	    {

		if( app.protectionOn )
		{
		    g.drawImage( app.dMenu, 2,
			    screenHeight - app.buttonTray.getHeight() -
			    app.dMenu.getHeight(),
			    (Graphics.TOP | Graphics.LEFT));
		}
		else if( !app.protectionOn )
		{
		    g.drawImage( app.eMenu, 2,
			    screenHeight - app.buttonTray.getHeight() -
			    app.eMenu.getHeight(),
			    (Graphics.TOP | Graphics.LEFT));
		}

		g.drawImage( app.menuSelected, 3, altItemRowY, (Graphics.TOP | Graphics.LEFT));
	    }
	       else if( !app.registered )
	    {
		if( app.protectionOn )
		{
		    g.drawImage( app.rdMenu, 2,
			    screenHeight - app.buttonTray.getHeight() -
			    app.rdMenu.getHeight(),
			    (Graphics.TOP | Graphics.LEFT));
		}
		else if( !app.protectionOn )
		{
		    g.drawImage( app.reMenu, 2,
			    screenHeight - app.buttonTray.getHeight() -
			    app.reMenu.getHeight(),
			    (Graphics.TOP | Graphics.LEFT));
		}

		g.drawImage( app.menuSelected, 3, itemRowY, (Graphics.TOP | Graphics.LEFT));
	    }
	}
    }

    public final void keyPressed( int key )
    {
	switch (key) {
		case -1:
			if (app.registered) {
				// Up moves the bar one highlight height, and only while it is below the first row.
				if (altItemRowY > altMinY) {
					altItemRowY = altItemRowY - app.menuSelected.getHeight();
					cursor--;
				}
			} else if (!app.registered) {
				if (itemRowY > itemMinY) {
					itemRowY = itemRowY - app.menuSelected.getHeight();
					cursor--;
				}
			}
			repaint();
			break;

		case -2:
			if (app.registered) {
				// Down is allowed while the next bar position ends more than 2 pixels above the
				// max. Example with a 320 screen, 40 tray, 180 rdMenu and 20 highlight: rows start
				// at 102 and stop at 242, giving cursor values 0 through 7.
				if (altItemRowY + app.menuSelected.getHeight() < (altMaxY - 2)) {
					altItemRowY = altItemRowY + app.menuSelected.getHeight();
					cursor++;
				}
			} else if (!app.registered) {
				if (itemRowY + app.menuSelected.getHeight() < (itemMaxY - 2)) {
					itemRowY = itemRowY + app.menuSelected.getHeight();
					cursor++;
				}
			}
			repaint();
			break;

		// -5 runs the highlighted option, -6 opens or closes the list, -7 closes the list or
		// exits; other codes are ignored.
		case -5:
			select();
			break;

		case -6:
			toggleMenu();
			break;

		case -7:
			goBack();
			break;

	}
    }

    private void select()
    {
	// With the list closed, nothing is dispatched and only the layout and repaint below run.
	if( menuOpen )
	{
	    menuOpen = false;
	    repaint();
	    // Cursor indices differ by registration: the unregistered list has an extra screen at
	    // index 1, which shifts every later option down one place.
	    if( app.registered )
	    {
		switch( cursor )
		{

		// Index 0 flips protection and repaints, so the status images change at once.
		case 0:
		    if( app.protectionOn )
		    {
			// Settings slot 5 holds the protection flag as the string "true" or "false" and is
			// written together with app.protectionOn.
			app.settings.set( "false", 5 );
			app.protectionOn = false;
			repaint();
		    }
		    else if( !app.protectionOn )
		    {
			app.settings.set( "true", 5 );
			app.protectionOn = true;
			repaint();
		    }
		    break;

		case 1:
		    LockController.display.setCurrent( new PasswordSetupScreen( app ) );
		    break;

		case 2:
		    LockController.display.setCurrent( new RecipientScreen( app ) );
		    break;

		case 3:
		    LockController.display.setCurrent( new MessageSetupScreen( app ) );
		    break;

		case 4:
		    LockController.display.setCurrent( new AboutScreen( app ) );
		    break;

		case 5:
		    LockController.display.setCurrent( new ScrollCanvas( app ) );
		    break;

		case 6:
		    LockController.display.setCurrent( new InfoScreen( app ) );
		    break;

		}
	    }
	    else if( !app.registered )
	    {
		switch( cursor )
		{

		case 0:
		    // Unregistered users cannot toggle protection once settings slot 14 holds the expiry
		    // marker; an alert is shown instead and the state is left as it was.
		    if( app.settings.get( 14 ).equals( "Trail Expired" ) )
		    {
			LockController.showAlert( "Roblock Trial Expired!" );
		    }
		    else if( app.protectionOn )
		    {
			app.settings.set( "false", 5 );
			app.protectionOn = false;
			repaint();
		    }
		    else if( !app.protectionOn )
		    {
			app.settings.set( "true", 5 );
			app.protectionOn = true;
			repaint();
		    }
		    break;

		case 1:
		    LockController.display.setCurrent( new ExtraScreen( app ) );
		    break;

		case 2:
		    LockController.display.setCurrent( new PasswordSetupScreen( app ) );
		    break;

		case 3:
		    LockController.display.setCurrent( new RecipientScreen( app ) );
		    break;

		case 4:
		    LockController.display.setCurrent( new MessageSetupScreen( app ) );
		    break;

		case 5:
		    LockController.display.setCurrent( new AboutScreen( app ) );
		    break;

		case 6:
		    LockController.display.setCurrent( new ScrollCanvas( app ) );
		    break;

		case 7:
		    LockController.display.setCurrent( new InfoScreen( app ) );
		    break;

		}
	    }
	}
	// Recomputing the layout resets both highlight rows to the top, matching the cursor reset that
	// paint does while the menu is closed.
	layout();
	repaint();
    }

    private void toggleMenu()
    {
	if( menuOpen )
	{
	    menuOpen = false;
	    repaint();
	    repaint();
	}
	else
	{
	    // Opening the menu puts the cursor and both highlight rows back on the first option, the
	    // same values layout() sets.
	    cursor = 0;
	    itemRowY = screenHeight -
		    app.buttonTray.getHeight() -
		    app.rdMenu.getHeight() +
		    2;
	    altItemRowY = screenHeight -
		    app.buttonTray.getHeight() -
		    app.dMenu.getHeight() +
		    2;
	    menuOpen = true;
	    repaint();
	}
	repaint();
    }
    
    private void goBack() {
        // This key first dismisses an open list; only with the list closed does it exit the app.
        if (menuOpen) {
			menuOpen = false;
			repaint();
		} else {
		    app.exitApp();
		}
    }
}
