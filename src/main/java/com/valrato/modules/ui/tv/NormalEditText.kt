/*
 * An EditText that never opens the soft keyboard when it gains focus, configured from two XML
 * attributes. A limit of 1 clears the movement method, and a password type of "dot" installs a
 * transformation that wraps the platform's password masking. The wrapper substitutes one masking
 * character for another, character by character, through get.
 */
package com.valrato.modules.ui.tv

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.valrato.modules.ui.R

class NormalEditText @JvmOverloads constructor(
    context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var maxLength = -1
    private lateinit var type: String
    init {
        bindAttr(attrs, defStyleAttr)
        initComponent()
    }

    private fun bindAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IEditText, defStyleAttr, 0)
        maxLength = ta.getInt(R.styleable.IEditText_limitLength, -1)
        // A missing attribute becomes an empty string, so the lateinit field is always initialised
        // before initComponent reads it.
        type = ta.getString(R.styleable.IEditText_typePassword) ?: ""
        ta.recycle()
    }

    private fun initComponent() {
        showSoftInputOnFocus = false
        if(maxLength==1){
            movementMethod = null
        }
        if(type == "dot"){
            transformationMethod = IPasswordTransformationMethod()
        }
    }

    class IPasswordTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            // The platform masking is applied first, and the wrapper only changes the characters
            // it returns.
            return PasswordCharSequence(super.getTransformation(source, view))
        }

        // Shows password dots as larger circles
        class PasswordCharSequence(val transformation: CharSequence) : CharSequence {

            override val length: Int
                get() = transformation.length

            override fun get(index: Int): Char {
                // Any other character, including the still-visible last typed one, is returned
                // unchanged.
                if(transformation[index].toInt() == 8226) return 9679.toChar()
                return transformation[index]
            }

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return transformation.subSequence(startIndex, endIndex)
            }
        }
    }
}
