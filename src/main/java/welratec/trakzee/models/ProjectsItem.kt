/*
 * Holds a project id and name read from snake_case JSON keys, defaulting to zero and empty.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProjectsItem(

	@SerializedName("project_id")
	var projectId: Int = 0,

	@SerializedName("name")
	var name: String = ""

) : Serializable
