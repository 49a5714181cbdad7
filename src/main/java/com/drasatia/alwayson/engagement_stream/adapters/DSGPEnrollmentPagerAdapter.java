/*
 * Supplies the enrollment wizard's steps as fragments by mapping each key string to a fragment
 * factory. The order and number of steps come from DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().
 * As a FragmentStatePagerAdapter, it creates fragments on demand and lets off-screen ones be
 * destroyed while keeping their saved state.
 */
package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drasatia.alwayson.engagement_stream.fragments.DSGPAddDeviceFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPAddHabitsFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPEnrollmentConfirmationFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPGoalSetFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPReviewMyPlanFragment;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPTrackerMeasurementSelectionFragment;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEnrollmentBaseView;

public class DSGPEnrollmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Handed to the steps whose factories take it: goal setting, adding habits, plan review and
     * tracker measurement.
     */
    private final IDSGPEnrollmentBaseView idsgpEnrollmentBaseView;

    public DSGPEnrollmentPagerAdapter(FragmentManager fm, Context context, IDSGPEnrollmentBaseView idsgpEnrollmentBaseView) {
        super(fm);
        this.idsgpEnrollmentBaseView = idsgpEnrollmentBaseView;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position indexes the key list, so that list must hold an entry for every position
        // below getCount().
        return getFragment(DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().get(position));
    }

    @Override
    public int getCount() {
        return DSGPUtility.getPROGRAM_ENROLLMENT_FRAGMENT().size();
    }

    private Fragment getFragment(String fragmentKey) {
        switch (fragmentKey) {
            case "dsgpEnrollmentSetTargetFragment":
                return DSGPGoalSetFragment.newInstance(idsgpEnrollmentBaseView);
            case "dsgpEnrollmentAddDeviceFragment":
                return DSGPAddDeviceFragment.newInstance();
            case "dsgpEnrollmentAddHabitsFragment":
                return DSGPAddHabitsFragment.newInstance(idsgpEnrollmentBaseView);
            case "dsgpEnrollmentReviewPlanFragment":
                return DSGPReviewMyPlanFragment.newInstance(idsgpEnrollmentBaseView);
            case "dsgpEnrollmentConfirmationFragment":
                return DSGPEnrollmentConfirmationFragment.newInstance();
            case "dsgpEnrollmentTrackerMeasurementFragment":
                return DSGPTrackerMeasurementSelectionFragment.newInstance(idsgpEnrollmentBaseView);
            // Any unrecognised key falls back to the tracker measurement step, so every key still
            // yields a page.
            default:
                return DSGPTrackerMeasurementSelectionFragment.newInstance(idsgpEnrollmentBaseView);
        }
    }
}
