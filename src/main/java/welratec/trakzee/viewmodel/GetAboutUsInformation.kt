/*
 * Fetches about-us information for the session's user, project and user level and posts the
 * outcome to alertState. A failed response and a thrown exception both end as Result.Error.
 */
package welratec.trakzee.viewmodel

import welratec.trakzee.base.Result

internal suspend fun MainViewModel.getAboutUsInformation() {
    try {
        val response = vtsService.getAboutUsInfo(
            buildRequestObject(
                Pair("user_id", sessionHelper.userId),
                Pair("project_id", sessionHelper.selectedProjectId),
                Pair("user_structure_level", sessionHelper.userLevel)
            )
        )
        // A successful response whose data is null returns early and leaves alertState unchanged.
        if (response.isSuccess) alertState.value = Result.Success(response.data ?: return)
        else alertState.value =
            Result.Error(IllegalStateException(response.messageOrEmpty))

    } catch (e: Exception) {
        // Failures are logged and reported through alertState.
        e.printStackTrace()
        alertState.value = Result.Error(e)
    }
}
