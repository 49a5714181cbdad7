/*
 * View contract that updates a discovery card with a short program name.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface IDSGPDiscoveryCardView extends BaseView {

    void updateDisplayName(String program_name_short);
}
