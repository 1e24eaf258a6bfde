/*
 * Checks ClockAPIImpl against the stub host: it must register as "ClockAPI", and it must resolve a
 * named clock point through its callback into both the result and the component's frequency
 * attribute. It also covers the cases that give null or the default. JUnit 4 builds a new instance
 * per test, so each test starts with a new ClockAPIImpl and component.
 */
package com.st.stellar.clock.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.st.stellar.clock.example.ClockExample;
import com.st.stellar.component.API.ExternalAttributeValueResult;
import com.st.stellar.component.Component;
import com.st.stellar.external.api.ExternalAPIFactory;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.Test;

public class ClockAPIImplTest {
	ClockAPIImpl api = new ClockAPIImpl();
	Component comp = ClockExample.configurator();
	EAttribute frequency = (EAttribute) comp.eClass().getEStructuralFeature("frequency");

	ExternalAttributeValueResult resolve(EObject obj, Component previous, String pluginId, String name) {
		// Every lookup passes 7L as the default, which errorPaths expects back when no
		// configurator exists.
		return api.getClockPoint(obj, previous, pluginId, name, frequency, 7L);
	}

	@Test
	public void declaresItselfAsClockAPI() {
		assertSame(api, ExternalAPIFactory.INSTANCE.getAPI("ClockAPI"));
	}

	@Test
	public void resolvesRegisteredCallbackIntoResultAndAttribute() {
		api.addClockPoint("SYSCLK", c -> 100, "clocktree");
		ExternalAttributeValueResult result = resolve(comp, null, "clocktree", "SYSCLK");
		assertEquals(100, result.getValue());
		assertEquals(100L, comp.eGet(frequency));
		// The result's component follows the previous argument: null here, and comp in the next
		// lookup.
		assertNull(result.getComponent());

		api.addClockPoint("SYSCLK", c -> 200, "other", "clocktree");
		result = resolve(comp, comp, "clocktree", "SYSCLK");
		assertEquals(200, result.getValue());
		assertEquals(200L, comp.eGet(frequency));
		assertSame(comp, result.getComponent());

		// Once comp exports "other", a point registered only for "other" resolves even though
		// "clocktree" was asked for.
		comp.getExportedFeatures().add("other");
		api.addClockPoint("HCLK", c -> 3, "other");
		assertEquals(3, resolve(comp, null, "clocktree", "HCLK").getValue());
	}

	@Test
	public void errorPaths() {
		api.addClockPoint("HCLK", c -> 1, "other");
		assertNull(resolve(comp, null, "clocktree", "PCLK"));
		assertNull(resolve(comp, null, "clocktree", "HCLK"));
		assertNull(resolve(EcoreFactory.eINSTANCE.createEObject(), null, "clocktree", "HCLK"));

		// With no configurator under "missing", the result is the default rather than null, even
		// for a point that comp's plugins don't cover.
		ExternalAttributeValueResult result = resolve(comp, null, "missing", "HCLK");
		assertEquals(7L, result.getValue());
		assertNull(result.getComponent());
	}
}
