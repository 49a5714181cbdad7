package com.drasatia.alwayson.engagement_stream.views;

/**
 * View contract for an intro video screen: thumbnail and video by URL, enabling play and a
 * get-started action, and opening an intermediate page.
 */
public interface IIntroVideoView extends BaseView {

    void setUpComponents();

    void setThumbnail(String videoThumbnailUrl);

    void playVideo(String videoUrl);

    void launchIntermediatePage();

    void enablePlay();

    void enableGetStartedCTA();
}
