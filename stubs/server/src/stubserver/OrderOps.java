package stubserver;

/**
 * Cart, checkout, payment, orders and evaluations.
 */
public class OrderOps {

	static void register(final StubServer server) {
	}
}
