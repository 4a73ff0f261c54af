package welratec.trakzee.widget.rulerview

/** Told of the value of a RulerValuePicker while it is dragged and when the drag ends. */
interface RulerValuePickerListener {
    fun onValueChanged(selectedValue: Int)
    fun onValueFinished(selectedValue: Int)
}
