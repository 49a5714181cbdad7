/*
 * Shows a list of help questions in which each row's answer panel opens and closes when its arrow
 * button or its question text is tapped. The open or closed state lives in each LoginHelpModel's
 * isExpanded flag rather than in the row view, so onBindViewHolder can restore it when a recycled
 * row is bound to another item. Clicks go through handleItemClick, which flips the flag, and then
 * toggleLayout, which turns the arrow and runs the expand or collapse utility on the panel. The
 * question is shown bold while its answer is open.
 */
package com.drasatia.alwayson.engagement_stream.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.LoginHelpModel
import com.drasatia.alwayson.engagement_stream.utility.collapse
import com.drasatia.alwayson.engagement_stream.utility.expand
import com.drasatia.alwayson.engagement_stream.utility.toggleArrow

class LoginHelpAdapter(var mContext: Context, var faqList: List<LoginHelpModel>):
    RecyclerView.Adapter<LoginHelpAdapter.LoginHelpViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginHelpViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LoginHelpViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        return faqList.size
    }

    override fun onBindViewHolder(holder: LoginHelpViewHolder, position: Int) {
        val loginHelpModel = faqList[position]
        holder.bind(loginHelpModel)
    }

    inner class LoginHelpViewHolder(inflater: LayoutInflater, parent: ViewGroup):
        RecyclerView.ViewHolder(inflater.inflate(R.layout.login_help_faq_row_item,parent, false)) {
        /**
         * Listeners are set again on every bind, replacing those left from the holder's previous
         * item, so a click always acts on the model now shown.
         */
        fun bind(loginHelpModel: LoginHelpModel){
            val txtQuestion = itemView.findViewById<TextView>(R.id.txt_help_question)
            itemView.findViewById<ImageButton>(R.id.expand_help_question).setOnClickListener {
                handleItemClick(loginHelpModel, it, itemView.findViewById(R.id.help_answer_layout), txtQuestion) }
            txtQuestion.setOnClickListener {
                handleItemClick(loginHelpModel, itemView.findViewById(R.id.expand_help_question),itemView.findViewById<LinearLayout>(R.id.help_answer_layout), txtQuestion)
            }
            txtQuestion.text = loginHelpModel.question
            // Applies the stored state without changing it, so a row scrolled back into view shows
            // its answer as the user left it.
            toggleLayout(loginHelpModel.isExpanded, itemView.findViewById<ImageButton>(R.id.expand_help_question), itemView.findViewById<LinearLayout>(R.id.help_answer_layout))
            if(loginHelpModel.isExpanded) txtQuestion.setTypeface(null, Typeface.BOLD) else txtQuestion.setTypeface(null)
            val txtAnswer = itemView.findViewById<TextView>(R.id.txt_help_answer)
            // Turns literal backslash-n pairs in the answer into line breaks, then swaps each
            // occurrence of the click_here string for the forgot_password_instruction string.
            txtAnswer.text = loginHelpModel.answer.replace("\\n","\n",false).replace(mContext.getString(R.string.click_here), mContext.getString(R.string.forgot_password_instruction),false)

        }
    }

    private fun handleItemClick(loginHelpModel: LoginHelpModel, view: View,answer: LinearLayout, txtQuestion: TextView){
        val isExpanded: Boolean = loginHelpModel.isExpanded
        // toggleLayout returns the state it applied, and that value is written back to the model
        // so later binds match the screen.
        loginHelpModel.isExpanded = toggleLayout(!isExpanded,view, answer)
        if(loginHelpModel.isExpanded) txtQuestion.setTypeface(null, Typeface.BOLD) else txtQuestion.setTypeface(null)
    }

    private fun toggleLayout(isExpanded: Boolean, v: View, layoutExpand: LinearLayout): Boolean {
        toggleArrow(v, isExpanded)
        if (isExpanded) expand(layoutExpand) else collapse(layoutExpand)
        return isExpanded
    }
}
