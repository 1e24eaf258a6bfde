// Stand-in for the host's application: the root of a Resource, holding its configurators by plugin id.
package com.st.stellar.component;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class Application extends MinimalEObjectImpl.Container {
	private final EMap<String, Component> configurators = new BasicEMap<String, Component>();

	public EMap<String, Component> getConfigurators() {
		return configurators;
	}
}
