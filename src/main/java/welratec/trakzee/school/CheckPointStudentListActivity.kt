/*
 * Shows a list of students handed over in the launching intent under the key
 * checkPointStudentList. The list is bound to a recycler adapter, and the toolbar title comes from
 * the toolbarTitle extra. When the list extra is missing or is not an ArrayList, nothing is bound
 * and the toolbar is left unset.
 */
package welratec.trakzee.school

import android.os.Build
import android.os.Bundle
import welratec.trakzee.databinding.ActivityCheckpointStudentListBinding
import welratec.trakzee.databinding.ItemCheckpointStudentBinding
import welratec.trakzee.models.SchoolStudent
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.school.adapter.SchoolCheckPointStudentAdapter
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class CheckPointStudentListActivity :
    BaseActivity<ActivityCheckpointStudentListBinding>(ActivityCheckpointStudentListBinding::inflate) {
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val checkpointStudentList: ArrayList<SchoolStudent>? = intent?.let {
            // Android 13 and up use the typed getSerializableExtra, and older versions use the
            // untyped one. In both cases the safe cast yields null for a non-ArrayList, and the
            // element type is not checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "checkPointStudentList",
                    java.util.ArrayList::class.java
                ) as? java.util.ArrayList<SchoolStudent>
            } else
                it.getSerializableExtra("checkPointStudentList") as? java.util.ArrayList<SchoolStudent>
        }
        // Adapter setup, toolbar setup and title all run only when a list arrived, and an empty
        // list still gets a toolbar and an empty adapter.
        checkpointStudentList?.run {
            val checkPointStudentAdapter: BaseRecyclerAdapter<SchoolStudent, ItemCheckpointStudentBinding> =
                SchoolCheckPointStudentAdapter()
            binding.recyclerView.adapter = checkPointStudentAdapter
            checkPointStudentAdapter.setItems(this)
            setupToolbar()
            // A missing toolbarTitle extra passes null to setTitle.
            setTitle(intent.getStringExtra("toolbarTitle"))
        }
    }
}
