/*
 * Hilt entry point installed in the FragmentComponent, through which Hilt injects
 * EngagementStreamHomeFragment's @Inject fields when it is attached.
 */
package com.drasatia.alwayson.engagement_stream.views;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EngagementStreamHomeFragment_GeneratedInjector {
  void injectEngagementStreamHomeFragment(EngagementStreamHomeFragment engagementStreamHomeFragment);
}
