package com.drasatia.alwayson.engagement_stream.views;

/**
 * The interface Faq detail view.
 */
public interface FAQDetailView extends BaseView {
    /**
     * Init.
     */
    void init();

    /**
     * Sets up toolbar.
     */
    void setUpToolBar();

    /**
     * Sets up adapter.
     */
    void setUpAdapter();
}
