package stubserver;

/**
 * Finance (loan applications) and planting plans.
 */
public class FinancePlantOps {

	static void register(final StubServer server) {
	}
}
