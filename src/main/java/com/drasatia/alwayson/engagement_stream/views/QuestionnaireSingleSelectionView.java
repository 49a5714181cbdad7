/*
 * Shows a list of answer choices as a vertical stack of inflated rows and lets the user pick one
 * of them. A tap on a row's text marks only that choice as selected, both in its model flag and in
 * the row's colours. It then posts the whole list on the default EventBus. The view does not show
 * any selection the models already carry when it is built.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.events.QuestionnaireUpdateEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.AnswerChoicesModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireSingleSelectionView extends LinearLayout {

    private final Context context;
    private final ArrayList<AnswerChoicesModel> answerChoicesList;
    private final LayoutInflater inflater;
    /**
     * The list is kept by reference, so the selected flags written later change the caller's own
     * models.
     */
    public QuestionnaireSingleSelectionView(Context context, ArrayList<AnswerChoicesModel> answerList) {
        super(context);
        this.context = context;
        this.answerChoicesList = answerList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setOrientation(VERTICAL);
        updateView();
    }

    private void updateView(){
        removeAllViews();
        for(int i = 0; i < answerChoicesList.size(); i++) {
            View view = inflater.inflate(R.layout.item_dsgp_questionnaire_selection_view, null);
            ((TextView) view.findViewById(R.id.txt_selection_view)).setText(answerChoicesList.get(i).getText());
            // The row id is its list index, for example 2 for the third choice.
            // handleItemSelection compares these ids, so row order must match list order.
            view.setId(i);
            view.findViewById(R.id.txt_selection_view).setOnClickListener(view1 -> {
                handleItemSelection(view.getId());
            });
            this.addView(view);
        }
    }

    private void handleItemSelection(int selectedViewIndex){
        for(int i =0; i< this.getChildCount(); i++){
           // The loop index serves as both the model index and the child index, which relies on
           // updateView adding one row per list entry in order.
           setSelected(i, this.getChildAt(i).getId() == selectedViewIndex);
        }
        // The complete list is posted, not only the picked item, so a listener reads the selection
        // from the flags.
        EventBus.getDefault().post(new QuestionnaireUpdateEvent(answerChoicesList, true));
    }

    private void setSelected(int index, boolean selected){
        answerChoicesList.get(index).setSelected(selected);
        ((TextView)((LinearLayout)this.getChildAt(index)).getChildAt(0)).setTextColor(ContextCompat.getColor(context, selected? R.color.White : R.color.tracker_dark_purple));
        ((LinearLayout)this.getChildAt(index)).getChildAt(0).setBackground(ContextCompat.getDrawable(context, selected ? R.drawable.button_rounded_edges_blue_border : R.drawable.button_bg_rounded_corners));
    }



}
