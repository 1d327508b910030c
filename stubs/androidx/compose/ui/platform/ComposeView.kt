package androidx.compose.ui.platform

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.foundation.layout.Align
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Padding
import androidx.compose.foundation.layout.Size
import androidx.compose.foundation.layout.Weight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.Alpha
import androidx.compose.ui.draw.Clip
import androidx.compose.ui.graphics.RoundedCornerShape
import androidx.compose.ui.graphics.argbOf
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.modifiers.Background
import androidx.compose.ui.modifiers.Clickable
import androidx.compose.ui.modifiers.VerticalScroll

/**
 * Compose stand-in: the host view. Each pass composes the content into a node tree and turns the
 * tree into ordinary Android views; dialogs get windows of their own.
 */
class ComposeView(context: Context) : FrameLayout(context) {
    private val composer = Composer()
    private var content: ((Composer, Int) -> Unit)? = null
    private val pass: () -> Unit = { recompose() }
    private val density = context.resources.displayMetrics.density

    fun setContent(content: (Composer, Int) -> Unit) {
        this.content = content
        Recomposer.host = pass
        // Composes at once, whether attached or not, while Compose's view creates its composition
        // only once it is attached to a window.
        recompose()
    }

    fun dispose() {
        if (Recomposer.host === pass) Recomposer.host = null
        composer.dispose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dispose()
    }

    fun recompose() {
        val content = content ?: return
        LocalContext.provide(context)
        val tree = composer.compose { c, changed -> content(c, changed) }
        val view = render(tree)
        // Every pass discards the old child views and builds new ones, so focus and other view
        // state do not carry over; Compose keeps its nodes and draws them itself.
        removeAllViews()
        addView(view, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    private fun px(dp: Float) = (dp * density + 0.5f).toInt()

    private fun render(node: LayoutNode, parentKind: String = "box"): View {
        val view: View = when (node.kind) {
            "column", "row", "lazy" -> LinearLayout(context).apply {
                orientation = if (node.kind == "row") LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                gravity = linearGravity(node)
                addChildren(this, node)
            }
            "text" -> text(node)
            "image" -> ImageView(context).apply {
                (node.props["resource"] as? Int)?.let {
                    setImageResource(it)
                    tag = it
                }
                (node.props["drawable"] as? android.graphics.drawable.Drawable)?.let { setImageDrawable(it) }
                (node.props["tint"] as? Long)?.let { setColorFilter(argbOf(it)) }
                contentDescription = node.props["description"] as? String
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            "divider" -> View(context).apply { setBackgroundColor(argbOf(node.props["color"] as Long)) }
            "placeholder" -> RatioView(node.modifier.elements.filterIsInstance<Size>().firstOrNull { !it.aspectRatio.isNaN() }?.aspectRatio)
            "canvas" -> CanvasView(node.props["draw"] as (DrawScope) -> Unit)
            "checkbox" -> android.widget.CheckBox(context).apply {
                isChecked = node.props["checked"] as Boolean
                // The Android box toggles itself before this listener runs, so it shows the new
                // state even if onCheckedChange ignores it, where Compose's Checkbox shows only
                // the checked value it is given.
                val onChange = node.props["onCheckedChange"] as ((Boolean) -> Unit)?
                setOnClickListener { onChange?.invoke(isChecked) }
            }
            "view" -> (node.props["view"] as View).also { (it.parent as? ViewGroup)?.removeView(it) }
            "dialog" -> {
                showDialog(node)
                View(context).apply { visibility = View.GONE }
            }
            else -> FrameLayout(context).apply { addChildren(this, node) }
        }
        applyModifier(view, node, parentKind == "row")
        fillLikeChildren(view)
        // A lazy list becomes a scroll view that renders every child node at once, while Compose's
        // lazy lists compose only the visible items.
        if (node.kind == "lazy" || node.modifier.elements.any { it is VerticalScroll }) {
            return ScrollView(context).apply {
                layoutParams = view.layoutParams
                view.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                isFillViewport = true
                addView(view)
                (node.props["state"] as? androidx.compose.foundation.lazy.LazyListState)?.let { state ->
                    val update = { state.canScrollForward = canScrollVertically(1) }
                    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> scrollTo(0, state.scrollY); update() }
                    setOnScrollChangeListener { _, _, y, _, _ -> state.scrollY = y; update() }
                }
            }
        }
        return view
    }

    /**
     * As in Compose, a container of no set size grows to the space that a filling child takes, and
     * a row or column with weighted children takes all the space along its axis.
     */
    private fun fillLikeChildren(view: View) {
        val group = view as? ViewGroup ?: return
        val params = view.layoutParams ?: return
        val row = (group as? LinearLayout)?.orientation == LinearLayout.HORIZONTAL
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i).layoutParams ?: continue
            val weighted = group is LinearLayout && (child as? LinearLayout.LayoutParams)?.weight ?: 0f > 0f
            if (params.width == WRAP_CONTENT && (child.width == MATCH_PARENT || weighted && row)) params.width = MATCH_PARENT
            if (params.height == WRAP_CONTENT && (child.height == MATCH_PARENT || weighted && !row)) params.height = MATCH_PARENT
        }
    }

    private fun addChildren(group: ViewGroup, node: LayoutNode) {
        for (child in node.children) {
            val view = render(child, node.kind)
            if (group is FrameLayout) {
                val params = view.layoutParams as? MarginLayoutParams ?: MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                val frame = LayoutParams(params)
                frame.gravity = (child.modifier.elements.lastOrNull { it is Align } as? Align)?.let { gravity(it.alignment) }
                    ?: gravity(node.policy?.alignment ?: Alignment.TopStart)
                view.layoutParams = frame
            }
            group.addView(view)
        }
    }

    private fun text(node: LayoutNode) = TextView(context).apply {
        text = node.props["text"] as CharSequence
        (node.props["color"] as? Long)?.takeIf { it != 0x10L }?.let { setTextColor(argbOf(it)) }
        (node.props["fontSize"] as? Float)?.takeIf { !it.isNaN() }?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
        // Only two weights show here, 600 and up as bold and the rest normal, while Compose passes
        // the exact weight on to font resolution.
        if ((node.props["fontWeight"] as? Int ?: 400) >= 600) setTypeface(typeface, Typeface.BOLD)
        when (node.props["textAlign"]) {
            "center" -> gravity = Gravity.CENTER_HORIZONTAL
            "end" -> gravity = Gravity.END
        }
        (node.props["maxLines"] as? Int)?.takeIf { it in 1 until Int.MAX_VALUE }?.let {
            maxLines = it
            // Always ellipsizes, while Compose's Text clips by default and ellipsizes only when
            // asked.
            ellipsize = TextUtils.TruncateAt.END
        }
        (node.props["movementMethod"] as? android.text.method.MovementMethod)?.let { movementMethod = it }
    }

    private fun linearGravity(node: LayoutNode): Int {
        val policy = node.policy ?: return Gravity.TOP or Gravity.START
        val arrangement = policy.arrangement
        val kind = (arrangement as? Arrangement.Horizontal)?.kind ?: (arrangement as? Arrangement.Vertical)?.kind ?: "start"
        // Evenly and around only centre the children here, with none of the spacing Compose puts
        // between them.
        val main = when (kind) {
            "center", "evenly", "around" -> 0
            "end" -> 1
            else -> -1
        }
        val cross = when (val a = policy.alignment) {
            is Alignment.Horizontal -> a.bias
            is Alignment.Vertical -> a.bias
            else -> -1
        }
        return if (node.kind == "row") gravity(main, cross) else gravity(cross, main)
    }

    private fun gravity(alignment: Any): Int = when (alignment) {
        is Alignment -> gravity(alignment.horizontal, alignment.vertical)
        is Alignment.Horizontal -> gravity(alignment.bias, -1)
        is Alignment.Vertical -> gravity(-1, alignment.bias)
        else -> Gravity.TOP or Gravity.START
    }

    private fun gravity(horizontal: Int, vertical: Int) =
        (when (horizontal) { 0 -> Gravity.CENTER_HORIZONTAL; 1 -> Gravity.END; else -> Gravity.START }) or
            (when (vertical) { 0 -> Gravity.CENTER_VERTICAL; 1 -> Gravity.BOTTOM; else -> Gravity.TOP })

    /** Padding before the first background is margin, after it padding; sizes set the layout. */
    private fun applyModifier(view: View, node: LayoutNode, inRow: Boolean) {
        var width = WRAP_CONTENT
        var height = WRAP_CONTENT
        var weight = 0f
        val margin = IntArray(4)
        val padding = IntArray(4)
        var background: Background? = null
        var radius = 0f
        var round = false
        var layoutGravity = -1
        for (element in node.modifier.elements) {
            when (element) {
                is Padding -> {
                    val target = if (background == null) margin else padding
                    target[0] += px(element.start); target[1] += px(element.top)
                    target[2] += px(element.end); target[3] += px(element.bottom)
                }
                is Size -> {
                    if (!element.width.isNaN() && width == WRAP_CONTENT) width = px(element.width)
                    if (!element.height.isNaN() && height == WRAP_CONTENT) height = px(element.height)
                    if (!element.fillWidth.isNaN() && width == WRAP_CONTENT) width = MATCH_PARENT
                    if (!element.fillHeight.isNaN() && height == WRAP_CONTENT) height = MATCH_PARENT
                    if (!element.minHeight.isNaN()) view.minimumHeight = px(element.minHeight)
                    if (!element.minWidth.isNaN()) view.minimumWidth = px(element.minWidth)
                }
                is Weight -> weight = element.weight
                is Background -> if (background == null) {
                    background = element
                    (element.shape as? RoundedCornerShape)?.let { radius = px(it.radius).toFloat() }
                }
                is Clip -> (element.shape as? RoundedCornerShape)?.let {
                    if (background == null) radius = px(it.radius).toFloat()
                    if (it.percent == 50) round = true
                }
                is Alpha -> view.alpha = element.alpha
                is Clickable -> {
                    if (element.onClick != null) view.setOnClickListener { element.onClick.invoke() }
                    element.onLongClick?.let { long -> view.setOnLongClickListener { long(); true } }
                    view.isEnabled = element.enabled
                }
                is Align -> layoutGravity = gravity(element.alignment)
            }
        }
        background?.let {
            view.background = GradientDrawable().apply {
                setColor(argbOf(it.color))
                if (round || (it.shape as? RoundedCornerShape)?.percent == 50) shape = GradientDrawable.OVAL else cornerRadius = radius
            }
        }
        view.setPadding(padding[0], padding[1], padding[2], padding[3])
        val params = LinearLayout.LayoutParams(if (weight > 0 && inRow) 0 else width, if (weight > 0 && !inRow) 0 else height, weight)
        params.setMargins(margin[0], margin[1], margin[2], margin[3])
        if (layoutGravity != -1) params.gravity = layoutGravity
        view.layoutParams = params
    }

    /** A plain placeholder whose height follows its width by the modifier's aspect ratio. */
    private inner class RatioView(private val ratio: Float?) : View(context) {
        init {
            setBackgroundColor(0xFFCFD8DC.toInt())
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            if (ratio != null) setMeasuredDimension(measuredWidth, (measuredWidth / ratio).toInt())
        }
    }

    /** A canvas composable's view: its draw lambda paints on the view's canvas. */
    private inner class CanvasView(private val draw: (DrawScope) -> Unit) : View(context) {
        override fun onDraw(canvas: android.graphics.Canvas) {
            val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
            draw(object : DrawScope {
                override fun getDensity(): Float = this@ComposeView.density

                override fun drawRoundRect(color: Long, left: Float, top: Float, width: Float, height: Float, radiusX: Float, radiusY: Float) {
                    paint.color = argbOf(color)
                    canvas.drawRoundRect(left, top, left + width, top + height, radiusX, radiusY, paint)
                }

                override fun drawCircle(color: Long, radius: Float, centerX: Float, centerY: Float) {
                    paint.color = argbOf(color)
                    canvas.drawCircle(centerX, centerY, radius, paint)
                }
            })
        }
    }

    private fun showDialog(node: LayoutNode) {
        val holder = node.props["holder"] as androidx.compose.ui.window.DialogHolder
        val dialog = holder.dialog ?: ComposeDialog(holder).also { holder.dialog = it }
        dialog.setCanceledOnTouchOutside(holder.dismissOnClickOutside)
        val frame = FrameLayout(context)
        addChildren(frame, node)
        dialog.setContentView(frame)
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * As in Compose, back and a tap outside only ask the dialog's onDismissRequest; the window
     * closes when the composition drops the dialog.
     */
    private inner class ComposeDialog(private val holder: androidx.compose.ui.window.DialogHolder) : Dialog(context) {
        override fun onBackPressed() {
            if (holder.dismissOnBack) holder.onDismissRequest()
        }

        /** Reached by a tap outside the window, where the properties allow it. */
        override fun cancel() = holder.onDismissRequest()
    }
}
