// Stand-in for the host's derived attributes notifier; here only a logger's name.
package com.st.stellar.component;

public class DerivedAttributesNotifier {
}
