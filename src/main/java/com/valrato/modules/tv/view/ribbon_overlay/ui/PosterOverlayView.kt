/*
 * Draws a poster's overlays as a ConstraintLayout laid over the poster. setAndCreateOverlays is
 * the entry point: it counts stackable overlays per position, clears the previous set, then passes
 * each valid overlay to addOverlay. addOverlay checks the position against the filter list, builds
 * an OverlayView through create, and attaches an ImageView either directly under constraints or
 * inside a vertical LinearLayout shared by the stacked overlays at that position. Each ImageView
 * is tagged with its type and position, which processFocus and scheduleHideOverlay read back
 * later. An image load failure hides that view, then its container if the container is left empty,
 * then this whole view if nothing visible remains.
 */
package com.valrato.modules.tv.view.ribbon_overlay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.valrato.modules.domain.model.util.PosterOverlay
import com.valrato.modules.tv.R
import com.valrato.modules.tv.view.ribbon_overlay.models.OverlayMetadata
import com.valrato.modules.tv.view.ribbon_overlay.models.Position
import com.valrato.modules.tv.view.ribbon_overlay.models.PosterSize
import com.valrato.modules.tv.view.ribbon_overlay.models.Type
import com.valrato.modules.tv.view.ribbon_overlay.overlays.BadgeOverlay
import com.valrato.modules.tv.view.ribbon_overlay.overlays.BannerOverlay
import com.valrato.modules.tv.view.ribbon_overlay.overlays.GeneralOverlay
import com.valrato.modules.tv.view.ribbon_overlay.overlays.OverlayView
import com.valrato.modules.tv.view.ribbon_overlay.overlays.RibbonOverlay

class PosterOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays MEDIUM_VERTICAL until setAndCreateOverlays supplies a size; only banner overlays
     * receive it, through create.
     */
    private var posterSize: PosterSize = PosterSize.MEDIUM_VERTICAL
    /**
     * Positions excluded by the caller's filter. It is null until the first setAndCreateOverlays
     * call, and while null isPositionAvailable rejects every overlay.
     */
    private var stackPositions: List<Position>? = null
    /**
     * Every ImageView added in the current pass, both plain and stacked, so clearOverlays can
     * detach them and updateVisibility can check them.
     */
    private val activeOverlayViews by lazy { mutableListOf<ImageView>() }
    /**
     * One vertical container per position, created on first use and attached to this layout at the
     * same moment.
     */
    private val positionContainerMap by lazy { mutableMapOf<Position, LinearLayout>() }
    /**
     * Number of valid stackable overlays per position, filled before any overlay is added so
     * addOverlay can decide whether to stack.
     */
    private val overlayCountByPosition by lazy { mutableMapOf<Position, Int>() }

    init {
        // The view's z is elevation plus translationZ, so with elevation at zero this layout draws
        // above sibling views whose z is lower.
        val translateZ =
            context.resources.getDimensionPixelSize(R.dimen._2sdp).toFloat()
        translationZ = translateZ
        elevation = 0f
    }

    /**
     * Returns false when the filter is still null or an exception is caught. Banners are checked
     * by edge: a TopCenter banner is rejected when any top position is filtered, for example
     * TopLeft. Every other case is rejected only on an exact match in the filter, and an empty
     * filter accepts everything.
     */
    private fun isPositionAvailable(position: Position, type: Type): Boolean {
        try {
            stackPositions?.let {
                if (type == Type.BANNER_OVERLAY) {
                    when {
                        position.isTop -> {
                            return stackPositions!!.none { pos -> pos.isTop }
                        }

                        position.isBottom -> {
                            return stackPositions!!.none { pos -> pos.isBottom }
                        }

                        else -> {
                            return !(stackPositions!!.contains(position))
                        }
                    }
                }
                return !(stackPositions!!.contains(position))
            }
        } catch (e: Exception) {
            println("$e")
        }
        return false
    }

    private fun updateVisibility() {
        // Stacked views live inside containers, but they are listed here too, so a single visible
        // overlay anywhere keeps the layout visible.
        val overlaysVisible = activeOverlayViews.any { it.visibility == VISIBLE }
        if (overlaysVisible) {
            visibility = VISIBLE
            return
        }

        // A container counts only when it is visible and still holds a visible child. Otherwise
        // the layout goes GONE and takes up no space.
        val containersVisible = positionContainerMap.values
            .any { it.visibility == VISIBLE && it.children.any { child -> child.visibility == VISIBLE } }

        if (containersVisible) {
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    private fun setOverlayMetadata(view: ImageView, metadata: OverlayMetadata) {
        // The tag key is an id resource, which keyed tags require; the metadata travels with the
        // view so later lookups need no separate map.
        view.setTag(R.id.overlay_metadata, metadata)
    }

    private fun getOverlayMetadata(view: ImageView): OverlayMetadata? {
        return view.getTag(R.id.overlay_metadata) as? OverlayMetadata
    }

    /**
     * Only direct children are scanned, so the check reaches plain overlays and skips views nested
     * in stacking containers. Among those, only RoundedImageView instances tagged as banners get
     * the focus state.
     */
    fun processFocus(isFocus: Boolean) {
        try {
            children.forEach { child ->
                if (child is RoundedImageView) {
                    val metadata = getOverlayMetadata(child)
                    metadata?.let {
                        if (metadata.type == Type.BANNER_OVERLAY) {
                            child.withFocusState(isFocus)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            println("$e")
        }
    }

    private fun addOverlay(overlay: PosterOverlay) {
        // An overlay whose position or type strings do not parse is skipped without any error.
        val position = Position.fromString(overlay.position) ?: return
        val type = Type.fromString(overlay.type) ?: return
        
        if (!isPositionAvailable(position, type)) return

        val overlayView = create(context, overlay, posterSize) ?: return
        val imageView = createOverlayImageView(type)
        // The listener receives the view that failed to load, and scheduleHideOverlay removes it
        // from sight.
        overlayView.setOnImageLoadErrorListener { failImageView -> scheduleHideOverlay(failImageView) }

        // Stacking needs at least two stackable overlays at one position. For example, two ribbons
        // at TopLeft give a count of 2 and share a container, while a lone ribbon is placed
        // directly. The count is taken over all valid overlays before the availability and
        // creation checks.
        val shouldStack = type.isStackable && (overlayCountByPosition[position] ?: 0) > 1

        if (shouldStack) {
            addStackedOverlay(imageView, overlayView, position)
        } else {
            addPlainOverlay(imageView, overlayView)
        }

        // Metadata is tagged after the view is attached. scheduleHideOverlay defers its read
        // through post so the tag is present when it runs.
        activeOverlayViews.add(imageView)
        setOverlayMetadata(imageView, OverlayMetadata(type, position))
    }

    private fun addPlainOverlay(view: ImageView, overlayView: OverlayView) {
        overlayView.applyOverlay(view)
        // The OverlayView supplies constraint params that place the image relative to this layout.
        view.layoutParams = overlayView.bindLayoutConstraintParams()
        this.addView(view)
    }

    fun setAndCreateOverlays(
        overlays: List<PosterOverlay>,
        posterSize: PosterSize,
        positionFilter: List<Position> = mutableListOf()
    ) {
        // The filter and size must be set before addOverlay runs, because isPositionAvailable and
        // create read them.
        this.stackPositions = positionFilter
        this.posterSize = posterSize

        val validOverlays = overlays.filter { it.isValid }

        // Counting has to finish before any overlay is added, since shouldStack in addOverlay
        // reads the final count for each position.
        overlayCountByPosition.clear()
        validOverlays.forEach { overlay ->
            val position = Position.fromString(overlay.position) ?: return@forEach
            val type = Type.fromString(overlay.type) ?: return@forEach
            if (type.isStackable) {
                overlayCountByPosition[position] = (overlayCountByPosition[position] ?: 0) + 1
            }
        }

        // The previous overlays and containers are removed before the new ones are added, so
        // repeated calls replace the set instead of piling onto it.
        clearOverlays()
        validOverlays.forEach { addOverlay(it) }
        updateVisibility()
    }

    private fun addStackedOverlay(view: ImageView, overlayView: OverlayView, position: Position) {
        val container = getOrCreatePositionContainer(position)
        overlayView.applyOverlay(view)
        // These params may be null. In that case no margin is set, and the view is given null
        // layout params.
        val layoutParams = overlayView.bindLayoutLinearParams()

        layoutParams?.let {
            when {
                // Top and vertically centred stacks grow downward: each view gets a bottom gap and
                // is appended. Bottom stacks get a top gap and are inserted at index 0, so they
                // grow upward. In both cases the first overlay in list order ends up nearest the
                // poster edge.
                position.isTop || position.isCenterVertical -> {
                    it.bottomMargin =
                        context.resources.getDimensionPixelSize(R.dimen._1sdp)
                }

                position.isBottom -> {
                    it.topMargin = context.resources.getDimensionPixelSize(R.dimen._1sdp)
                }
            }
        }

        view.layoutParams = layoutParams
        // A position that is neither top, vertical centre nor bottom leaves the view out of the
        // container.
        when {
            position.isTop || position.isCenterVertical -> {
                container.addView(view)
            }

            position.isBottom -> container.addView(view, 0)
        }
    }

    private fun clearOverlays() {
        // Stacked views are removed from their container and plain views from this layout. The
        // containers are removed afterwards and the map emptied, so getOrCreatePositionContainer
        // builds fresh ones next time.
        activeOverlayViews.forEach { view ->
            if (view.parent is LinearLayout) {
                (view.parent as LinearLayout).removeView(view)
            } else {
                removeView(view)
            }
        }
        activeOverlayViews.clear()

        positionContainerMap.values.forEach { removeView(it) }
        positionContainerMap.clear()
    }

    private fun getOrCreatePositionContainer(position: Position): LinearLayout {
        // getOrPut creates a container only on the first stacked overlay for a position, and
        // creation also attaches it to this layout.
        return positionContainerMap.getOrPut(position) {
            createPositionContainer(position)
        }
    }

    private fun createPositionContainer(position: Position): LinearLayout {
        val margin = context.resources.getDimensionPixelSize(R.dimen._2sdp)

        return LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            // Gravity aligns the stacked views horizontally inside the container to match the
            // column they sit in.
            gravity = when {
                position.isLeft -> Gravity.START
                position.isCenterHorizontal -> Gravity.CENTER
                position.isRight -> Gravity.END
                else -> Gravity.START
            }

            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Constraining opposite edges to the parent centres the container on that axis.
                // For example, MiddleLeft ties both top and bottom and so sits at mid-height. A
                // position with no case here gets margins but no constraints.
                setMargins(margin, margin, margin, margin)
                when (position) {
                    Position.TopLeft -> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    Position.TopCenter -> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    Position.TopRight -> {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    Position.MiddleLeft -> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    Position.MiddleRight -> {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    Position.BottomLeft -> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    Position.BottomCenter -> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }

                    Position.BottomRight -> {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }
        }.also {
            addView(it)
        }
    }

    private fun createOverlayImageView(type: Type): ImageView {
        // Banners use RoundedImageView because processFocus looks for that class when applying the
        // focus state.
        val imageView = if (type == Type.BANNER_OVERLAY) {
            RoundedImageView(context)
        } else {
            ImageView(context)
        }
        imageView.id = View.generateViewId()
        // FIT_CENTER scales the whole image to fit inside the view while keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return imageView
    }

    private fun scheduleHideOverlay(imageView: ImageView) {
        // The work is posted to the view's message queue rather than done inside the error
        // callback. That means the view's visibility changes only after the current work,
        // including the metadata tagging, has finished.
        post {
            try {
                imageView.visibility = GONE
                val metadata = getOverlayMetadata(imageView)
                // When the metadata yields a stackPosition that has a container, the container is
                // hidden once none of its children are visible. updateVisibility then decides
                // whether the whole layout stays shown.
                metadata?.stackPosition?.let { position ->
                    positionContainerMap[position]?.let { container ->
                        val hasVisibleOverlay = container.children.any { it.visibility == VISIBLE }
                        if (hasVisibleOverlay.not()) {
                            container.visibility = GONE
                        }
                    }
                }
                updateVisibility()
            } catch (e: Exception) {
                println("$e")
            }
        }
    }

    companion object {
        /**
         * Returns null when the position or type cannot be parsed or the chosen constructor
         * throws. Banners are the only type that also receives the poster size.
         */
        fun create(context: Context, overlay: PosterOverlay, posterSize: PosterSize): OverlayView? {
            val position = Position.fromString(overlay.position) ?: return null
            val type = Type.fromString(overlay.type) ?: return null
            var overlayView: OverlayView? = null
            try {
                overlayView = when (type) {
                    Type.BANNER_OVERLAY -> BannerOverlay(context, overlay, position, posterSize)
                    Type.GENERAL_OVERLAY -> GeneralOverlay(context, overlay, position)
                    Type.BADGE_OVERLAY -> BadgeOverlay(context, overlay, position)
                    Type.RIBBON_OVERLAY -> RibbonOverlay(context, overlay, position)
                }
            } catch (e: Exception) {
                println("$e")
            }
            return overlayView
        }
    }

}
