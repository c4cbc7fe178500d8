package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The program's settings, kept in one record store: slot n is record n, so each slot survives a
 * restart.
 */
public class Settings
{
    private static final int SLOTS = 14;

    private RecordStore store;

    public Settings()
    {
	try
	{
	    store = RecordStore.openRecordStore( "settings", true );
	    while( store.getNextRecordID() <= SLOTS )
	    {
		store.addRecord( null, 0, 0 );
	    }
	}
	catch( RecordStoreException e )
	{
	    throw new RuntimeException( e.toString() );
	}
    }

    /**
     * Gives the text of a slot, or "" when it was never set.
     */
    public String get( int slot )
    {
	try
	{
	    byte[] data = store.getRecord( slot );
	    return data == null ? "" : new String( data );
	}
	catch( RecordStoreException e )
	{
	    throw new RuntimeException( e.toString() );
	}
    }

    /**
     * Stores the text of a slot at once.
     */
    public void set( String text, int slot )
    {
	byte[] data = text.getBytes();
	try
	{
	    store.setRecord( slot, data, 0, data.length );
	}
	catch( RecordStoreException e )
	{
	    throw new RuntimeException( e.toString() );
	}
    }
}
