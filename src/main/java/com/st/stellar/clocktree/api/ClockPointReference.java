/*
 * Callback that computes a clock point value from a component.
 */
package com.st.stellar.clocktree.api;

import org.eclipse.emf.ecore.EObject;

public interface ClockPointReference {
	Object getClockPoint(EObject component);
}
