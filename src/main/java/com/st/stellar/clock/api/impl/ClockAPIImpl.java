/*
 * Resolves named clock points through callbacks that plugins register. Building an instance
 * declares it to the external API factory under "ClockAPI". addClockPoint fills a map from name to
 * plugin id to callback, and getClockPoint reads it, so a lookup finds a callback only after one
 * is added. A lookup finds the component behind a plugin's configurator, runs the first registered
 * callback whose plugin id that component exports, and writes the value into the given attribute.
 */
package com.st.stellar.clock.api.impl;

import com.st.stellar.clocktree.api.ClockAPI;
import com.st.stellar.clocktree.api.ClockPointReference;
import com.st.stellar.component.API.ComponentAPI;
import com.st.stellar.component.API.ExternalAttributeValueResult;
import com.st.stellar.component.Application;
import com.st.stellar.component.Component;
import com.st.stellar.component.DerivedAttributesNotifier;
import com.st.stellar.external.api.ExternalAPIFactory;

import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class ClockAPIImpl implements ClockAPI {

	public ClockAPIImpl() {
		// Each instance built re-declares itself to the factory.
		ExternalAPIFactory.INSTANCE.declareAPI("ClockAPI", this);
	}

	// clock point name -> (plugin id -> callback providing the clock point)
	EMap<String, EMap<String, ClockPointReference>> clockPoints = new BasicEMap<String, EMap<String, ClockPointReference>>();
	static int indent = 0;

	static Logger logger = LogManager.getLogger(DerivedAttributesNotifier.class);

	@Override
	public ExternalAttributeValueResult getClockPoint(EObject obj, Component previousComponent, String pluginId,
			String clockPointName, EAttribute attr, Long oldValue) {
		// With no application for the object's resource no configurator can be found, so the
		// result is null.
		Application app = ComponentAPI.getApplication(obj.eResource());
		if (app == null)
			return null;
		Component dependentComponent = ComponentAPI.getConfigurator(app, pluginId);
		// The callback runs on the component held in the configurator's property, not on the
		// configurator itself.
		Component comp = ComponentAPI.getConfiguratorProperty(dependentComponent);

		// A missing configurator opens the editor and keeps
		// oldValue with no component.
		if (comp == null) {
			ComponentAPI.openConfiguratorInEditor(dependentComponent);
			return new ExternalAttributeValueResult(oldValue, null);
		}

		EMap<String, ClockPointReference> pluginsFunctions = clockPoints.get(clockPointName);
		if (pluginsFunctions == null) {
			// After logging, control falls through to the final null return.
			logger.error("No plugin provides clockPoint named '" + clockPointName + "'");
		} else {

			Set<String> pluginSet = pluginsFunctions.keySet();
			Iterator<String> iterator = pluginSet.iterator();
			String plugin;
			ClockPointReference callback;
			// Only the first exported plugin id is used: with {a->f, b->g} and b alone exported, g
			// runs.
			while (iterator.hasNext()) {
				plugin = iterator.next();
				if (comp.getExportedFeatures().contains(plugin)) {

					// The callback is the one registered under the plugin id that matched.
					callback = pluginsFunctions.get(plugin);
					Object res = callback.getClockPoint(comp);
					// The value is stored in the attribute as the text from toString().
					ComponentAPI.getInstance().setAttributeValue(comp, attr, res.toString());

					// The component goes back with the value only when it is the same instance as
					// previousComponent.
					if (previousComponent != comp) {
						ExternalAttributeValueResult result = new ExternalAttributeValueResult(res, null);
						return result;
					} else {
						ExternalAttributeValueResult result = new ExternalAttributeValueResult(res, comp);
						return result;
					}
				}
			}
		}
		// Reached when the name is unregistered or the component exports none of its plugin ids.
		return null;

	}

	@Override
	public void addClockPoint(String clockPointName, ClockPointReference callback, String... pluginIds) {

		EMap<String, ClockPointReference> pluginsFunctions = clockPoints.get(clockPointName);

		if (pluginsFunctions == null) {
			pluginsFunctions = new BasicEMap<String, ClockPointReference>();
			clockPoints.put(clockPointName, pluginsFunctions);
		}
		for (String pluginId : pluginIds) {
			// A repeated plugin id replaces its earlier callback; no ids leaves an empty entry.
			pluginsFunctions.put(pluginId, callback);
		}
	}

}
