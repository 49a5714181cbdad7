/*
 * Plain holder of four strings for one device entry, with no validation: each getter returns
 * exactly what its setter stored, or null if it was never set. The class-level SuppressWarnings
 * only hides unused-member warnings and changes no behavior.
 */
package com.drasatia.alwayson.services.ServicesModel;

@SuppressWarnings("unused")
public class AggregateBioDeviceList {
    private String connected;
    private String device;
    private String disconnected;
    private String subname;

    public String getConnected() {
        return connected;
    }

    public String getDevice() {
        return device;
    }

    public String getDisconnected() {
        return disconnected;
    }

    public String getSubname() {
        return subname;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDisconnected(String disconnected) {
        this.disconnected = disconnected;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }
}
