/*
 * Declares suspend Retrofit calls against a CRM REST API for tickets, emails, associations,
 * pipelines and file storage. Calls can chain: getEmailList returns a ticket with its associated
 * email ids, getEmailDetails reads each email, and getSignedUrl resolves attachment file ids.
 * Ticket-creation and search calls take bodies and return parsed models or raw JsonObject trees.
 */
package welratec.trakzee.remote

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import welratec.trakzee.models.hubspotTicket.EmailDetail
import welratec.trakzee.models.hubspotTicket.EmailRequest
import welratec.trakzee.models.hubspotTicket.FileDetails
import welratec.trakzee.models.hubspotTicket.FileOptions
import welratec.trakzee.models.hubspotTicket.HubspotStage
import welratec.trakzee.models.hubspotTicket.TicketData
import welratec.trakzee.models.hubspotTicket.TicketDetail
import welratec.trakzee.models.hubspotTicket.TicketSearchRequest

interface VtsServiceTicket {

    @GET("/crm/v3/objects/tickets/")
    suspend fun getTicket(
        @Query("ticketId") ticketId: String
    ): JsonObject

    /**
     * Without a leading slash this path resolves relative to the base URL's path, whereas paths
     * starting with "/" resolve from the host root.
     */
    @GET("crm/v3/objects/tickets/{ticketId}")
    suspend fun getEmailList(
        @Path("ticketId") ticketId: String,
        @Query("associations") associations: String = "emails"
    ): TicketDetail

    @POST("/crm/v3/objects/emails")
    suspend fun createEmail(
        @Body emailRequest: EmailRequest
    ): JsonObject

    /**
     * Callers usually pass only fromObjectId and toObjectId, because the two object-type segments
     * have defaults.
     */
    @PUT("/crm/v4/objects/{fromObjectType}/{fromObjectId}/associations/default/{toObjectType}/{toObjectId}")
    suspend fun createAssociation(
        @Path("fromObjectType") fromObjectType: String = "0-5",
        @Path("fromObjectId") fromObjectId: String,
        @Path("toObjectType") toObjectType: String = "0-49",
        @Path("toObjectId") toObjectId: String
    ): JsonObject

    @GET("crm/v3/objects/emails/{id}")
    suspend fun getEmailDetails(
        @Path("id") ticketId: String,
        @Query("properties") properties: String = "hs_email_text,hs_email_from_email,hs_email_from_firstname,hs_email_from_lastname,hs_email_subject,hs_email_text,hs_email_to_email,hs_email_to_firstname,hs_email_to_lastname,hs_timestamp,hubspot_owner_id,hs_attachment_ids"
    ): EmailDetail

    @GET("/files/v3/files/{fileId}/signed-url")
    suspend fun getSignedUrl(
        @Path("fileId") fileId: String
    ): FileDetails

    @POST("/crm/v3/objects/tickets")
    suspend fun createTicket(
        @Body jsonObject: JsonObject
    ): JsonObject

    @GET("crm-pipelines/v1/pipelines/tickets")
    suspend fun getTicketStages(): HubspotStage

    @POST("/crm/v3/objects/tickets/search")
    suspend fun searchTickets(
        @Body searchRequest: TicketSearchRequest
    ): TicketData


    @POST("/files/v3/folders")
    suspend fun createFolder(
        @Body name: JsonObject
    ): JsonObject

    @Multipart
    @POST("/files/v3/files")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part("options") options: FileOptions,
        @Part("folderId") folderId: String ="146395360839",
        @Part("filename") filename: String="test"
    ): JsonObject

    /**
     * This takes the same body as searchTickets, but the path lacks the leading slash, so it
     * resolves against the base URL's path.
     */
    @POST("crm/v3/objects/tickets/search")
    suspend fun searchTicketRecords(
        @Body searchRequest: TicketSearchRequest
    ): TicketData
}
