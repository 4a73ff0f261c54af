/*
 * Builds a form screen from the serialized FormData in the "tableFormData" extra. Each item
 * becomes an element view, kept in elements in the same order it is added to contentLayout. The
 * save menu item runs saveForm, which checks every element, collects the request pairs and hands
 * them to TableFormViewModel. formResult then either closes the screen with RESULT_OK or shows the
 * error and leaves the form open for another try.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.gson.JsonParser
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTableFormBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FormData
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.TableFormViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.dashboard.tableform.ElementCommonProperty
import welratec.trakzee.widget.dashboard.tableform.ElementDateAndTimePicker
import welratec.trakzee.widget.dashboard.tableform.ElementTextArea
import welratec.trakzee.widget.dashboard.tableform.ElementTextField

/**
 * The form a dashboard table row opens: one element per item of the "tableFormData" FormData,
 * saved through the form's method with its default request parameters and each element's value
 * under its request key.
 */
class TableFormActivity : BaseActivity<ActivityTableFormBinding>(ActivityTableFormBinding::inflate) {

    private val viewModel: TableFormViewModel by viewModels()
    /**
     * This stays null when the extra is missing or is not a FormData; then no element is built and
     * saving does nothing.
     */
    private var formData: FormData? = null
    private val elements = ArrayList<ElementCommonProperty>()

    override fun getDefaultActionItem() = UserActionItem("Table Form Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        // From API 33 the typed getSerializableExtra is used. Earlier versions read the extra
        // untyped and use a safe cast, so a wrong type gives null instead of throwing.
        formData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tableFormData", FormData::class.java)
        } else {
            intent.getSerializableExtra("tableFormData") as? FormData
        }
        formData?.let { form ->
            setActionBarTitle(Utility.translateLabel("3015", form.mainHeader))
            form.tableFormItems.forEach { item ->
                // 5, 6 and 7 are the date, time and date-time pickers; 2 a text area; the rest
                // text fields.
                val element = when (item.elementType) {
                    5, 6, 7 -> ElementDateAndTimePicker(this, item.elementType)
                    2 -> ElementTextArea(this)
                    else -> ElementTextField(this)
                }
                element.setFormData(item)
                elements.add(element)
                binding.contentLayout.addView(element)
            }
        }
        viewModel.formResult.observe(this) { result ->
            hideProgressHud()
            when (result) {
                is Result.Success -> {
                    // The success data is the text shown to the user.
                    showShortToast(result.data)
                    setResult(RESULT_OK)
                    finish()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    private fun saveForm() {
        val form = formData ?: return
        // Every element shows its own message, so all are checked before stopping.
        if (elements.map { it.isValid() }.contains(false)) return
        if (!isNetworkAvailable()) {
            openNetworkSettings()
            return
        }
        val params = ArrayList<Pair<String, String>>()
        // A blank default leaves only the element pairs. Each JSON value is read with asString, so
        // {"formId":"7"} adds ("formId","7") before any element pair.
        if (form.defaultSaveRequestParam.isNotBlank()) {
            JsonParser.parseString(form.defaultSaveRequestParam).asJsonObject.entrySet().forEach {
                params.add(it.key to it.value.asString)
            }
        }
        elements.forEach { element ->
            element.getTaskFormItem()?.let { params.add(it.requestKey to element.getValueText()) }
        }
        showProgressHud()
        viewModel.saveTableFormData(form.methodName, params)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) saveForm()
        // The save item is handled here, and the call still falls through to the base handling,
        // whose answer is returned.
        return super.onOptionsItemSelected(item)
    }
}
