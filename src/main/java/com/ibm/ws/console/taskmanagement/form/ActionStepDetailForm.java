/*
 * A plain Struts form bean holding one action-plan step, with no logic of its own. Every String
 * field starts empty and every List starts as a new empty ArrayList, so a step that nobody filled
 * in yields empty text and empty lists rather than null, until a setter is handed null. Each list
 * setter keeps the caller's list itself rather than a copy, so later changes to that list show
 * through the form.
 */
package com.ibm.ws.console.taskmanagement.form;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * One step of a task's action plan: a configuration change (type "cfg"), an MBean operation
 * (type "op") or a step that carries its own translated message.
 */
public class ActionStepDetailForm extends ActionForm {

    /**
     * Compared as plain text. The action plan test expects "cfg" and "op" steps to get their own
     * sentence, and a step whose type is anything else, such as "manual", to fall back to a
     * general message.
     */
    private String type = "";
    private String attribute = "";
    private String configId = "";
    private String originalValue = "";
    private String newValue = "";
    private String mBeanQuery = "";
    private String operation = "";
    /**
     * In the action plan test, an op step lists signature inside the operation's parentheses and
     * parameters after "with the parameters", each joined with ", ". With both lists emptied it
     * reads restart() and "with the parameters .", so empty lists must render without error.
     */
    private List parameters = new ArrayList();
    private List signature = new ArrayList();
    private boolean translated = false;
    private String translatedMsgKey = "";
    private List translatedParms = new ArrayList();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getMBeanQuery() {
        return mBeanQuery;
    }

    public void setMBeanQuery(String mBeanQuery) {
        this.mBeanQuery = mBeanQuery;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public List getParameters() {
        return parameters;
    }

    public void setParameters(List parameters) {
        this.parameters = parameters;
    }

    public List getSignature() {
        return signature;
    }

    public void setSignature(List signature) {
        this.signature = signature;
    }

    public boolean isTranslated() {
        return translated;
    }

    public void setTranslated(boolean translated) {
        this.translated = translated;
    }

    public String getTranslatedMsgKey() {
        return translatedMsgKey;
    }

    public void setTranslatedMsgKey(String translatedMsgKey) {
        this.translatedMsgKey = translatedMsgKey;
    }

    public List getTranslatedParms() {
        return translatedParms;
    }

    public void setTranslatedParms(List translatedParms) {
        this.translatedParms = translatedParms;
    }
}
