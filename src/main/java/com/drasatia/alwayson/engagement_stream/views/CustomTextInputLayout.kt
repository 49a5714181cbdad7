package com.drasatia.alwayson.engagement_stream.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.drasatia.alwayson.R

class CustomTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextInputLayout(context, attrs, defStyleAttr)  {
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        // Runs after super so the error TextView holds the new text. It is re-centred on every
        // call when it exists.
        findViewById<TextView>(R.id.textinput_error)?.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
}
