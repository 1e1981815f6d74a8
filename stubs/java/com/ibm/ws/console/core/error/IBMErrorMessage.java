/*
 * Stand-in for the console's message for the errors area: a severity and a localized text.
 */
package com.ibm.ws.console.core.error;

public class IBMErrorMessage {

    private final String severity;
    private final String text;

    public IBMErrorMessage(String severity, String text) {
        this.severity = severity;
        this.text = text;
    }

    public String getSeverity() {
        return severity;
    }

    public String getText() {
        return text;
    }
}
