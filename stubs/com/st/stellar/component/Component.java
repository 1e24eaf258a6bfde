// Stand-in for the host's component: an EMF object with the plugin ids it exports.
package com.st.stellar.component;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class Component extends DynamicEObjectImpl {
	private final List<String> exportedFeatures = new ArrayList<String>();

	public Component(EClass eClass) {
		super(eClass);
	}

	public List<String> getExportedFeatures() {
		return exportedFeatures;
	}
}
