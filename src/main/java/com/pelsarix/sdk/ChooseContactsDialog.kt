/*
 * Shows a bottom-sheet list of a provider's contacts, titled with the given name, and dials the
 * contact the user taps. The init block inflates the layout and wires a RecyclerView to the inner
 * adapter, so show() only has to display the prepared sheet. The adapter reads the same contacts
 * list by position for both binding and clicks, so the list must not change while the dialog is
 * shown.
 */
package com.pelsarix.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

internal class ChooseContactsDialog(val ctx: Context, val title: String, val contacts: List<ProviderContact>) {
    /**
     * Country code of the default locale, read once at construction and used to format numbers for
     * display.
     */
    private val defaultISOCode = Locale.getDefault().country
    private val bottomSheetDialog: BottomSheetDialog =
        BottomSheetDialog(ContextThemeWrapper(ctx, R.style.Pager_Theme_Dialog))

    init {
        @SuppressLint("InflateParams")
        val layout: View = View.inflate(ctx, R.layout.pager_layout_search_provider_contacts_list, null)

        val recyclerView = layout.findViewById<RecyclerView>(R.id.contact_list)

        // The prefix is fixed text: a title of "Support" shows "Call Support".
        layout.findViewById<TextView>(R.id.contact_list_title).text = "Call $title"
        bottomSheetDialog.setContentView(layout)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = ContactsAdapter()
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, RecyclerView.VERTICAL))
    }

    fun show() {
        bottomSheetDialog.show()
    }

    inner class ContactsAdapter : RecyclerView.Adapter<ContactsAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val codeView: TextView = itemView.findViewById(R.id.contact_code)
            val valueView: TextView = itemView.findViewById(R.id.contact_value)

            init {
                itemView.setOnClickListener {
                    // A contact whose value is null dials nothing but still closes the sheet.
                    contacts[adapterPosition].value()
                        ?.let { value -> Intents.openPhone(ctx, value) }
                    bottomSheetDialog.dismiss()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.pager_layout_search_provider_contact_item, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.codeView.text = contacts[position].code()
            holder.valueView.text = contacts[position].value()?.let {
                // formatNumber returns null when it cannot format the number, so the raw value is
                // shown instead.
                PhoneNumberUtils.formatNumber(it, defaultISOCode) ?: it
            }
        }

        /**
         * Rows map one-to-one onto contacts, so an empty list shows an empty sheet with only the
         * title.
         */
        override fun getItemCount(): Int = contacts.size
    }
}
