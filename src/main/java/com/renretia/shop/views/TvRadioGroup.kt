/*
 * Keeps at most one RadioCheckable child of this LinearLayout checked at a time. As each such
 * child is added, the hierarchy forwarder gives it an id if it has none, records it in viewsById
 * and attaches InternalCheckedListener. When a child reports being checked, the group unchecks the
 * previously checked id and then records and announces the new one through dispatchCheckedChanged.
 * The same path serves check, clearCheck, checked children being added, and the XML start id
 * applied in onFinishInflate. setupListeners runs in every constructor, so the forwarder is in
 * place before any child arrives.
 */
package com.renretia.shop.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.renretia.shop.R
import com.renretia.shop.util.Functions

/**
 * Manages a group of RadioCheckable views so that only one of them is checked at a time.
 */
class TvRadioGroup : LinearLayout {
    /**
     * Set while the group toggles children itself, so InternalCheckedListener drops any callbacks
     * those toggles raise instead of treating them as user changes.
     */
    private var ignoreCallbacks: Boolean = false
    var onCheckedChangeListener: OnCheckedChangeListener? = null
    private lateinit var hierarchyForwarder: HierarchyChangeForwarder
    private var childCheckListener: RadioCheckable.OnCheckedChangeListener? = null
    /**
     * -1 is the same value as View.NO_ID and means nothing is checked.
     */
    @IdRes
    private var checkedId: Int = -1
    @kotlin.jvm.JvmField
    val viewsById: HashMap<Int, View> = HashMap()

    constructor(context: Context) : super(context) {
        setupListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)
        setupListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs)
        setupListeners()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        loadAttributes(attrs)
        setupListeners()
    }

    private fun loadAttributes(attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.TvRadioGroup, 0, 0
        )

        try {
            // The start id comes from tvRadioCheckedId and falls back to NO_ID; recycle runs in
            // finally even if the read throws.
            checkedId = attributes.getResourceId(R.styleable.TvRadioGroup_tvRadioCheckedId, View.NO_ID)
        } finally {
            attributes.recycle()
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val id = checkedId
        if (id != View.NO_ID) {
            ignoreCallbacks = true
            setChildChecked(id, true)
            ignoreCallbacks = false
            // The start id is applied here rather than in the constructor because children exist
            // only after inflation.
            dispatchCheckedChanged(id, true)
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        var dispatchAfterAdd = false
        if (child is RadioCheckable) {
            // A child that is already checked wins over the current selection, so the old one is
            // unchecked.
            if (child.isChecked) {
                ignoreCallbacks = true
                if (checkedId != View.NO_ID) {
                    setChildChecked(checkedId, false)
                }
                ignoreCallbacks = false
                dispatchAfterAdd = true
            }
        }
        super.addView(child, index, params)
        // Dispatch waits until super.addView has run onChildViewAdded, which puts the child into
        // viewsById; before that the lookup would find nothing and no listener would be called.
        if (dispatchAfterAdd) {
            dispatchCheckedChanged(child!!.id, true)
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LinearLayout.LayoutParams
    }


    /**
     * Stores the checked id and notifies the listener, if any.
     */
    private fun dispatchCheckedChanged(id: Int, isChecked: Boolean) {
        checkedId = id
        // The listener is called only when the id maps to a registered view.
        val child = viewsById[id]
        if (onCheckedChangeListener != null && child != null) {
            onCheckedChangeListener!!.onCheckedChanged(
                this,
                child,
                isChecked,
                checkedId
            )
        }
    }

    private fun setupListeners() {
        childCheckListener = InternalCheckedListener()
        hierarchyForwarder = HierarchyChangeForwarder()
        // The forwarder is installed on the superclass directly; the public override below only
        // replaces its delegate.
        super.setOnHierarchyChangeListener(hierarchyForwarder)
    }

    public override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
        hierarchyForwarder.delegate = listener
    }

    //region interface and inner class
    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: View, child: View, isChecked: Boolean, checkId: Int)
    }
    private inner class HierarchyChangeForwarder : ViewGroup.OnHierarchyChangeListener {
        var delegate: ViewGroup.OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            if (parent == this@TvRadioGroup && child is RadioCheckable) {
                var id = child.id
                // generate an id if there is no id for this view
                if (id == View.NO_ID) {
                    id = Functions.generateViewId()
                    child.id = id
                }
                child.addOnCheckChangeListener(childCheckListener!!)
                viewsById[id] = child
            }
            if (delegate != null) {
                delegate!!.onChildViewAdded(parent, child)
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent == this@TvRadioGroup && child is RadioCheckable) {
                child.removeOnCheckChangeListener(childCheckListener!!)
            }
            // The removed child's id is dropped from the map whether or not it is RadioCheckable.
            viewsById.remove(child.id)
            if (delegate != null) {
                delegate!!.onChildViewRemoved(parent, child)
            }
        }
    }
    inner class InternalCheckedListener : RadioCheckable.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
            if (ignoreCallbacks) {
                return
            }
            // An uncheck is reported only for the currently checked child, with checkedId already
            // reset to NO_ID.
            if (!isChecked) {
                if (buttonView.id == checkedId) {
                    checkedId = View.NO_ID
                    onCheckedChangeListener?.onCheckedChanged(this@TvRadioGroup, buttonView, false, checkedId)
                }
                return
            }
            ignoreCallbacks = true
            if (checkedId != View.NO_ID) {
                setChildChecked(checkedId, false)
            }
            ignoreCallbacks = false
            val id = buttonView.id
            dispatchCheckedChanged(id, true)
        }
    }

    //endregion
    fun clearCheck() {
        check(-1)
    }

    fun check(@IdRes id: Int) {
        // Checking the id that is already checked does nothing. Passing -1 unchecks the current
        // child, sets checkedId to -1 and checks nothing.
        if (id != -1 && id == this.checkedId) {
            return
        }

        ignoreCallbacks = true
        if (this.checkedId != -1) {
            this.setChildChecked(this.checkedId, false)
        }

        if (id != -1) {
            this.setChildChecked(id, true)
        }
        ignoreCallbacks = false
        this.dispatchCheckedChanged(id, true)
    }


    private fun setChildChecked(id: Int, checked: Boolean) {
        // A cache miss falls back to findViewById, which also searches deeper descendants. Any hit
        // is cached, and views that are not RadioCheckable are skipped.
        var child: View? = this.viewsById[id]
        if (child == null) {
            child = this.findViewById<View>(id)
            if (child != null) {
                this.viewsById[id] = child
            }
        }

        if (child is RadioCheckable) {
            child.setChecked(checked)
        }
    }

    fun setEnable(enable: Boolean) {
        // Only direct children are enabled or disabled.
        for (i in 0 until this.childCount) {
            this.getChildAt(i).isEnabled = enable
        }
    }
}
