/*
 * Shows an object's attachments in a two-column grid, using the shared Constants.attachmentItems
 * list as the single source for what is displayed. Tapping the visible toolbar item asks the view
 * model for document types, and its observer stores them in the session and opens
 * ObjectDocumentDialogActivity. When that screen returns RESULT_OK, the shared list is rebuilt
 * into new attachment items tied to the object passed in the "objectItem" extra. Tapping a
 * document asks for confirmation and then only flags it as deleted, and every reload hides flagged
 * entries. Download requests open the file at once.
 */
package welratec.trakzee.reports.addobject

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.ObjectDocumentAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityObjectDocumentBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.roomdatabase.attachement.AttachmentItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseActivity

class ObjectDocumentActivity :
    BaseActivity<ActivityObjectDocumentBinding>(ActivityObjectDocumentBinding::inflate),
    ObjectDocumentAdapter.DownloadDocumentListener {

    private lateinit var mAdapter: ObjectDocumentAdapter
    private var attachmentType = 0
    private lateinit var viewModel: AddObjectViewModel
    /**
     * Set by onDownloadRequested so that the permission callback can open the same file again; it
     * stays empty until the first download request.
     */
    private var pendingDownloadPath: String = ""
    private lateinit var addEditObjectItem: AddEditObjectItem

    /**
     * When permission is granted it opens the remembered path; when it is denied it shows a
     * settings dialog built from four string resources.
     */
    private val permissionLauncher4 =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                Utility.openFile(this, pendingDownloadPath)
            } else {
                val title = getString(R.string.ZK)
                val msg = getString(R.string.aL)
                val positive = getString(R.string.Hn)
                val negative = getString(R.string.L9)
                showSettingsDialog(title, msg, positive, negative)
            }
        }

    private fun setupRecyclerView() {
        // The activity is passed as both of the adapter's constructor arguments.
        mAdapter = ObjectDocumentAdapter(
            this,
            this
        )

        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        binding.recycler.adapter = mAdapter
        // A tap on a document leads to the delete confirmation, not to opening the file.
        mAdapter.onDocumentClick = { item, i ->
            showDeleteDialog(item, i)
        }
    }

    private fun showDeleteDialog(item: AttachmentItem, position: Int) {
        DialogUtil.showCancelableAlert(
            this,
            getString(R.string.Xc),
            getString(R.string.se),
            getString(R.string.WS),
            getString(R.string.sy),
            true,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun onNegativeClick() {}
                override fun onPositiveClick() {
                    // The item is flagged rather than removed from the shared list, so
                    // reloadDocumentList filters it out; the entry is only dropped for good when
                    // the next dialog result rebuilds the list.
                    item.isDelete = true
                    reloadDocumentList(true, position)
                }
            }
        )
    }

    // Rebuilds the pending attachments with ids and names for this object
    private val documentDialogLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // If the shared list is empty, nothing is rebuilt and the grid keeps its
                    // current contents.
                    if (Constants.attachmentItems.isNotEmpty()) {
                        val tempList: ArrayList<AttachmentItem> = ArrayList()
                        Constants.attachmentItems.forEach { it ->
                            if (!it.isDelete) {

                                // Assigned before buildAttachmentItem, which reads this field, so
                                // each rebuilt item gets its own source type; afterwards the field
                                // holds the last item's type.
                                attachmentType = it.attachmentType

                                // Any non-zero document type becomes 1 and zero stays 0; for
                                // example, a type of 3 is stored as 1.
                                val item =
                                    buildAttachmentItem(
                                        it.attachmentPath,
                                        if (it.attachmentDocumentType != 0) 1 else 0
                                    )
                                // Copies the fields that buildAttachmentItem does not set from the
                                // source entry.
                                item.apply {
                                    documentName = it.documentName
                                    attachmentIssueDate = it.attachmentIssueDate
                                    attachmentExpireDate = it.attachmentExpireDate
                                    isSync = it.isSync
                                }
                                tempList.add(item)
                            }
                        }
                        // Replaces the shared list, which permanently drops entries that were
                        // flagged as deleted.
                        Constants.attachmentItems = tempList
                        reloadDocumentList(false, -1)
                    }
                }
            })

    private fun reloadDocumentList(isDeleteMode: Boolean, position: Int) {
        val list = Constants.attachmentItems.filter {
            !it.isDelete
        } as ArrayList<AttachmentItem>
        // The title text acts as the empty-state message and is shown only when no documents are
        // visible.
        binding.titleText.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE

        // Delete mode passes the tapped position for a single removal; otherwise the adapter's
        // whole list is replaced.
        if (isDeleteMode) {
            mAdapter.removeDocument(list, position)
        } else {
            mAdapter.setDocuments(list)
        }
        // The count covers only items that are not deleted; with 3 visible documents the title
        // becomes the string followed by " (3)".
        setToolbarTitle(
            "${getString(R.string.xe)} (" + list.size + ")"
        )
    }

    private  fun buildAttachmentItem(attachmentPath: String, attachmentDocumentType: Int): AttachmentItem {
        val item = AttachmentItem()
        item.apply {
            vehicleId = addEditObjectItem.vehicleId
            companyId = addEditObjectItem.companyId
            this.attachmentType = this@ObjectDocumentActivity.attachmentType
            // decrementAttachmentId is called once for each item built.
            this.attachmentId = sessionHelper.decrementAttachmentId()
            this.attachmentDocumentType = attachmentDocumentType
            // For vehicleId 12, companyId 5 and type 2, the name is "12_5_2_" followed by the
            // current time in milliseconds.
            this.attachmentName =
                addEditObjectItem.vehicleId.toString() + "_" + addEditObjectItem.companyId + "_" + this@ObjectDocumentActivity.attachmentType + "_" + System.currentTimeMillis()
            this.attachmentPath = attachmentPath
        }
        return item
    }

    override fun getDefaultActionItem() = UserActionItem("Object Document")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        viewModel = ViewModelProvider(this).get(AddObjectViewModel::class.java)
        // The document form reads the document types from the session, so they are stored there
        // before it starts.
        viewModel.objectDocumentTypeData.observe(this) { result ->
            if (result is Result.Success) {
                // Null data is stored as an empty list.
                sessionHelper.setDocumentTypes(ArrayList(result.data.orEmpty()))
                documentDialogLauncher.launch(Intent(this, ObjectDocumentDialogActivity::class.java))
            } else if (result is Result.Error) {
                result.showResultError(this)
            }
        }
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // API 33 and later use the type-checked overload, and older versions use the
            // deprecated call with a safe cast.
            addEditObjectItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "objectItem",
                    AddEditObjectItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("objectItem") as? AddEditObjectItem
            }) as AddEditObjectItem

            setupRecyclerView()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.b, menu)
        // Of the three items in this menu, only br is shown.
        menu.findItem(R.id.cr)?.isVisible = false
        menu.findItem(R.id.Sr)?.isVisible = false
        menu.findItem(R.id.br)?.isVisible = true

        menu.findItem(R.id.br).setOnMenuItemClickListener {
            // Only starts the load; the observer in onCreate opens the document form once the
            // result arrives.
            viewModel.loadObjectDocumentTypes()
            true
        }

        return true
    }

    override fun onDownloadRequested(attachmentPath: String) {
        // Remembered so that permissionLauncher4's callback can open this path.
        pendingDownloadPath = attachmentPath
        Utility.openFile(this, attachmentPath)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the grid and title count match the shared list after
        // returning from other screens.
        reloadDocumentList(false, -1)
    }

    override fun onDestroy() {
        // The launcher is unregistered before the superclass teardown.
        documentDialogLauncher.unregister()
        super.onDestroy()
    }
}
