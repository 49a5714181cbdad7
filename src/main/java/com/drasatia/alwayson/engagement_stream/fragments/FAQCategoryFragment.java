/*
 * Lists the FAQ categories as tappable rows, each opening FAQDetailActivity for that category.
 * FAQCategoryPresenterImpl is asked again on every resume and calls back init to set the toolbar
 * title and setUpFaqCategoryList with the category names. The rows are plain inflated bindings
 * added to a LinearLayout, not a RecyclerView.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.databinding.ItemFaqGroupviewBinding;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.activities.FAQDetailActivity;
import com.drasatia.alwayson.engagement_stream.presenters.FAQCategoryPresenterImpl;
import com.drasatia.alwayson.engagement_stream.views.FAQCategoryView;

import java.util.ArrayList;

/** The FAQ categories the member's features call for; a category opens its questions and answers. */
public class FAQCategoryFragment extends Fragment implements FAQCategoryView {
    private LinearLayout categoryList;
    private FAQCategoryPresenterImpl presenter;

    public static FAQCategoryFragment newInstance() {
        return new FAQCategoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_category, container, false);
        // The category list exists only after this runs, so setUpFaqCategoryList depends on the
        // view having been created.
        categoryList = view.findViewById(R.id.faq_category_list);
        presenter = new FAQCategoryPresenterImpl(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers a new load, so the list is rebuilt whenever the page returns.
        presenter.onResume();
    }

    @Override
    public void init() {
        ESUtility.setToolBarTitle(requireContext(), requireActivity(), getString(R.string.txt_faq_menu));
    }

    @Override
    public void setUpFaqCategoryList(ArrayList<String> categories) {
        // Clearing first stops repeated resumes from stacking duplicate rows; an empty list leaves
        // no rows.
        categoryList.removeAllViews();
        for (String category : categories) {
            // Passing true attaches each row to categoryList as it is inflated, keeping the rows
            // in list order.
            ItemFaqGroupviewBinding row = ItemFaqGroupviewBinding.inflate(getLayoutInflater(), categoryList, true);
            row.textViewQuestionFaq.setText(category);
            // The category name itself is passed as the "category" extra, so the detail screen
            // receives the same text shown on the row.
            row.getRoot().setOnClickListener(v -> startActivity(
                    new Intent(requireContext(), FAQDetailActivity.class).putExtra("category", category)));
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public Context getActivityContext() {
        return requireActivity();
    }
}
