/*
 * View contract for paged educational content that builds its pager from content models and can
 * show a completion alert with an incentive. It also exposes its overview model and whether its
 * fragment is attached.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;

import java.util.List;

public interface IDSGPEducationalDetailView extends BaseView {
    void setupComponents();

    void updateViewpagerContent(boolean isFirstTimeLoading);

    void setUpPagerAdapter(List<DetailContentViewModel> detailContentViewModels);

    void displayProgramCompletionAlert(Incentive incentive);

    void finishEducationalProgram();

    boolean isFragmentAttachedToWindow();

    void setupToolBar(String mTitle);

    ProgramOverViewModel getProgramOverViewModel();
}
