package com.drasatia.alwayson.engagement_stream.views;

import androidx.fragment.app.Fragment;

/**
 * A dashboard card opened in full in the home screen's dashboard container; while it is shown the
 * home screen skips its points and daily-forecast refreshes.
 */
public class EngagementStreamCardDetailedViewFragment extends Fragment {
}
