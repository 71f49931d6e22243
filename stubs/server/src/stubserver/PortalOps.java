package stubserver;

/**
 * Farm portal: news, training videos and books, experts, consultations and appointments.
 */
public class PortalOps {

	static void register(final StubServer server) {
	}
}
