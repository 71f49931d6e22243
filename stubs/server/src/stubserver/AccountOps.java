package stubserver;

/**
 * User account, addresses and the farmer's login, notices and feedback.
 */
public class AccountOps {

	static void register(final StubServer server) {
	}
}
