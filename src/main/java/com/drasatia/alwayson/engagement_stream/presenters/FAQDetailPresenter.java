/*
 * Sets up the FAQ detail screen each time onResume runs: init, then the toolbar, then the adapter,
 * in that order.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.views.FAQDetailView;

import java.util.List;

public class FAQDetailPresenter extends BasePresenter<List<String>, FAQDetailView> {

    public FAQDetailPresenter(FAQDetailView view) {
        bindView(view);
    }

    @Override
    protected void updateView() {
        getView().init();
        getView().setUpToolBar();
        getView().setUpAdapter();
    }

    public void onResume(){
        updateView();
    }

}
