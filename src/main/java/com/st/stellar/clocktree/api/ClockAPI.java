/*
 * External API contract for registering clock point callbacks by plugin id and resolving a named
 * clock point for a model object.
 */
package com.st.stellar.clocktree.api;

import com.st.stellar.component.API.ExternalAttributeValueResult;
import com.st.stellar.component.Component;
import com.st.stellar.external.api.ExternalAPI;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public interface ClockAPI extends ExternalAPI {
	ExternalAttributeValueResult getClockPoint(EObject obj, Component previousComponent, String pluginId,
			String clockPointName, EAttribute attr, Long oldValue);

	/**
	 * One callback may be registered under several plugin ids at once.
	 */
	void addClockPoint(String clockPointName, ClockPointReference callback, String... pluginIds);
}
