/*
 * Shows a port reading as a compound FrameLayout with an icon, a value line and a unit line from
 * LayPortTextviewBinding. The XML attributes value, unit and icon are read first; then the binding
 * is inflated, and setupViews copies them in and attaches the root. At run time bindPort sets all
 * three parts and their visibility, with the icon image chosen by imageHelper from port name,
 * status and icon id.
 */
package welratec.trakzee.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import welratec.trakzee.R
import welratec.trakzee.databinding.LayPortTextviewBinding
import welratec.trakzee.extra.ImageHelper

class PortTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var unitText: String? = ""
    private var valueText: String? = ""
    private var iconDrawable: Drawable? = null
    /**
     * Inflated without a parent in init and attached as a child in setupViews.
     */
    private val mRootView: LayPortTextviewBinding
    val imageHelper: ImageHelper = ImageHelper(context)

    /**
     * The value (title) visibility is assigned twice and the later assignment wins. It is hidden only
     * for portId 9 with value "0", even when valueText is empty. The icon is hidden only for portId
     * 987 with an empty value.
     */
    fun bindPort(portId: Int, portName: String, status: String, valueText: String, unitText: String, iconId: Int) {
        mRootView.title.visibility = if (valueText.length > 0) View.VISIBLE else View.GONE
        // An empty unit hides the subtitle; any other unit shows it.
        mRootView.subtitle.visibility = if (unitText.length > 0) View.VISIBLE else View.GONE
        val isVoltage = 987 == portId
        val isIgnition = 9 == portId
        val isVoltageWithoutValue = isVoltage && valueText.equals("", ignoreCase = true)
        val isIgnitionWithoutValue = isIgnition && valueText.equals("0", ignoreCase = true)
        mRootView.icon.visibility = if (isVoltageWithoutValue) View.GONE else View.VISIBLE
        mRootView.title.text = valueText
        mRootView.subtitle.text = unitText
        mRootView.title.visibility = if (isIgnitionWithoutValue) View.GONE else View.VISIBLE
        // The icon is replaced on every bind, whatever drawable came from XML or setIconDrawable.
        mRootView.icon.setImageDrawable(imageHelper.getPortDrawable(portName, status, iconId))
    }

    private fun setupViews() {
        // getString returns null for an attribute not set in XML, so these let blocks skip views
        // whose attribute was absent, and those views keep the layout's own content.
        valueText?.let { setValueText(it) }
        unitText?.let { setUnitText(it) }
        iconDrawable?.let { setIconDrawable(it) }
        addView(mRootView.root)
    }

    init {
        // Attributes go into fields before inflation, and binding must exist before setupViews
        // because each setter writes into it.
        readAttributes(attrs)
        mRootView = LayPortTextviewBinding.inflate(LayoutInflater.from(context))
        setupViews()
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        val attrsArray = context.obtainStyledAttributes(attributeSet, R.styleable.PortTextView)
        try {
            // These assignments overwrite the empty-string initial values, including with null
            // when an attribute is missing.
            valueText = attrsArray.getString(R.styleable.PortTextView_value)
            unitText = attrsArray.getString(R.styleable.PortTextView_unit)
            iconDrawable = attrsArray.getDrawable(R.styleable.PortTextView_icon)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs even after an exception, so the TypedArray is always returned.
            attrsArray.recycle()
        }
    }

    private fun setUnitText(labelText: String) {
        mRootView.subtitle.text = labelText
    }

    fun setIconDrawable(icon: Drawable) {
        iconDrawable = icon
        mRootView.icon.setImageDrawable(icon)
    }

    fun setValueText(valueText: String) {
        mRootView.title.text = valueText
    }
}
