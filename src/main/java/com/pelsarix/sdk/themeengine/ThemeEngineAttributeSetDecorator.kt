/*
 * Base for decorators that restyle one view type from its XML attributes. decorate checks the
 * view's class against type and passes the raw attributes to the optional propagateAttrs hook. It
 * then resolves them against the subclass's styleable, default style attribute and default style
 * resource. apply runs only if at least one styleable attribute resolves to a value.
 */
package com.pelsarix.sdk.themeengine

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.use
import com.pelsarix.sdk.themeengine.decorators.ThemeEngineDecorator

abstract class ThemeEngineAttributeSetDecorator<T : View> : ThemeEngineDecorator {

    protected abstract val type: Class<T>

    /**
     * Runs on every matching view before attribute resolution, even when apply is then skipped.
     */
    var propagateAttrs: ((T, AttributeSet?) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun decorate(view: View, attrs: AttributeSet?) {
        if (type.isAssignableFrom(view.javaClass) || view.javaClass.isAssignableFrom(type.javaClass)) {
            propagateAttrs?.invoke(view as T, attrs)
            val typedArray = view.context.obtainAttributes(attrs)
            // use recycles the array when the block ends, so apply must not keep the TypedArray it
            // receives.
            typedArray.use { attributes ->
                // Apply once if any of the styleable attributes carries a value
                (0 until attributes.length())
                    .firstOrNull {
                        val typedValue = TypedValue()
                        if (attributes.hasValue(it)) attributes.getValue(it, typedValue) else false
                    }?.let {
                        apply(view as T, typedArray)
                    }
            }
        }
    }

    private fun Context.obtainAttributes(attributeSet: AttributeSet?): TypedArray {
        return theme.obtainStyledAttributes(attributeSet, styleable(), defStyle(), defStyleRes())
    }

    protected abstract fun styleable(): IntArray

    protected abstract fun defStyle(): Int

    protected abstract fun defStyleRes(): Int

    protected abstract fun apply(view: T, typedArray: TypedArray)
}
