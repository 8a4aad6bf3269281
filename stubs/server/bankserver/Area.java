package bankserver;

/**
 * Stand-in for the bank's servers: the endpoints of one area of the app. Each area puts one class
 * implementing this into the package bankserver.areas; BankServer finds and registers it.
 */
public interface Area {

	void register(BankServer server);
}
