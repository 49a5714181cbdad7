/*
 * Holds two readings typed as Object, so each keeps whatever runtime type was stored and may be
 * null. Callers must check the type before casting either one.
 */
package com.drasatia.alwayson.services.ServicesModel;

public class BloodPressure {

    private Object diastolic;
    private Object systolic;

    public Object getDiastolic() {
        return diastolic;
    }

    public Object getSystolic() {
        return systolic;
    }

    public void setDiastolic(Object diastolic) {
        this.diastolic = diastolic;
    }

    public void setSystolic(Object systolic) {
        this.systolic = systolic;
    }
}
