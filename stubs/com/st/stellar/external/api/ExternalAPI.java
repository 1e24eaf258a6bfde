// Stand-in for the host's external API type.
package com.st.stellar.external.api;

public interface ExternalAPI {
}
