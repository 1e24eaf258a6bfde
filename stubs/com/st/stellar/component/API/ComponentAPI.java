// Stand-in for the host's component model API; a configurator is its own root, and there is no editor.
package com.st.stellar.component.API;

import com.st.stellar.component.Application;
import com.st.stellar.component.Component;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ComponentAPI {
	static Logger logger = LogManager.getLogger(ComponentAPI.class);

	public static ComponentAPI getInstance() {
		return new ComponentAPI();
	}

	public static Application getApplication(Resource resource) {
		if (resource != null) {
			for (EObject obj : resource.getContents()) {
				if (obj instanceof Application)
					return (Application) obj;
			}
		}
		return null;
	}

	public static Component getConfigurator(Application app, String pluginId) {
		return app.getConfigurators().get(pluginId);
	}

	public static Component getConfiguratorProperty(Component configurator) {
		return configurator;
	}

	public static void openConfiguratorInEditor(Component configurator) {
		logger.info("No editor to open configurator " + configurator);
	}

	public void setAttributeValue(EObject obj, EAttribute attr, String value) {
		obj.eSet(attr, EcoreUtil.createFromString(attr.getEAttributeType(), value));
	}
}
