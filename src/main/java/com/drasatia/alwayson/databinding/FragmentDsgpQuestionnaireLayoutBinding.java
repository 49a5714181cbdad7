/*
 * Binds the three child views of the fragment_dsgp_questionnaire_layout layout to final fields.
 * inflate builds the tree and passes its root to bind, which finds each id in order and stops at
 * the first missing one, turning it into a NullPointerException. The root must be a
 * RelativeLayout, because bind casts it before building the binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentDsgpQuestionnaireLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dsgpSurveyQuestionText;

    @NonNull
    public final TextView finishAssessmentCta;

    @NonNull
    public final LinearLayout questionInputContainer;

    private FragmentDsgpQuestionnaireLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dsgpSurveyQuestionText,
            @NonNull TextView finishAssessmentCta,
            @NonNull LinearLayout questionInputContainer) {
        this.rootView = rootView;
        this.dsgpSurveyQuestionText = dsgpSurveyQuestionText;
        this.finishAssessmentCta = finishAssessmentCta;
        this.questionInputContainer = questionInputContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDsgpQuestionnaireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDsgpQuestionnaireLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, attachToRoot is false so the layout root is returned; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_dsgp_questionnaire_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDsgpQuestionnaireLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup leaves this block with id still set to the missing view's id, for use
        // in the throw below.
        missingId: {
            id = R.id.dsgp_survey_question_text;
            TextView dsgpSurveyQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (dsgpSurveyQuestionText == null) {
                break missingId;
            }

            id = R.id.finish_assessment_cta;
            TextView finishAssessmentCta = ViewBindings.findChildViewById(rootView, id);
            if (finishAssessmentCta == null) {
                break missingId;
            }

            id = R.id.question_input_container;
            LinearLayout questionInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionInputContainer == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentDsgpQuestionnaireLayoutBinding((RelativeLayout) rootView,
                    dsgpSurveyQuestionText, finishAssessmentCta, questionInputContainer);
        }

        // The concat produces the same message as the other bindings, with the full resource name
        // of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
