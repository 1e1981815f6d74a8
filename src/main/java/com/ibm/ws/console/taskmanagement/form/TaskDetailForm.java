/*
 * A plain Struts form bean carrying one task to the detail page. Every field is a String that
 * starts empty, apart from contents, a new empty list. The contents setter keeps the caller's list
 * itself rather than a copy. The page tests show taskType digits turning into labels: 2 becomes
 * Approval, 0 becomes Manual and 1 becomes Not planned.
 */
package com.ibm.ws.console.taskmanagement.form;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * A task as the task detail page shows it: its properties, and as contents the steps of its
 * action plan. currentState, globalSeverity and finalStatus hold message keys.
 */
public class TaskDetailForm extends ActionForm {

    private String taskId = "";
    private String taskType = "";
    /**
     * Empty means there is no final status. The detail test expects the Final status row to vanish
     * then, while the Severity row stays.
     */
    private String finalStatus = "";
    private String finalStatusMsg = "";
    private String currentState = "";
    private String globalSeverity = "";
    /**
     * Kept as text and shown as given, with no parsing or formatting here. When empty, the action
     * plan loses its expiry line.
     */
    private String expirationDate = "";
    private List contents = new ArrayList();

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public String getFinalStatusMsg() {
        return finalStatusMsg;
    }

    public void setFinalStatusMsg(String finalStatusMsg) {
        this.finalStatusMsg = finalStatusMsg;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getGlobalSeverity() {
        return globalSeverity;
    }

    public void setGlobalSeverity(String globalSeverity) {
        this.globalSeverity = globalSeverity;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public List getContents() {
        return contents;
    }

    public void setContents(List contents) {
        this.contents = contents;
    }
}
