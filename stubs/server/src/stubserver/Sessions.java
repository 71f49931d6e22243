package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The tokens given at login: mall tokens by account, farm tokens by farmer.
 */
public class Sessions {
	private final Map<String, String> userTokens = new HashMap<String, String>();
	private final Map<String, String> farmTokens = new HashMap<String, String>();

	public synchronized String loginUser(String account) {
		String token = UUID.randomUUID().toString().replace("-", "");
		userTokens.put(token, account);
		return token;
	}

	public synchronized void logoutUser(String token) {
		userTokens.remove(token);
	}

	/** The account the token belongs to, when the account sent matches it (or none was sent). */
	public synchronized String user(String token, String account) {
		String owner = userTokens.get(token);
		if (owner == null || (!account.isEmpty() && !owner.equals(account))) {
			return null;
		}
		return owner;
	}

	/** The account the token belongs to, whatever account came with it. */
	public synchronized String userOfToken(String token) {
		return userTokens.get(token);
	}

	public synchronized String loginFarmer(String username) {
		String token = UUID.randomUUID().toString().replace("-", "");
		farmTokens.put(token, username);
		return token;
	}

	public synchronized String farmer(String token) {
		return farmTokens.get(token);
	}
}
