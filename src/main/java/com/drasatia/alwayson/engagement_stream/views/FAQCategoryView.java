package com.drasatia.alwayson.engagement_stream.views;

import java.util.ArrayList;

/**
 * The interface Faq category view.
 */
public interface FAQCategoryView extends BaseView {
    /**
     * Init.
     */
    void init();

    /**
     * Sets up faq category list.
     *
     * @param categories the categories
     */
    void setUpFaqCategoryList(ArrayList<String> categories);
}
