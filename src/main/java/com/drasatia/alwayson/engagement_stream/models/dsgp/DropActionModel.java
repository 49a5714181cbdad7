/*
 * Holds one action record with ids, a status, dates, notes and a free-form data string. It has no
 * serialization annotations, so any name-based mapping uses the capitalized field names as keys.
 * Dates stay as unparsed strings and Data is an opaque string. Two ids use Integer so they can be
 * null, while the int fields read 0 when unset.
 */
package com.drasatia.alwayson.engagement_stream.models.dsgp;

public class DropActionModel {

    private int ActionID;
    private int ActionStatusTypeID;
    private String ActorActionID;
    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0. Unboxing it
     * into an int throws when it is null.
     */
    private Integer ActorActionStatusDataTypeID;
    private int CompletedByActorID;
    /**
     * Kept as the raw string from the source with no format enforced here, so parsing and time
     * zone handling fall to the caller.
     */
    private String CompletedDate;
    /**
     * Nullable for the same reason as ActorActionStatusDataTypeID; callers must null-check before
     * unboxing.
     */
    private Integer ContextId;
    private String Data;
    private int DeviceTypeId;
    private String InsertDate;
    private boolean IsUnique;
    private String Notes;
    private int OnBehalfOfActorID;

    public int getActionID() {
        return ActionID;
    }

    public int getActionStatusTypeID() {
        return ActionStatusTypeID;
    }

    public String getActorActionID() {
        return ActorActionID;
    }

    public Integer getActorActionStatusDataTypeID() {
        return ActorActionStatusDataTypeID;
    }

    public int getCompletedByActorID() {
        return CompletedByActorID;
    }

    public String getCompletedDate() {
        return CompletedDate;
    }

    public Integer getContextId() {
        return ContextId;
    }

    public String getData() {
        return Data;
    }

    public int getDeviceTypeId() {
        return DeviceTypeId;
    }

    public String getInsertDate() {
        return InsertDate;
    }

    public boolean getIsUnique() {
        return IsUnique;
    }

    public String getNotes() {
        return Notes;
    }

    public int getOnBehalfOfActorID() {
        return OnBehalfOfActorID;
    }

    public void setActionID(int actionID) {
        ActionID = actionID;
    }

    /**
     * Uses this. because the parameter shadows the field name exactly.
     */
    public void setActionStatusTypeID(int ActionStatusTypeID) {
        this.ActionStatusTypeID = ActionStatusTypeID;
    }

    public void setActorActionID(String ActorActionID) {
        this.ActorActionID = ActorActionID;
    }

    public void setActorActionStatusDataTypeID(Integer actorActionStatusDataTypeID) {
        ActorActionStatusDataTypeID = actorActionStatusDataTypeID;
    }

    public void setCompletedByActorID(int completedByActorID) {
        CompletedByActorID = completedByActorID;
    }

    public void setCompletedDate(String completedDate) {
        CompletedDate = completedDate;
    }

    public void setContextId(Integer contextId) {
        ContextId = contextId;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        DeviceTypeId = deviceTypeId;
    }

    public void setInsertDate(String insertDate) {
        InsertDate = insertDate;
    }

    public void setIsUnique(boolean unique) {
        IsUnique = unique;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public void setOnBehalfOfActorID(int onBehalfOfActorID) {
        OnBehalfOfActorID = onBehalfOfActorID;
    }
}
