package stubserver;

/**
 * The hub screens: mall home, discover feed and farm home.
 */
public class HubOps {

	static void register(final StubServer server) {
	}
}
