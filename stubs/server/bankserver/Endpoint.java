package bankserver;

/**
 * Stand-in for the bank's servers: one endpoint of the replacement, answering one request.
 */
public interface Endpoint {

	Response handle(Request request) throws Exception;
}
