// Stand-in for the host's result of an external attribute: its value and, where given, its component.
package com.st.stellar.component.API;

import com.st.stellar.component.Component;

public class ExternalAttributeValueResult {
	private final Object value;
	private final Component component;

	public ExternalAttributeValueResult(Object value, Component component) {
		this.value = value;
		this.component = component;
	}

	public Object getValue() {
		return value;
	}

	public Component getComponent() {
		return component;
	}
}
