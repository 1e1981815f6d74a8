/*
 * Stand-in for the console's message factory: builds a warning or an information message whose
 * text the message resources hold under the given key.
 */
package com.ibm.ws.console.core.error;

import java.util.Locale;

import org.apache.struts.util.MessageResources;

public class IBMErrorMessages {

    public static IBMErrorMessage createWarningMessage(Locale locale, MessageResources resources,
            String key, Object[] args) {
        return new IBMErrorMessage("warning", resources.getMessage(locale, key, args));
    }

    public static IBMErrorMessage createInfoMessage(Locale locale, MessageResources resources,
            String key, Object[] args) {
        return new IBMErrorMessage("info", resources.getMessage(locale, key, args));
    }
}
