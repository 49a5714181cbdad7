/*
 * A DevicesAndAppsFragment limited to one device category taken from the fragment's arguments.
 * onCreateView reads the category, onResume creates a DSGPDevicesAndAppsPresenter for it if the
 * field is empty, and onDestroyView calls the presenter's onDestroy.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasatia.alwayson.engagement_stream.presenters.DSGPDevicesAndAppsPresenter;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;

public class DSGPDevicesAndAppsFragment extends DevicesAndAppsFragment
{
    /**
     * Stays "" when the category key is absent from the arguments, and that value is passed to the
     * presenter.
     */
    private String deviceCategory = "";

    public DSGPDevicesAndAppsFragment()
    {
        // Required empty public constructor
    }

    public static DSGPDevicesAndAppsFragment newInstance()
    {
        return new DSGPDevicesAndAppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle arguments = getArguments();
        // The category is read before super.onCreateView, and onCreateView runs before onResume,
        // so the presenter is built with the final value.
        if (arguments != null && arguments.containsKey(DSGPUtility.getDSGP_DEVICE_CATEGORY()))
        {
            // Get device category from arguments
            deviceCategory = arguments.getString(DSGPUtility.getDSGP_DEVICE_CATEGORY());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        // initialize deviceAndAppsPresenter if it is null
        if (deviceAndAppsPresenter == null)
        {
            // Assigned before super.onResume runs, so the base class's onResume already finds a
            // presenter in the field.
            deviceAndAppsPresenter = new DSGPDevicesAndAppsPresenter(deviceCategory, this);
        }
        super.onResume();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The null check covers a view destroyed before onResume ever assigned a presenter.
        if (deviceAndAppsPresenter != null)
        {
            deviceAndAppsPresenter.onDestroy();
        }
    }
}
