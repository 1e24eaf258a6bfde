// Example: does the host's part for the clock API.
package com.st.stellar.clock.example;

import com.st.stellar.clock.api.impl.ClockAPIImpl;
import com.st.stellar.clocktree.api.ClockAPI;
import com.st.stellar.component.API.ExternalAttributeValueResult;
import com.st.stellar.component.Application;
import com.st.stellar.component.Component;
import com.st.stellar.external.api.ExternalAPIFactory;

import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public class ClockExample {
	/** The "clocktree" configurator, with a Long "frequency", of an Application in a Resource. */
	public static Component configurator() {
		EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
		EClass cls = EcoreFactory.eINSTANCE.createEClass();
		EAttribute frequency = EcoreFactory.eINSTANCE.createEAttribute();
		frequency.setName("frequency");
		// Makes the attribute a java.lang.Long, null until set; the test expects a callback's
		// Integer 100 to be stored here as 100L.
		frequency.setEType(EcorePackage.Literals.ELONG_OBJECT);
		cls.getEStructuralFeatures().add(frequency);
		pkg.getEClassifiers().add(cls);
		Component comp = new Component(cls);
		comp.getExportedFeatures().add("clocktree");
		Application app = new Application();
		app.getConfigurators().put("clocktree", comp);
		// Putting both objects in one resource gives the component a resource whose contents
		// include the Application, which is what ComponentAPI.getApplication scans for.
		new ResourceImpl().getContents().addAll(List.of(app, comp));
		return comp;
	}

	public static void main(String[] args) {
		BasicConfigurator.configure();
		// Constructing it registers it under "ClockAPI", as the test asserts, so the lookup below
		// depends on this line running first.
		new ClockAPIImpl();
		ClockAPI api = (ClockAPI) ExternalAPIFactory.INSTANCE.getAPI("ClockAPI");
		Component comp = configurator();
		EAttribute frequency = (EAttribute) comp.eClass().getEStructuralFeature("frequency");
		for (String arg : args) {
			// Limit 2 keeps any later "=" in the value: "A=b=c" registers "A" returning "b=c"; an
			// argument without "=" registers nothing.
			String[] nameValue = arg.split("=", 2);
			if (nameValue.length == 2)
				api.addClockPoint(nameValue[0], c -> nameValue[1], "clocktree");
		}
		// Runs after all registrations, so a repeated name takes its last value and a name that
		// was never registered prints "none".
		for (String arg : args) {
			String name = arg.split("=")[0];
			ExternalAttributeValueResult result = api.getClockPoint(comp, null, "clocktree", name, frequency, null);
			System.out.println(name + ": " + (result == null ? "none" : result.getValue()) + ", frequency "
					+ comp.eGet(frequency));
		}
	}
}
