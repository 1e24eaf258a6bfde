// Stand-in for the host's external API registry: APIs by name.
package com.st.stellar.external.api;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;

public class ExternalAPIFactory {
	public static final ExternalAPIFactory INSTANCE = new ExternalAPIFactory();

	private final EMap<String, ExternalAPI> apis = new BasicEMap<String, ExternalAPI>();

	public void declareAPI(String name, ExternalAPI api) {
		apis.put(name, api);
	}

	public ExternalAPI getAPI(String name) {
		return apis.get(name);
	}
}
