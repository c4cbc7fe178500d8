/*
 * Restarts the program on a file-backed record store, so slot values written in one run are read
 * by startApp in the next. restart writes a chosen first-start time into slot 14 before exiting,
 * which lets the tests place the start 29 or 30 days back without waiting. The paid flag decides
 * whether startApp may end the trial.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What the settings keep from one start to the next: protection and the trial.
 */
public class RestartTest extends PhoneTest
{
    static final long DAY = 24 * 60 * 60 * 1000L;

    @BeforeClass
    public static void home()
    {
	// Runs once before the tests, so every start in this class sees the same home folder.
	System.setProperty( "user.home", new File( "target/home" ).getAbsolutePath() );
    }

    /**
     * Writes the first start's time, leaves and starts again.
     */
    static MenuCanvas restart( MenuCanvas menu, String firstStart ) throws Exception
    {
	menu.app.settings.set( firstStart, 14 );
	// exitApp ends this MIDlet; start then runs startApp afresh on the same stored records.
	menu.app.exitApp();
	return start( "file" );
    }

    @Test
    public void protectionSurvivesARestart() throws Exception
    {
	MenuCanvas menu = start( "file" );
	boolean was = menu.app.protectionOn;
	row( menu, 0 );
	assertEquals( !was, menu.app.protectionOn );
	assertEquals( String.valueOf( !was ), menu.app.settings.get( 5 ) );
	// The painted colour must follow the new flag value, not the old one.
	assertEquals( was ? 0xaa0000 : 0x00a000, pixel( menu, 88, 90 ) );
	menu = restart( menu, menu.app.settings.get( 14 ) );
	assertEquals( !was, menu.app.protectionOn );
    }

    @Test
    public void trialRunsOutAfterThirtyDaysUnregistered() throws Exception
    {
	// Exactly 30 days back meets the >= test in startApp, the boundary case.
	String old = String.valueOf( System.currentTimeMillis() - 30 * DAY );
	MenuCanvas menu = start( "file" );
	Billing.paid = true;
	// Paid on this restart means registered, so the old time stays in slot 14.
	menu = restart( menu, old );
	assertEquals( old, menu.app.settings.get( 14 ) );
	Billing.paid = false;
	// Unpaid now, so startApp replaces the time with "Trail Expired".
	menu = restart( menu, old );
	assertEquals( "Trail Expired", menu.app.settings.get( 14 ) );
	boolean was = menu.app.protectionOn;
	row( menu, 0 );
	// With the trial over, choosing the first row shows an alert and leaves protection unchanged.
	current( Alert.class );
	assertEquals( was, menu.app.protectionOn );
    }

    @Test
    public void trialGoesOnBeforeThirtyDays() throws Exception
    {
	// 29 days is 2,505,600,000 ms, below the 2,592,000,000 limit, so the time is kept and toggling
	// still works.
	String recent = String.valueOf( System.currentTimeMillis() - 29 * DAY );
	MenuCanvas menu = restart( start( "file" ), recent );
	assertEquals( recent, menu.app.settings.get( 14 ) );
	boolean was = menu.app.protectionOn;
	row( menu, 0 );
	assertEquals( !was, menu.app.protectionOn );
    }
}
