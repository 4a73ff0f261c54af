/*
 * Lists projects as radio rows, marks the one whose id matches the project stored in
 * SessionHelper, and reports taps to the listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.databinding.ItemAppSelectionBinding
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ProjectsItem

class ProjectSelectionAdapter(
    private val context: Context,
    private val objProjectSelectionListener: ProjectSelectionListener,
) : RecyclerView.Adapter<ProjectSelectionAdapter.ViewHolder>() {

    private var projects: ArrayList<ProjectsItem> = arrayListOf()
    /**
     * Stays 0 until loadSelectedProject runs, so no row is marked before then unless a project has
     * id 0.
     */
    private var selectedProjectId: Int = 0

    interface ProjectSelectionListener {
        fun onProjectSelected(appId: Int, appName: String)
    }

    class ViewHolder(val binding: ItemAppSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    fun setProjects(appList: ArrayList<ProjectsItem>) {
        /**
         * Holds the passed list itself rather than a copy, and redraws every row.
         */
        projects = appList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val binding = ItemAppSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.radioButton.text = projects[position].name
        holder.binding.radioButton.isChecked = selectedProjectId == projects[position].projectId
        holder.binding.contentLayout.setOnClickListener {
            // The adapter does not change selectedProjectId here, so the marked row only moves
            // when loadSelectedProject reads a new value.
            objProjectSelectionListener.onProjectSelected(projects[position].projectId, projects[position].name)
        }
    }

    fun loadSelectedProject() {
        selectedProjectId = SessionHelper(context).selectedProjectId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = projects.size

}
