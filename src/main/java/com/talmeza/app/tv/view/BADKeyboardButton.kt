/*
 * A plain button subclass with only a protected single-argument constructor.
 */
package com.talmeza.app.tv.view

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

class BADKeyboardButton protected constructor(context: Context) : AppCompatButton(context)
