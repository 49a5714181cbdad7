/*
 * Presenter contract for the chapter view. It resumes from a Bundle and updates content from one
 * model plus a list. It shows a disclaimer through a FragmentManager, fetches image info by GUID
 * and parses it from a response string.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DSGPDailyResourceInfoModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;

import java.util.List;

public interface IDSGPChapterViewPresenter {
    void onResume(Bundle bundle);

    void updateContent(DetailContentViewModel model, List<DetailContentViewModel> contentList);

    void showDisclaimer(FragmentManager fragmentManager);

    void getImageInfo(String imageGuid);

    DSGPDailyResourceInfoModel extractImageInfo(String response);
}
