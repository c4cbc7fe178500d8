package unnamed;

/**
 * Stand-in for the phone's purchase service, which can't be had here. It answers that the full
 * version is not paid; only the tests switch it to paid.
 */
public class Billing
{
    static boolean paid = false;

    /**
     * Answers whether the full version is paid.
     */
    public static boolean isFullVersionPaid()
    {
	return paid;
    }
}
