/*
 * Room entity recording one API call per row: request, response, status code, duration, retries
 * and outcome.
 */
package welratec.trakzee.roomdatabase.apilog

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ApiLogItem {
    /**
     * With autoGenerate, an id of 0 lets the database assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var companyId: Int = 0

    var timestamp: Long = 0

    var apiName: String = ""

    var endpoint: String = ""

    var requestUrl: String = ""

    var requestBody: String = ""

    var statusCode: Int = 0

    var responseBody: String = ""

    var duration: Int = 0

    var errorCode: Int = 0

    var retryCount: Int = 0

    var isSuccess: Boolean = false

    var errorMessage: String = ""
}
