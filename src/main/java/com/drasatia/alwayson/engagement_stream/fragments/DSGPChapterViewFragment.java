/*
 * Shows one chapter of a lesson as a page of DSGPEducationalDetailFragment: its title, HTML body,
 * picture, counters and optional featured resource. newInstance stores the whole chapter list and
 * this chapter in the arguments. onCreateView hands those arguments to the presenter, which fills
 * the screen through the setter methods. The previous and next buttons call the parent's
 * showChapter with -1 or +1. They are shown by comparing the chapter number with the count the
 * presenter passes in.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.databinding.ItemDsgpEducationalChapterViewBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.presenters.DSGPChapterViewPresenterImpl;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.DailyResourceView;
import com.drasatia.alwayson.engagement_stream.views.IDSGPChapterView;

import java.util.ArrayList;

/** One chapter of a lesson (a page of DSGPEducationalDetailFragment): its text, picture and resource. */
public class DSGPChapterViewFragment extends Fragment implements IDSGPChapterView {

    private ItemDsgpEducationalChapterViewBinding binding;
    private DSGPChapterViewPresenterImpl presenter;
    private Context mContext;

    /**
     * Keeping both in the arguments means they are restored along with the fragment.
     */
    public static DSGPChapterViewFragment newInstance(ArrayList<DetailContentViewModel> chapters, DetailContentViewModel chapter) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(DSGPUtility.getLESSON_DETAIL_LIST_KEY(), chapters);
        args.putParcelable(DSGPUtility.getCHAPTER_CONTENT_KEY(), chapter);
        DSGPChapterViewFragment fragment = new DSGPChapterViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemDsgpEducationalChapterViewBinding.inflate(inflater, container, false);
        presenter = new DSGPChapterViewPresenterImpl(this);
        // Called once per view creation, not on every resume.
        presenter.onResume(getArguments());
        return binding.getRoot();
    }

    @Override
    public void setupComponents(DetailContentViewModel detailContent, int dayId) {
        // The parent must be a DSGPEducationalDetailFragment or this cast throws.
        DSGPEducationalDetailFragment lesson = (DSGPEducationalDetailFragment) getParentFragment();
        // Chapter numbers start at 1. With a count of 5, chapter 1 hides previous and chapter 5
        // hides next. INVISIBLE keeps the button's space, so the other button does not shift.
        binding.previousChapterCta.setVisibility(detailContent.getSegmentLevel2() > 1 ? View.VISIBLE : View.INVISIBLE);
        binding.nextChapterCta.setVisibility(detailContent.getSegmentLevel2() < dayId ? View.VISIBLE : View.INVISIBLE);
        binding.previousChapterCta.setOnClickListener(v -> lesson.showChapter(-1));
        binding.nextChapterCta.setOnClickListener(v -> lesson.showChapter(1));
        binding.txtProgramDisclaimerChapterView.setOnClickListener(v -> presenter.showDisclaimer(getChildFragmentManager()));
        binding.scrollToTopCta.setOnClickListener(v -> binding.chapterContentScrollView.smoothScrollTo(0, 0));
    }

    @Override
    public void displayDailyResource(DetailContentViewModel detailContent) {
        // When the resource GUID is not valid, the heading is hidden and the container is left
        // empty.
        boolean hasResource = !ESUtility.isNotValidGUID(detailContent.getDailyResourceGuid());
        binding.txtFeaturedResources.setVisibility(hasResource ? View.VISIBLE : View.GONE);
        // Cleared first so repeated calls do not stack resource views.
        binding.dailyResourceView.removeAllViews();
        if (hasResource) {
            binding.dailyResourceView.addView(new DailyResourceView(mContext, detailContent.getDailyResourceGuid(), detailContent.getProgramGuid(),
                    detailContent.getActorProgramID(), detailContent.getProgramContentID(), DSGPUtility.getRESOURCE_LOCATION_EDUCATIONAL_CHAPTER()));
        }
    }

    @Override
    public void setLessonCount(int lessonCount) {
        binding.lessonCountText.setText(getString(R.string.txt_lesson_number, lessonCount));
    }

    @Override
    public void setChapterCount(int chapterCount) {
        binding.currentChapterCount.setText(getString(R.string.txt_chapter_number, chapterCount));
    }

    @Override
    public void setChapterImage(String imageUrl) {
        // Glide.with(fragment) needs an attached fragment, so a late callback after detaching is
        // skipped.
        if (imageUrl != null && isAdded()) {
            Glide.with(this).load(imageUrl).into(binding.chapterImageView);
        }
    }

    @Override
    public void setChapterContent(String chapterContent) {
        // The chapter body is HTML shown in the web view, with no base URL.
        binding.chapterContent.loadDataWithBaseURL(null, chapterContent, "text/html", "UTF-8", null);
    }

    @Override
    public void setTitle(String title) {
        // Titles can contain HTML markup, which is rendered rather than shown as tags.
        binding.chapterTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void setChapterStepIndicatorText(int currentChapter, int totalChapter) {
        binding.chapterStepIndicatorText.setText(getString(R.string.txt_chapter_step_indicator, currentChapter, totalChapter));
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(mContext);
    }

    @Override
    public Context getAppContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return mContext;
    }
}
