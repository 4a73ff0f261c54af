package welratec.trakzee.main

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTableFormBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.models.FormData
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.viewmodel.TableFormViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.dashboard.tableform.ElementCommonProperty
import welratec.trakzee.widget.dashboard.tableform.ElementDateAndTimePicker
import welratec.trakzee.widget.dashboard.tableform.ElementTextArea
import welratec.trakzee.widget.dashboard.tableform.ElementTextField

/**
 * The form a dashboard table row opens (tableFormData): one element per form item, and Save sends
 * the form's default parameters and each element's value under its request key to the form's
 * service method.
 */
class TableFormActivity : BaseActivity<ActivityTableFormBinding>(ActivityTableFormBinding::inflate) {

    private lateinit var viewModel: TableFormViewModel
    private var formData: FormData? = null
    private val elements = ArrayList<ElementCommonProperty>()

    override fun getDefaultActionItem() = UserActionItem("Table Form Screen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        formData = intent.getSerializableExtra("tableFormData") as? FormData
        formData?.let { form ->
            setActionBarTitle(form.mainHeader)
            form.tableFormItems.forEach { item ->
                val element = when (item.elementType) {
                    ELEMENT_TEXT_AREA -> ElementTextArea(this)
                    ELEMENT_DATE, ELEMENT_TIME, ELEMENT_DATE_TIME -> ElementDateAndTimePicker(this, item.elementType)
                    else -> ElementTextField(this)
                }
                element.setFormData(item)
                elements.add(element)
                binding.contentLayout.addView(element)
            }
        }
        viewModel = ViewModelProvider(this)[TableFormViewModel::class.java]
        viewModel.formResult.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    showToast(result.data)
                    finish()
                }
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            save()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun save() {
        val form = formData ?: return
        // Every element is checked, so each invalid one shows its message.
        if (elements.map { it.isValid() }.contains(false)) return
        val parameters = ArrayList<Pair<String, String>>()
        // The default parameters are a JSON object in text; its members go first.
        if (form.defaultSaveRequestParam.isNotBlank()) {
            val defaults = JsonParser.parseString(form.defaultSaveRequestParam)
            if (defaults is JsonObject) {
                defaults.entrySet().forEach { (key, value) ->
                    parameters.add(key to if (value.isJsonPrimitive) value.asString else value.toString())
                }
            }
        }
        elements.forEach { element ->
            element.getTaskFormItem()?.let { parameters.add(it.requestKey to element.getValueText()) }
        }
        if (isNetworkAvailable()) {
            showProgress()
            viewModel.saveTableFormData(form.methodName, parameters)
        } else {
            openNetworkSettings()
        }
    }

    companion object {
        // Element types of a form item; the date ones are also the picker's type.
        private const val ELEMENT_TEXT_AREA = 2
        private const val ELEMENT_DATE = 5
        private const val ELEMENT_TIME = 6
        private const val ELEMENT_DATE_TIME = 7
    }
}
