/*
 * Shows a test layout with four CustomEditText fields. onCreate inflates the layout before
 * initViews and initEventsListener, because the findViewById lookups need the content view. Each
 * field gets a click listener, which also makes it clickable. Key presses are passed unchanged to
 * BaseActivity.
 */
package com.talmeza.app.tv

import android.os.Bundle
import android.view.KeyEvent

import com.talmeza.app.tv.view.CustomEditText

class TestingActivity : BaseActivity() {

    /** Start overridden lifecycle methods */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_testing)
        initViews()
        initEventsListener()
    }
    /** End overridden lifecycle methods */

    /** Start init views and listener functions */
    fun initViews() {
    }

    fun initEventsListener() {
        // findViewById returns null and apply fails if the layout lacks this id.
        findViewById<CustomEditText>(R.id.etKeyboard).apply {
            setOnClickListener {  }
        }
        findViewById<CustomEditText>(R.id.etKeyboard2).apply {
            setOnClickListener {  }
        }
        findViewById<CustomEditText>(R.id.etKeyboard3).apply {
            setOnClickListener {  }
        }
        findViewById<CustomEditText>(R.id.etKeyboard4).apply {
            setOnClickListener {  }
        }
    }
    /** End init views and listener functions */

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
