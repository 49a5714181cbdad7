/*
 * Declares what a doctor screen must offer: setting up its components and redrawing one Doctor,
 * with a flag for whether it is the primary popup.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.ma_model.Doctor;

public interface IDoctorFragmentView extends BaseView {

    void updateDoctorDetails(Doctor doctor, boolean isPrimaryPopup);

    void setUpComponents();

}
