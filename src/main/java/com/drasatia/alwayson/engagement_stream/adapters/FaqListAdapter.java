package com.drasatia.alwayson.engagement_stream.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.utility.AnimationUtilityKt;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The {@code FaqListAdapter} class is the {@link RecyclerView.Adapter}
 * for Faqs.
 */
public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.FaqDetailListViewHolder> {
    private final Context mContext;
    private final ArrayList<String> questionsList;
    private final ArrayList<String> answersList;
    /**
     * Holds one flag per question, true while that row is expanded, indexed the same as
     * questionsList.
     */
    private final ArrayList<Boolean> expandedFlagList = new ArrayList<>();

    /**
     * It is Constructor and used to set the data.
     *
     * @param context       activity context
     * @param questionsList questions list
     * @param answersList   answers list
     */
    public FaqListAdapter(Context context, String[] questionsList, String[] answersList) {
        mContext = context;
        // answersList must be at least as long as questionsList, because each row reads the answer
        // at its own index.
        this.questionsList = new ArrayList<>(Arrays.asList(questionsList));
        this.answersList = new ArrayList<>(Arrays.asList(answersList));
        setExpandedFlagList();
    }

    /**
     * set the expanded flag list for the faq questions
     * if flag is set to true means expanded and vice versa.
     */
    private void setExpandedFlagList() {
        // All rows start collapsed.
        for (int i = 0; i < questionsList.size(); i++) {
            expandedFlagList.add(i, false);
        }
    }

    /**
     * <p>Called when RecyclerView needs a new {@link
     * RecyclerView.ViewHolder}</p>
     *
     * @param parent   The ViewGroup into which the new View will be added
     *                 after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public FaqDetailListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_engagement_stream_faq_catogery_detail_item_container, parent, false);
        return new FaqDetailListViewHolder(view, this);
    }

    /**
     * <p>Called by RecyclerView to display the data at the specified
     * position. This method should update the contents of the {@link RecyclerView.ViewHolder#itemView} to
     * reflect the item at the given position.</p>
     *
     * @param holder   The ViewHolder which should be updated to represent
     *                 the contents of the item at the given position in the
     *                 data set.
     * @param position the Faq List index for data at this position
     */
    @Override
    public void onBindViewHolder(@NonNull FaqDetailListViewHolder holder, int position) {
        holder.txtQuestion.setText(questionsList.get(position));
        TextHandler.setHTMLTextWithLinks(mContext, holder.txtAnswer, answersList.get(position));
        // Collapsed rows need no work here. Each position has its own view type, so a holder only
        // ever shows one question.
        if (expandedFlagList.get(position)) {
            holder.toggleLayout(expandedFlagList.get(position), holder.expandQuestion, holder.expandView);
        }
        // The flag is read when the click happens, not at bind time, so repeated taps keep
        // alternating.
        holder.faqQuestionLayout.setOnClickListener(view -> holder
                .handleItemClick(expandedFlagList.get(position), position));
    }

    /**
     * <p>Returns the total number of items in the data set held by the
     * adapter.</p>
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return questionsList.size();
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // Making every position its own view type means RecyclerView never hands a holder to a
        // different question. This keeps each holder's expanded layout in step with its flag.
        return position;
    }

    /**
     * The {@code FaqDetailListViewHolder} class is the {@link RecyclerView.ViewHolder}
     * for Faqs.
     */
    public class FaqDetailListViewHolder extends RecyclerView.ViewHolder {
        TextView txtQuestion;
        TextView txtAnswer;
        LinearLayout expandView;
        ImageView expandQuestion;
        LinearLayout faqQuestionLayout;

        /**
         * It is Constructor of the view holder.
         *
         * @param layout         layout for view holder
         * @param faqListAdapter the owning adapter
         */
        public FaqDetailListViewHolder(View layout, FaqListAdapter faqListAdapter) {
            super(layout);
            txtQuestion = layout.findViewById(R.id.txt_faq_question);
            txtAnswer = layout.findViewById(R.id.txt_faq_answer);
            expandView = layout.findViewById(R.id.faq_answer_layout);
            expandQuestion = layout.findViewById(R.id.expand_faq_question);
            faqQuestionLayout = layout.findViewById(R.id.faq_question_layout);
        }

        /**
         * It manages click events on question layout item.
         *
         * @param isExpanded current item is expand or not
         * @param position   current item position
         */
        private void handleItemClick(Boolean isExpanded, int position) {
            // Toggle the views first, then store the new state so the flag matches what is shown.
            boolean toggledValue = toggleLayout(!isExpanded, expandQuestion, expandView);
            expandedFlagList.set(position, toggledValue);
        }

        /**
         * It is used to toggle and set the layout items on/off whenever it called.
         *
         * @param isExpanded   current item is expand or not
         * @param v            current view
         * @param layoutExpand expand view
         */
        private boolean toggleLayout(boolean isExpanded, View v, LinearLayout layoutExpand) {
            // The arrow, answer height and question typeface change together, with bold marking an
            // expanded row.
            AnimationUtilityKt.toggleArrow(v, isExpanded);
            if (isExpanded) {
                AnimationUtilityKt.expand(layoutExpand);
                txtQuestion.setTypeface(null, Typeface.BOLD);
            } else {
                AnimationUtilityKt.collapse(layoutExpand);
                txtQuestion.setTypeface(null);
            }
            return isExpanded;
        }
    }
}
