/*
 * Builds a form row with a label on the left and a vertical group of single-choice radio buttons
 * on the right, split by a thin divider, with a horizontal divider underneath. init reads the
 * styled attributes into fields first, then builds the view tree from those fields, so setters
 * that only store a value take effect at the next rebuild. setValueRadioButtons replaces the
 * option list and rebuilds everything through removeAllViews and setupViews. Checked-state changes
 * go from the RadioGroup through dispatchCheckedChange to onValueCheckChangeListener, and a label
 * tap opens a tooltip sheet when tooltip text is present.
 */
package com.welratec.report.detail.componentes

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.welratec.report.R
import com.welratec.report.detail.core.ReportRadioButton
import com.welratec.report.detail.core.ReportTextView
import com.welratec.report.detail.widget.TooltipBottomSheetDialog

class ReportDetailRadioButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Kept apart from the TextView so the text survives a rebuild in setValueRadioButtons and can
     * be read by getLabelText and the label click handler.
     */
    private var labelText: String? = null

    fun getLabelText(): String? = labelText

    /**
     * The label view must already exist here; init builds it, so this holds for any call after
     * construction.
     */
    fun setLabelText(labelText: String) {
        this.labelText = labelText // For the latest value of Text
        labelTextView!!.text = labelText // Setting the Value of Text
    }

    private var labelTooltipText: String? = null

    /**
     * Only stores the text; onLabelClick reads it at tap time, so a change applies to the next tap
     * without a rebuild.
     */
    fun setLabelTooltipText(labelToolTipText: String) {
        labelTooltipText = labelToolTipText
    }

    private var valueBackgroundColor = 0

    private var labelBackgroundColor = 0

    /**
     * readAttributes runs this setter before any view exists, which is why it uses a safe call;
     * initLabelView then uses the stored value.
     */
    var labelTextColor = 0
        set(value) {
            field = value
            labelTextView?.setTextColor(value)
        }

    private var labelTextView: ReportTextView? = null
    private var panelRadioGroup: RadioGroup? = null

    /**
     * Reapplies the color to each existing button by index. When readAttributes sets this in init,
     * the option list is still empty, so the loop never touches the RadioGroup, which is still
     * null then. Buttons built in read-only mode also get this color, replacing the read-only
     * color they were given.
     */
    var valueTextColor = 0
        set(value) {
            field = value
            for (i in valueRadioButtons!!.indices) {
                val radioButton = panelRadioGroup!!.getChildAt(i) as ReportRadioButton
                radioButton.setTextColor(value)
            }
        }

    private var asteriskMark = false
    var labelTextGravity: Int = 0
        set(value) {
            field = value
            labelTextView?.gravity = value
        }

    private var readOnlyMode = false

    /**
     * Only stores the flag; each button's drawable, enabled state and text color are chosen when
     * it is built, so call this before setValueRadioButtons for it to apply.
     */
    fun setReadOnlyMode(readOnlyMode: Boolean) {
        this.readOnlyMode = readOnlyMode
    }

    /**
     * Each entry becomes one button's text in list order, so an index here is also that button's
     * index among the RadioGroup's children.
     */
    var valueRadioButtons: ArrayList<String>? = arrayListOf() // List of radiobuttons of Value
        private set

    var onValueCheckChangeListener: RadioGroup.OnCheckedChangeListener? = null // Listener of Value Click

    /**
     * Both init calls must run before the addView calls, because they create the views held in the
     * fields being added.
     */
    private fun createRowLayout(context: Context): LinearLayout {
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            weightSum = 1f
            initLabelView(context)
            initRadioGroup(context)
            addView(labelTextView)
            addView(createDivider(context))
            addView(panelRadioGroup)

        }
    }

    /**
     * The fixed row height comes from a dimension resource; color, asterisk flag, text and gravity
     * are copied from the fields so a rebuild keeps them.
     */
    private fun initLabelView(context: Context) {
        val heightValue = dimenToPixels(R.dimen.a)
        labelTextView = ReportTextView(context, null).apply {
            layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, heightValue, 0.7f)
            setTextColor(labelTextColor)
            asteriskMark = this@ReportDetailRadioButton.asteriskMark
            this.text = labelText
            gravity = labelTextGravity


            applyStyle()

            setOnClickListener { onLabelClick(this@ReportDetailRadioButton, context, it) }


        }
    }

    /**
     * Does nothing when the tooltip text is null or empty; otherwise the label text must be
     * non-null as well, since it is read with the !! operator.
     */
    private fun onLabelClick(
        detailView: ReportDetailRadioButton,
        context: Context,
        view: View
    ) {
        val labelTooltipText = detailView.labelTooltipText
        if (labelTooltipText.isNullOrEmpty().not()) {
            val labelText = detailView.labelText!!

            TooltipBottomSheetDialog(
                context,
                labelText,
                labelTooltipText!!
            ).show()

        }
    }


    /**
     * Each button gets a generated id, so RadioGroup.check and checkedRadioButtonId can find it,
     * and its list index as tag. In read-only mode the buttons use the other drawable, are
     * disabled and take the read-only color, and no checked-change listener is attached; with an
     * empty list no listener is attached either.
     */
    private fun initRadioGroup(context: Context) {
        panelRadioGroup = RadioGroup(context).apply {
            orientation = VERTICAL
        }
        panelRadioGroup!!.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.3f)
        val listSize = valueRadioButtons!!.size
        for (i in 0 until listSize) {
            val radioButton = ReportRadioButton(context, null).apply {
                if (readOnlyMode) {
                    setButtonDrawable(R.drawable.b)
                } else {
                    setButtonDrawable(R.drawable.a)
                }
                id = ViewCompat.generateViewId()
                tag = i
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                text = valueRadioButtons!![i]
                isEnabled = !readOnlyMode
                setTextColor(if (readOnlyMode) ContextCompat.getColor(context, R.color.q) else valueTextColor)
            }
            val rbLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            val pixels = dimenToPixels(R.dimen.e)
            // The margins are set in a posted runnable, so they are applied later on the UI thread
            // rather than during this loop.
            radioButton.post {
                applyButtonMargins(i, this, rbLayoutParams, pixels, radioButton)

            }
            radioButton.applyStyle()
            panelRadioGroup!!.addView(radioButton)
            if (readOnlyMode.not()) {
                panelRadioGroup!!.setOnCheckedChangeListener { group, checkedId ->
                    dispatchCheckedChange(this, group, checkedId)
                }
            }
        }
    }

    /**
     * Reads the list size from the view when the posted runnable runs. With three options, indices
     * 0 and 1 get only left and top margins, while index 2 also gets a bottom one; the right
     * margin is always zero.
     */
    private fun applyButtonMargins(
        i: Int,
        reportDetailRadioButton: ReportDetailRadioButton,
        rbLayoutParams: LayoutParams,
        pixels: Int,
        radioButton: ReportRadioButton
    ) {
        val listSize = reportDetailRadioButton.valueRadioButtons!!.size
        // The last button also gets a bottom margin
        if (i == listSize - 1) {
            rbLayoutParams.setMargins(pixels, pixels, 0, pixels)
        } else {
            rbLayoutParams.setMargins(pixels, pixels, 0, 0)
        }
        radioButton.layoutParams = rbLayoutParams
    }

    /**
     * The listener is read when each event arrives, so it can be assigned or replaced after the
     * buttons are built.
     */
    private fun dispatchCheckedChange(detailView: ReportDetailRadioButton, group: RadioGroup?, checkedId: Int) {
        detailView.onValueCheckChangeListener?.onCheckedChanged(group, checkedId)
    }

    /**
     * Adds the row first and then a full-width divider whose height is dividerThickness.
     */
    private fun setupViews(context: Context) {
        orientation = VERTICAL
        val divider = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                height = dividerThickness
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.m))
        }
        addView(createRowLayout(context))
        addView(divider)
    }

    /**
     * getDimension returns a float and toInt truncates, so 1.5 pixels becomes 1.
     */
    private fun dimenToPixels(dimenResourceId: Int): Int {
        return resources.getDimension(dimenResourceId).toInt()
    }

    /**
     * Position is the child index in the RadioGroup, which matches the index in valueRadioButtons
     * because buttons are added in list order; an index out of range gives a null child, and the
     * cast then throws.
     */
    fun getRadioButton(position: Int): ReportRadioButton {
        return (panelRadioGroup!!.getChildAt(position) as ReportRadioButton)
    }

    fun isRadioButtonChecked(position: Int): Boolean {
        return (panelRadioGroup!!.getChildAt(position) as ReportRadioButton).isChecked
    }

    private fun createDivider(context: Context): View {
        return View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                width = dividerThickness
            }
            setBackgroundColor(ContextCompat.getColor(context, R.color.m))
        }
    }

    /**
     * Runs before setupViews in init, so the values it reads are the ones the first build uses. If
     * an exception occurs, it is printed, and the attributes after the failing line keep their
     * defaults; recycle in finally releases the TypedArray in every case.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.i2
        )
        try {
            labelText = attributes.getString(R.styleable.i2_l2)
            labelTextColor = attributes.getColor(
                R.styleable.i2_m2,
                ContextCompat.getColor(context, R.color.n)
            )
            labelTextGravity = attributes.getInt(R.styleable.i2_n2, Gravity.CENTER_VERTICAL)
            labelTooltipText = attributes.getString(R.styleable.i2_p2)
            valueBackgroundColor = attributes.getInt(
                R.styleable.i2_q2,
                ContextCompat.getColor(context, R.color.p)
            )
            labelBackgroundColor = attributes.getInt(
                R.styleable.i2_o2,
                ContextCompat.getColor(context, R.color.o)
            )
            valueTextColor = attributes.getColor(
                R.styleable.i2_r2,
                ContextCompat.getColor(context, R.color.r)
            )
            asteriskMark = attributes.getBoolean(R.styleable.i2_k2, false)

            readOnlyMode = attributes.getBoolean(R.styleable.i2_j2, false)


        } catch (e: Exception) {
                e.printStackTrace()
        } finally {
            attributes.recycle()
        }
    }


    /**
     * Rebuilds the whole view from the current fields. With the default flag and a non-empty list,
     * the first button is checked through RadioGroup.check, which also notifies the group's
     * listener unless the view is read-only. With more than one option, the label drops its fixed
     * height for wrap content and gets left and top padding from the same dimension used for the
     * button margins.
     */
    fun setValueRadioButtons(
        valueRadioButtons: ArrayList<String>,
        defaultFirstRadioButtonCheck: Boolean = true
    ) {

        this.valueRadioButtons = valueRadioButtons
        removeAllViews()
        setupViews(context)
        if (defaultFirstRadioButtonCheck && valueRadioButtons.size > 0) {
            panelRadioGroup!!.check(panelRadioGroup!!.getChildAt(0).id)
        }
        if (valueRadioButtons.size > 1) {
            val padding = resources.getDimension(R.dimen.e)
            labelTextView?.layoutParams =
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    0.7f
                )


            labelTextView?.setPadding(
                padding.toInt(),
                padding.toInt(),
                0,
                0
            )

        }
    }

    fun setRadioButtonChecked(position: Int, status: Boolean) {
        getRadioButton(position).isChecked = status
    }

    /**
     * Checks index 0 and unchecks every other button; does nothing on an empty list.
     */
    fun checkFirstRadioButton() {
        val listSize: Int = valueRadioButtons!!.size
        for (i in 0 until listSize) {
            val radioButton = panelRadioGroup!!.getChildAt(i) as ReportRadioButton
            radioButton.isChecked = i == 0
        }
    }


    private val dividerThickness: Int
        get() = resources.getDimension(R.dimen.g).toInt()

    /**
     * Looks up the button whose id the RadioGroup reports as checked.
     */
    val checkedRadioButton: ReportRadioButton
        get() = panelRadioGroup!!.findViewById(panelRadioGroup!!.checkedRadioButtonId)

    init {
        readAttributes(attrs)
        setupViews(context)
    }
}
