package stubserver;

/**
 * Stores, products and search.
 */
public class MallOps {

	static void register(final StubServer server) {
	}
}
