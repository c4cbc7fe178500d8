/*
 * Shows the agreeText image as a vertically scrolling page under a fixed logo header and above the
 * button tray. Up and down keys, pressed or held, shift scrollY by 5 pixels within bounds derived
 * from image and screen heights, and each change repaints. Key code -6 hands control back to the
 * menu through the controller; several other keys exit the app.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ScrollCanvas extends Canvas
{
    public LockController app;

    private int screenWidth;
    private int screenHeight;

    public int textX = 0;
    public int scrollY = 0;

    public int titleX;
    public int bottomY;

    public ScrollCanvas( LockController app )
    {
	setFullScreenMode( true );

	this.app = app;

	screenWidth = getWidth();
	screenHeight = getHeight();

	titleX = (screenWidth - app.logoBackground.getWidth()) / 2;
	bottomY = screenHeight - (int) (app.buttonTray.getHeight() / 1.25);

	textX = (screenWidth - app.agreeText.getWidth()) / 2;
	// Scrolling starts with the text's top just under the header: logo height plus the 5% margin,
	// e.g. 60 + 16 = 76 on a 320-pixel screen. This is also the upper limit that up-scrolling
	// returns to.
	scrollY = app.logoBackground.getHeight() + ((int) (screenHeight * (0.05)));
    }

    /**
     * Paints (draws) the screen display.
     *
     * @param g the graphics object.
     */
    public final void paint( Graphics g )
    {
	g.setColor( 0 );
	g.fillRect( 0, 0, screenWidth, screenHeight );

	g.drawImage(app.agreeText, textX, scrollY + 2, (Graphics.TOP | Graphics.LEFT));

	// Because they are drawn after the text, the black band and logo cover any part of the text
	// that has scrolled up under the header.
	g.fillRect( 0, 0, screenWidth,
		(app.logoBackground.getHeight() + ((int) (screenHeight * (0.05)))));
	g.drawImage( app.logoBackground, titleX, (int) (screenHeight * (0.05)), (Graphics.TOP | Graphics.LEFT));

	g.drawImage(app.buttonTray, 0, (screenHeight)-app.buttonTray.getHeight(),
		Graphics.TOP | Graphics.LEFT);
	g.drawImage(app.cancelButton, 4, bottomY, (Graphics.TOP | Graphics.LEFT));
	g.drawImage(app.exitButton, (screenWidth) - app.exitButton.getWidth() - 4,
		bottomY, (Graphics.TOP | Graphics.LEFT));
    }

    /**
     * Handles key-repeat events.
     *
     * @param key The key code of the pressed key.
     */
    public final void keyRepeated( int key )
    {
	// Repeats mirror the up and down cases of keyPressed, so holding a key keeps scrolling.
	switch( key )
	{
	case -1:
	    if( scrollY < app.logoBackground.getHeight() + (int) (screenHeight * (0.05)) )
	    {
		scrollY = scrollY + 5;
	    }
	    repaint();
	    break;

	case -2:
	    // Down stops once the distance scrolled past zero reaches the text height minus the
	    // visible area above the tray. Example: 600-pixel text, a 320 screen and a 40 tray give a
	    // limit of 325, so scrolling down from 76 ends at -329.
	    if( -scrollY <
		(app.agreeText.getHeight() - (screenHeight -
					      app.buttonTray.getHeight() - 5)) )
	    {
		scrollY = scrollY - 5;
	    }
	    repaint();
	    break;

	}
    }

    /**
     * Handles a key-pressed event.
     *
     * @param key The key code of the pressed key.
     */
    public final void keyPressed( int key )
    {
	switch( key )
	{
	case -1:
	    if( scrollY < app.logoBackground.getHeight() + (int) (screenHeight * (0.05)) )
	    {
		scrollY = scrollY + 5;
	    }
	    repaint();
	    break;

	case -2:
	    if( -scrollY <
		(app.agreeText.getHeight() - (screenHeight -
					      app.buttonTray.getHeight() - 5)) )
	    {
		scrollY = scrollY - 5;
	    }
	    repaint();
	    break;

	case -6:
	    app.showMenuScreen();
	    break;

	// -6 returns to the menu; keypad 4 and 7 and codes -7, -5 and -4 all exit.
	case Canvas.KEY_NUM4:
	case Canvas.KEY_NUM7:
	case -7:
	case -5:
	case -4:
	    app.exitApp();
	    break;
	}
    }

}
