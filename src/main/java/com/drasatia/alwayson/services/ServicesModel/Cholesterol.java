/*
 * Holds four lipid readings typed as Object, so each keeps whatever runtime type was stored and
 * may be null. Callers must test the type before casting; GoalStatus keeps values under the same
 * names as plain strings.
 */
package com.drasatia.alwayson.services.ServicesModel;

public class Cholesterol {

    private Object hdl;
    private Object ldl;
    private Object total_cholesterol;
    private Object triglycerides;

    public Object getHdl() {
        return hdl;
    }

    public Object getLdl() {
        return ldl;
    }

    public Object getTotal_cholesterol() {
        return total_cholesterol;
    }

    public Object getTriglycerides() {
        return triglycerides;
    }

    public void setHdl(Object hdl) {
        this.hdl = hdl;
    }

    public void setLdl(Object ldl) {
        this.ldl = ldl;
    }

    public void setTotal_cholesterol(Object total_cholesterol) {
        this.total_cholesterol = total_cholesterol;
    }

    public void setTriglycerides(Object triglycerides) {
        this.triglycerides = triglycerides;
    }
}
