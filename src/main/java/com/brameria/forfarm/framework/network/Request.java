package com.brameria.forfarm.framework.network;

import java.util.Map;

/**
 * One call to the server: the operation, which names the url, and its form parameters.
 */
public class Request {
	private ServerInterfaceDefinition opt;
	private Map<String, String> params;

	public Request(ServerInterfaceDefinition opt, Map<String, String> params) {
		this.opt = opt;
		this.params = params;
	}

	public ServerInterfaceDefinition getOpt() {
		return opt;
	}

	public Map<String, String> getParams() {
		return params;
	}
}
