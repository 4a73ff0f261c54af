/*
 * Declares the Retrofit service the app uses for its server calls: most members post to one
 * mobileservice path and pick the server routine through a method query value fixed in the
 * annotation. Requests come in three shapes: a JsonObject or RequestParam sent whole as the body,
 * form fields from @Field parameters, or multipart parts for uploads. Replies decode into
 * ApiResponse, ReportApiWrapper or ApiResponseLogin wrappers, or into raw JSON. Suspend members
 * run inside a coroutine and throw on failure, while Observable, Single and Call members send
 * nothing until they are subscribed or executed. No state lives here; the Retrofit instance
 * supplies the host, converters and call adapters.
 */
package welratec.trakzee.remote

import android.os.Build
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.masteradapter.LiveVehicleResponse
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.AccidentTypeItem
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.AddAlertOverViewItem
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AddCompanyItem
import welratec.trakzee.models.AddDriverItem
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.AddEditDriverItem
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.AddressWiseDetailItem
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.AnnouncementOverViewSmartBusItem
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.AnnouncementReadItem
import welratec.trakzee.models.AppRule
import welratec.trakzee.models.AuthenticationTypeItem
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.models.BaseLocationTripDetailItem
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.models.BatteryChargeDischargeDetailItem
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.BatteryFaultSummaryItem
import welratec.trakzee.models.BatteryGraphModel
import welratec.trakzee.models.BatteryHealthAnalyzerBean
import welratec.trakzee.models.BatteryTemperatureDetailItem
import welratec.trakzee.models.BatteryTemperatureSummaryItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CanFuelConsumptionDetailItem
import welratec.trakzee.models.CanFuelConsumptionGraphModel
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.CheckpointDistanceReportItem
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.models.CommandStatusAIS140
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.CreditItem
import welratec.trakzee.models.DashCamSnapshotItem
import welratec.trakzee.models.DashboardAdasDmsEventDistributionBean
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DayWiseDistanceItem
import welratec.trakzee.models.DayWiseWorkHourItem
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.DeviceDataGraphItem
import welratec.trakzee.models.DeviceDataIntervalItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeConfigurationItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortFuelDetailsItem
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.models.ESimDataModel
import welratec.trakzee.models.EVParameterSummaryItem
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ElockHistory
import welratec.trakzee.models.ElockRequestItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.EmergencyBusListItem
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.ExpenseChartItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.EyeBeaconListItem
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.models.FenceTripSummery
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelAndTollExtraItem
import welratec.trakzee.models.FuelConsumptionFuelTypeItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelDashboardItem
import welratec.trakzee.models.FuelDrainGraphModel
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.FuelSensorDetailItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.GeofenceToGeofenceDetailItem
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.models.GeofenceTypeModel
import welratec.trakzee.models.GeofenceVehicle
import welratec.trakzee.models.GeofenceVisitDetailItem
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.HolidayAddingOverviewItem
import welratec.trakzee.models.IconItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.InsideGeofenceItem
import welratec.trakzee.models.InspectionSummaryBean
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.JobDetailSummaryItem
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.models.JobFuelDetailItem
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.models.JobInformationBean
import welratec.trakzee.models.JobLiveTrackingItems
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.KYCDetailItem
import welratec.trakzee.models.KYCProofCategoryItem
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.LoadingUnloadingSummaryItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem
import welratec.trakzee.models.MasterTemperatureSummaryItem
import welratec.trakzee.models.MonthlyTransportFeesCollectionItem
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.ObjectChargingPatternItem
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.ObjectGroupItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PoiFindNearByItem
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.PrimaryObjectItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.RTODataModel
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.RecordingWidgetItem
import welratec.trakzee.models.RegionData
import welratec.trakzee.models.RegistrationItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.ReminderTypeItem
import welratec.trakzee.models.RenameLabelModel
import welratec.trakzee.models.RequestedVehicleDateItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.SchoolLiveTripDetailItem
import welratec.trakzee.models.SchoolLiveTripItem
import welratec.trakzee.models.SearchedPlaceBean
import welratec.trakzee.models.SearchedPlaceCoordinatesBean
import welratec.trakzee.models.SendCommandHistoryAIS140Item
import welratec.trakzee.models.SendCommandItemAIS140
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.models.SendOtpToUserModel
import welratec.trakzee.models.SensorListItem
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.models.ShareJobItem
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.ShareNearByLocationItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SnapshotListItem
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.SubLockDetailItem
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.SubscriptionItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TankMaterialItem
import welratec.trakzee.models.TemperatureDailyDetailItem
import welratec.trakzee.models.TemperatureDailySummaryItem
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.models.TemperatureGraphModel
import welratec.trakzee.models.TemperatureStatusItem
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.models.TimeLineSensorItem
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TirePressureDetailItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TireStatusNewItem
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.TodaysJobSummaryItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TrailerActivityDetailItem
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripAttendanceDetailItem
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripEVDetailItem
import welratec.trakzee.models.TripEVSummaryItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripStatusDetailItem
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripsSummaryDetailItem
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.UnplannedUsageDetailItem
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.UtilizationSummaryItem
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleDateDeactivation
import welratec.trakzee.models.VehicleDeactivationOverviewItem
import welratec.trakzee.models.VehicleHaltAreaWidgetBean
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.VehicleTripsDetailItem
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.models.VideoListItem
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.VorInvoiceModel
import welratec.trakzee.models.VorLocationWiseModel
import welratec.trakzee.models.VorRentDataModel
import welratec.trakzee.models.VorVehiclePositionItem
import welratec.trakzee.models.VorVehicleUtilizationModel
import welratec.trakzee.models.WayPointItem
import welratec.trakzee.models.WelratecTicket
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WorkHourDetailItem
import welratec.trakzee.models.WorkHourSummaryItem
import welratec.trakzee.models.WorkHourVsFuelMileageItem
import welratec.trakzee.models.WorkingModeConfigurationItem
import welratec.trakzee.models.hubspotTicket.EmailDetailProperties
import welratec.trakzee.reports.alertstatus.AlertStatusItem
import welratec.trakzee.reports.school.parentaccess.ParentAccessItem
import welratec.trakzee.reports.school.parentaccess.ParentAppUsageItem
import welratec.trakzee.reports.school.parentnotification.ParentNotificationDetailItem
import welratec.trakzee.reports.school.parentnotification.ParentNotificationItem
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceDetailItem
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureDetailItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem
import welratec.trakzee.reports.school.tripschedule.model.TripScheduleItem
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.roomdatabase.language.LanguageItem
import welratec.trakzee.vor.model.RentDetailItem
import welratec.trakzee.vor.model.RentOverviewItem
import welratec.trakzee.vor.model.RentStatusItem
import welratec.trakzee.vor.model.RentSummaryItem
import welratec.trakzee.vor.model.VehicleModelItem
import welratec.trakzee.vor.model.VehicleUtilizationDetailItem
import welratec.trakzee.vor.model.VehicleUtilizationItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

interface VtsService {
    /**
     * The JsonObject goes out as the whole request body, written by the configured converter, and
     * the suspend call returns the decoded ApiResponse directly. A non-2xx status throws
     * retrofit2.HttpException and a transport failure throws an IOException, so callers wrap this
     * in try/catch inside their coroutine.
     */
    @POST("mobileservice?method=getAppRule")
    suspend fun getAppRule(@Body jsonObject: JsonObject): ApiResponse<AppRule>

    /**
     * This is a cold Observable: the command body is posted only when something subscribes. Each
     * new subscription posts it again, so a retry or a second subscriber sends the command twice.
     * Disposing before the reply arrives cancels the underlying OkHttp call.
     */
    @POST("mobileservice?method=sendCommand")
    fun sendCommand(@Body applyCommandObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * The reply stays a generic JsonObject, so callers read values by key. JsonObject.get returns
     * null for a missing key, so callers test for null before converting the value to a string or
     * number.
     */
    @POST("mobileservice?method=generateOtpForAnnouncement")
    suspend fun generateAnnouncementOtp(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * The type argument is nullable, so the decoded ObjectModeBean may be null even on a
     * successful reply, and callers check it before reading widget values.
     */
    @POST("mobileservice?method=getObjectModeWidgetData")
    suspend fun getObjectModeWidget(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean?>

    /**
     * The list itself is non-null by type but each element is nullable, so a caller walking the
     * share history skips null slots instead of assuming every entry holds a ShareJobHistoryItem.
     */
    @POST("mobileservice?method=getShareJobHistory")
    suspend fun getShareJobHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ShareJobHistoryItem?>>

    /**
     * The dashboard filter JSON goes out whole, and the reply decodes into WidgetBean, which is
     * nullable here and must be checked before use.
     */
    @POST("mobileservice?method=getStayAwayZoneWidgetData")
    suspend fun getStayAwayZoneWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    /**
     * Both the list and each row are typed nullable, so callers handle three cases: no list at
     * all, an empty list, and a list with some null rows.
     */
    @POST("mobileservice?method=getSWMVehicleJobSummary")
    suspend fun getSwmVehicleJobSummary(@Body param: JsonObject): ApiResponse<ArrayList<ObjectSummaryItem?>?>

    /**
     * Checkpoint status decodes into TodaysJobDetailItem rows. The list and its rows are nullable,
     * so an absent result and a partly filled one both have to be handled.
     */
    @POST("mobileservice?method=getSWMCheckpointStatus")
    suspend fun getSwmCheckpointStatus(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TodaysJobDetailItem?>?>

    /**
     * Unlike the ApiResponse calls above, this reply is parsed into ReportApiWrapper, the wrapper
     * used by report screens. It holds a nullable list of LockUnlockDetailItem rows, and
     * getElockUnlockSummary returns the matching summary in the same wrapper.
     */
    @POST("mobileservice?method=getElockUnlockDetail")
    suspend fun getElockUnlockDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<LockUnlockDetailItem?>?>

    /**
     * Sub-lock rows for the selection in the body JSON. The list and its elements are nullable by
     * type.
     */
    @POST("mobileservice?method=getSubLockDetailData")
    suspend fun getSubLockData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SubLockDetailItem?>?>

    /**
     * RequestParam is a typed object rather than a JsonObject. Its property names, as the
     * converter sees them, become the JSON keys the server receives, so renaming a property in
     * RequestParam changes every request built from it.
     */
    @POST("mobileservice?method=getSchoolBusActualTripDetailStartAndEndCode")
    suspend fun getSchoolBusActualTripDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripStatusDetailItem?>?>

    /**
     * This takes the same RequestParam body as the actual-trip detail call, but this server
     * routine returns unplanned-usage summary rows inside a ReportApiWrapper.
     */
    @POST("mobileservice?method=getSchoolBusUnplandeUsageSummaryStartAndEndCode")
    suspend fun getSchoolBusUnplannedUsageSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<UnplannedUsageSummaryItem?>?>

    /**
     * Job detail report rows come back in an ApiResponse, not a ReportApiWrapper, so callers read
     * them through the ApiResponse accessors even though other job reports below use the report
     * wrapper.
     */
    @POST("mobileservice?method=getTrakzeeActualJobDetailReport")
    suspend fun getTrakzeeActualJobDetailReport(@Body param: JsonObject): ApiResponse<ArrayList<JobSummaryDetailItem?>?>

    /**
     * Maintenance history overview rows. getMaintenanceHistoryDetail, further down, fetches the
     * rows behind one entry from its own routine.
     */
    @POST("mobileservice?method=getMaintenanceHistory")
    suspend fun getMaintenanceHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryItem?>?>

    /**
     * Timeline sensor rows for the selected object. The list and each row may be null.
     */
    @POST("mobileservice?method=getTimelineSensorData")
    suspend fun getTimelineSensorData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TimeLineSensorItem?>?>

    /**
     * checkDeviceData and the four checkObject...SensorData calls below all decode into
     * CommonStatusModel, so callers can share one status-handling path; only the server routine
     * named in the query differs.
     */
    @POST("mobileservice?method=checkDeviceData")
    suspend fun checkDeviceData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>

    /**
     * Posts the parking request and emits one ApiResponse<JsonObject>, then completes. Nothing is
     * sent until the Observable is subscribed.
     */
    @POST("mobileservice?method=setParking")
    fun setParking(@Body parkingJson: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * This has the same body type as setParking but uses a different server routine. The reply
     * keeps the same JsonObject shape, so callers can switch between the two without changing how
     * they read it.
     */
    @POST("mobileservice?method=setParkingV2")
    fun setParkingV2(@Body parkingJson: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Swap-icon choices decode into ObjectItem rows. Here the element type is non-null, unlike
     * many list calls in this interface.
     */
    @POST("mobileservice?method=getSwapIconList")
    suspend fun getSwapIconList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectItem>>

    /**
     * A form body with four fields. Retrofit writes userId and scheduleCommandId with toString, so
     * 42 is sent as the text 42. A null fromDate or toDate is left out of the body entirely rather
     * than sent blank.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleHistoryData")
    suspend fun getScheduleHistory(
        @Field("user_id") userId: Int,
        @Field("schedule_command_id") scheduleCommandId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?
    ): ApiResponse<ArrayList<ScheduleCommandHistoryItem?>?>

    /**
     * getTrips2 further down posts to the same routine. This one declares the list nullable, so a
     * missing list is expected to arrive as null here rather than being assumed present.
     */
    @POST("mobileservice?method=getTrips")
    suspend fun getTrips(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>?>

    /**
     * Saves the user's chosen sensor ports from the body JSON. The reply is an untyped JsonObject
     * that callers read by key.
     */
    @POST("mobileservice?method=saveUserWiseSensorPortsList")
    suspend fun saveUserWiseSensorPorts(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Asks whether the object has digital sensor data. The reply shares CommonStatusModel with
     * checkDeviceData.
     */
    @POST("mobileservice?method=checkObjectDigitalSensorData")
    suspend fun checkObjectDigitalSensorData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>

    /**
     * This is the temperature counterpart of the digital check above, with the same body and reply
     * types and a different routine.
     */
    @POST("mobileservice?method=checkObjectTemperatureSensorData")
    suspend fun checkObjectTemperatureSensorData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>

    /**
     * Fuel sensor check. The reply type is again CommonStatusModel, nullable.
     */
    @POST("mobileservice?method=checkObjectFuelSensorData")
    suspend fun checkObjectFuelSensorData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>

    /**
     * Addon sensor check. It completes the set of four object sensor checks that share one reply
     * shape.
     */
    @POST("mobileservice?method=checkObjectAddonSensorData")
    suspend fun checkObjectAddonSensorData(@Body jsonObject: JsonObject): ApiResponse<CommonStatusModel?>

    /**
     * Max/min event rows decode into AcMisusedDetailItem, so they have the same shape as the AC
     * misuse detail report rows. A null list is allowed.
     */
    @POST("mobileservice?method=getObjectMaxMinEventReport")
    suspend fun getObjectMaxMinEventReport(@Body jsonObject: JsonObject): ApiResponse<List<AcMisusedDetailItem>?>

    /**
     * The Kotlin name says object summary, but the routine is getEventReport. Rows decode as
     * AcMisusedSummaryItem, each of them nullable.
     */
    @POST("mobileservice?method=getEventReport")
    suspend fun getObjectSummaryEventReport(@Body jsonObject: JsonObject): ApiResponse<List<AcMisusedSummaryItem?>?>

    /**
     * Tire events as a cold Observable of EventModel rows. getObjectTireEventSummaryReport reaches
     * the summary routine as a suspend call instead.
     */
    @POST("mobileservice?method=getObjectTireEventReport")
    fun getTireEvents(@Body vehicleTireEventsObject: JsonObject): Observable<ApiResponse<ArrayList<EventModel>>>

    /**
     * Adds a comment to an alert. The data part of the reply is typed nullable, so callers judge
     * success without relying on it.
     */
    @POST("mobileservice?method=addAlertComment")
    suspend fun addAlertComment(@Body jsonObject: JsonObject): ApiResponse<JsonObject?>

    /**
     * Per-vehicle ADAS/DMS event summary rows. getDriverEventSummary returns the same row type
     * from the driver routine, and getDetailVehicleEvent returns the detail rows.
     */
    @POST("mobileservice?method=getSummaryVehicleEvent")
    suspend fun getSummaryVehicleEvent(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectSummaryItem?>?>

    /**
     * Alert cards wrapped in ReportApiWrapper. getVehicleAlertDetail fetches the
     * AlertDetailCardItem rows that sit behind a summary card.
     */
    @POST("mobileservice?method=getNewCardViewAlertData")
    suspend fun getNewCardViewAlertData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<AlertSummaryCardItem?>?>

    /**
     * A payment option list as SpinnerItem rows; the list may be null by type. The next
     * declaration follows directly, with no blank line between them.
     */
    @POST("mobileservice?method=getEricssonPaymentData")
    suspend fun getEricssonPaymentData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>?>
    /**
     * Addon sensor rows come back in a MutableList instead of an ArrayList. Elements may be null,
     * and the list itself may be absent.
     */
    @POST("mobileservice?method=getAddonSensorData")
    suspend fun getAddonSensorData(@Body jsonObject: JsonObject): ApiResponse<MutableList<AddonSensorDetailItem?>?>

    /**
     * Currency unit choices as SpinnerItem rows, ready for a picker.
     */
    @POST("mobileservice?method=getCurrencyUnit")
    suspend fun getCurrencyUnits(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>?>

    /**
     * Stores the chosen report view. The reply's data is typed Any?, so nothing about its shape is
     * assumed. Callers that need only success or failure read the wrapper and ignore the data.
     */
    @POST("mobileservice?method=setReportViewSelection")
    suspend fun setReportViewSelection(@Body jsonObject: JsonObject): ApiResponse<Any?>

    /**
     * Region rows. The following declaration comes without a blank line, and the list may be null.
     */
    @POST("mobileservice?method=getRegion")
    suspend fun getRegions(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RegionData>?>
    @POST("mobileservice?method=getOverstayStatus")
    suspend fun getOverstayStatus(): ApiResponse<ArrayList<SpinnerItem>?>

    /**
     * This is the JSON-body overload of getAcMisusedSummary. The form-field overload near the end
     * has the same Kotlin name, different parameter types and a different routine
     * (getAcMisusedSummaryReport), so the arguments passed decide which request is made.
     */
    @POST("mobileservice?method=getAcMisusedSummaryData")
    suspend fun getAcMisusedSummary(@Body jsonObject: JsonObject): ApiResponse<AcMisusedResponse?>

    /**
     * Vehicles linked to a geofence, decoded as one GeofenceVehicle object rather than as a list.
     */
    @POST("mobileservice?method=getGeofenceVehicleList")
    suspend fun getGeofenceVehicleList(@Body geofenceVehicle: JsonObject): ApiResponse<GeofenceVehicle?>

    /**
     * Current temperature status rows. Both the list and the rows are nullable.
     */
    @POST("mobileservice?method=getTemperatureStatus")
    suspend fun getTemperatureStatus(@Body param: JsonObject): ApiResponse<ArrayList<TemperatureStatusItem?>?>
    /**
     * Daily temperature summary from a RequestParam body. getTemperatureDailySummaryDetail takes
     * the same body type and returns the detail rows in the same wrapper.
     */
    @POST("mobileservice?method=getTemperatureDailySummary")
    suspend fun getTemperatureDailySummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<TemperatureDailySummaryItem?>?>

    /**
     * Minimum-load widget data. The filter JSON goes out whole and the reply is a nullable
     * WidgetBean.
     */
    @POST("mobileservice?method=getMinLoadObjectWidgetData")
    suspend fun getMinLoadObjectWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    /**
     * Zone overspeed widget. It has the same body and reply types as the other widget calls; only
     * the routine differs.
     */
    @POST("mobileservice?method=getZoneOverSpeedWidgetData")
    suspend fun getZoneOverSpeedWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    /**
     * The overstay widget data comes from the getOverstay routine and decodes into a nullable
     * WidgetBean.
     */
    @POST("mobileservice?method=getOverstay")
    suspend fun getOverstay(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    /**
     * Academic year transfer pending widget, another nullable WidgetBean.
     */
    @POST("mobileservice?method=getAcademicYearTransferPendingWidgetData")
    suspend fun getAcademicYearTransferPendingWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean?>

    /**
     * Contact detail rows typed as List, not ArrayList, so any List the converter builds satisfies
     * the declaration.
     */
    @POST("mobileservice?method=getContactDetail")
    suspend fun getContactDetail(@Body jsonObject: JsonObject): ApiResponse<List<ContactDetailItem?>?>

    /**
     * Load chart data as a single LoadChartReportItem, which may be null.
     */
    @POST("mobileservice?method=getLoadChartData")
    suspend fun getLoadChartData(@Body jsonObject: JsonObject): ApiResponse<LoadChartReportItem?>

    /**
     * A Single emits exactly one ApiResponse or one error, with no empty-completion case. The For
     * field selects the history kind as text. getImmobilizeAndSecurityHistory2 sends the same
     * three fields to the same routine.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun getImmobilizeHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forWhich: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * fcmKey is non-null and always sent. The three screen Strings and EntityId are nullable, and
     * Retrofit drops any null one from the form body instead of sending it empty, so the server
     * sees those keys as absent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getParkingMapObjectData")
    fun getParkingObjects(
        @Field("UserId") userId: Int,
        @Field("fcm_key") fcmKey: String,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int?
    ): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    /**
     * The absolute URL in the annotation replaces the configured base URL, so this request goes to
     * the public geocoding host and not to the mobileservice server. The reply is a bare
     * SearchedPlaceBean with no ApiResponse wrapper; getSearchedPlace near the end is the same
     * request with the format defaulted.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest")
    suspend fun suggestGeocodePlaces(
        @Query("text") searchedText: String,
        @Query("f") format: String
    ): SearchedPlaceBean?

    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun removePoi(
        @Field("Mode") mode: String,
        @Field("PoiId") poiID: String?,
        @Field("EntityId") entityId: String?,
        @Field("Action") action: String? = "Delete",
        @Field("ScreenId") screenId: String? = "1199",
        @Field("ScreenType") screenType: String? = "Detail",
        @Field("SubAction") subAction: String? = ""
    ): Single<ApiResponse<Any>>

    /**
     * One form call carries the whole alert definition. Every parameter except alertId and soundId
     * is non-null, so each of those fields is always in the body as its toString text, with
     * queueDuration and sendCommandType written as decimal integers. Most parameters are adjacent
     * Strings, so a positional call that swaps minLimit and maxLimit still compiles; named
     * arguments keep each value on its key.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun getAddAlertData(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
        @Field("UserLoginId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("BranchId") branchId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("AlarmCategoryId") alertTypeId: String,
        @Field("GeofenceDataId") geofenceId: String,
        @Field("AddressBookId") poiId: String,
        @Field("DigitalType") digitalType: String,
        @Field("LimitType") limitType: String,
        @Field("MinLimit") minLimit: String,
        @Field("LimitType2") limitType2: String,
        @Field("MinLimit2") minLimit2: String,
        @Field("consider_break") considerBreak: String,
        @Field("DeviationBasedOn") deviationBasedOn: String,
        @Field("MaxLimit") maxLimit: String,
        @Field("AlertAction") action: String,
        @Field("MobileNo") mobileNo: String,
        @Field("Email") email: String,
        @Field("Alertpertrip") alertPerTrip: String,
        @Field("LimitValue") limitValue: String,
        @Field("SpecificationName") alertName: String,
        @Field("notification_userId") selectedUserId: String,
        @Field("AlarmContent") alarmContent: String,
        @Field("SubCategoryId") subCategoryId: String,
        @Field("valid_day") validDay: String,
        @Field("valid_start_time") validStartTime: String,
        @Field("valid_end_time") validEndTime: String,
        @Field("alert_generation_on") alertGenerationOn: String,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("notification_sound_id") soundId: String?,
        @Field("based_on") basedOn: String,
        @Field("vehicle_group_ids") vehicleGroupIds: String,
        @Field("vehicle_type_ids") vehicleTypeIds: String,
        @Field("queue_duration") queueDuration: Int,
        @Field("eye_sensors_ids") eyeSensorsIds: String,
        @Field("digital_type_2") digitalType2: String,
        @Field("digital_type_3") digitalType3: String,
        @Field("g_sensor") gSensor: String,
        @Field("duration_value") durationValue: String,
        @Field("geofence_data_base_on") geofenceDataBaseOn: String,
        @Field("area_type") areaType: String,
        @Field("night_driving_speed") nightDrivingSpeed: String,
        @Field("severity_type_id") severityTypeId: String,
        @Field("overspeed_from_api") overSpeedFromApi: String,
        @Field("send_command_type") sendCommandType: Int,
        @Field("send_command_message") sendCommandMessage: String,
        @Field("immobilize_command") immobilizeCommand: String,
        @Field("buzzer_command") buzzerCommand: String,
        @Field("ivr_provider_id") ivrProviderId: String,
        @Field("ivr_mobile_no") ivrMobileNo: String,
        @Field("checkpoint_value") checkPointValue: String,
        @Field("alert_mode") alertMode: String
    ): Single<ApiResponse<Any>>

    /**
     * POI summary with every field spelled out. getPOISummaryReport sends the same fields to the
     * same routine with the screen values defaulted. VehicleId, driver_ids and selection_on are
     * dropped when null, while PoiTypeId is an Int and is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOISummaryData")
    suspend fun getTrakzeePoiSummary(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String?,
        @Field("PoiTypeId") poiTypeId: Int,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<POISummaryItem>?>

    /**
     * AC misuse summary by form fields. The two ac_misuse values are nullable, and passing null
     * omits them from the body. getAcMisusedSummary, the form overload near the end, carries the
     * same fields with ScreenId 1361 defaulted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedSummaryReport")
    suspend fun getAcMisusedSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ac_misuse_based_on") acMisuseBasedOn: String?,
        @Field("ac_misuse_duration") acMisuseDuration: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcMisusedSummaryItem?>?>

    /**
     * RFID data rows with screen fields supplied by the caller. getRIFDData further down sends the
     * same fields with ScreenId 1785 defaulted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRfidDataReport")
    suspend fun getRfidDataReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<RFIDDataItem?>?>

    /**
     * The screen fields have defaults, so getFuelTripDetail(7, 12, from, to) sends ScreenId 3288,
     * ScreenType Overview, a blank SubAction and EntityId 0 along with the four given values.
     * Kotlin fills in the defaults at the call site, so Retrofit still receives all eight fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripDetail")
    suspend fun getFuelTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String = "3288",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<FuelTripListItem?>?>

    /**
     * Utilization detail for vehicles on rent. Every id here is an Int and always sent.
     * getVehicleUtilizationDetail near the end is the same request with the screen fields
     * defaulted. The Observable emits one ApiResponse and then completes.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationDetailReport")
    fun getVehicleUtilizationDetailReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: Int,
        @Field("branch_id") branchId: Int,
        @Field("vehicle_model_id") vehicleModelId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<VehicleUtilizationDetailItem>>

    /**
     * Location-wise chart data for a date range. All three fields are non-null, so each is in
     * every request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLocationWiseChart")
    fun getLocationWiseChart(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorLocationWiseModel>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getRawData")
    fun getRawData(
        @Field("language_code") userId: String
    ): Observable<ApiResponse<ScheduleCommandRawData>>

    /**
     * Posts the forgot-password JSON. As a cold Observable it sends once per subscription, so a
     * retry operator would request the reset again.
     */
    @POST("mobileservice?method=forgotPassword")
    fun forgotPassword(
        @Body forgotPasswordObject: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Checks the OTP entered for a delete. The reply's JsonObject is nullable by type.
     */
    @POST("mobileservice?method=authenticateDeleteOTP")
    suspend fun authenticateDeleteOtp(@Body jsonObject: JsonObject): ApiResponse<JsonObject?>

    /**
     * Requests an OTP for the user, with the body JSON naming the target. The reply decodes into
     * SendOtpToUserModel.
     */
    @POST("mobileservice?method=sendOtpToUser")
    suspend fun sendOtpToUser(
        @Body jsonObject: JsonObject
    ): ApiResponse<SendOtpToUserModel?>

    /**
     * imei_no is a Long because a 15-digit IMEI exceeds Int.MAX_VALUE (2,147,483,647); it is sent
     * as plain decimal digits. checkInventoryIMEIAvailability near the end is the Observable form,
     * with subreseller_id defaulted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    suspend fun checkInventoryImeiAvailability(
        @Field("imei_no") imeiNumber: Long,
        @Field("subreseller_id") subResellerId: String
    ): ApiResponse<SignUpItem>

    /**
     * Maintenance types for one user. The single UserId field is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMaintenanceType")
    suspend fun getMaintenanceTypes(@Field("UserId") userId: Int): ApiResponse<ArrayList<SpinnerItem>?>

    /**
     * The Kotlin name says device data, but the routine is getDeviceTypeData, which returns
     * SpinnerItem choices.
     */
    @POST("mobileservice?method=getDeviceTypeData")
    suspend fun getDeviceData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>?>

    /**
     * Bus trip schedule summary rows. The list and its rows are nullable.
     */
    @POST("mobileservice?method=getTripScheduleSummaryBusData")
    suspend fun getTripScheduleSummaryBus(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripScheduleItem?>?>

    /**
     * Parent notification summary. getParentNotificationDetailData takes a JSON body too and
     * returns the detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getParentNotificationSummaryData")
    suspend fun getParentNotificationSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ParentNotificationItem?>?>

    /**
     * State rows as DefaultItem, the generic id/name shape that is also used below for countries,
     * fuel types, colors and document types.
     */
    @POST("mobileservice?method=getStateList")
    suspend fun getStateList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * This uses the same routine and body as getTrips, but declares the list non-null. The two
     * differ only in the declared return type, and so in how callers must treat an absent list.
     */
    @POST("mobileservice?method=getTrips")
    suspend fun getTrips2(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Harsh cornering widget. The filter JSON goes out whole and the reply is a WidgetBean.
     */
    @POST("mobileservice?method=getHarshCorneringWidgetData")
    suspend fun getHarshCorneringWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Expense report rows. getExpenseSubTypeSummary and getExpenseSubTypeDetail drill down into
     * subtypes from their own routines.
     */
    @POST("mobileservice?method=expenseReport")
    suspend fun getExpenseReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseSummaryItem>>

    /**
     * The absolute URL again bypasses the base URL. All four queries are non-null and always sent,
     * and Retrofit URL-encodes them, so commas or spaces inside text or outFields are escaped
     * rather than splitting the query. getPlaceCoordinates later fills in outFields and f by
     * default.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/find")
    suspend fun findPlaceCoordinates(
        @Query("magicKey") magicKey: String,
        @Query("text") searchedText: String,
        @Query("outFields") fields: String,
        @Query("f") format: String
    ): SearchedPlaceCoordinatesBean?

    @POST("mobileservice?method=getModelWiseDeviceWidgetData")
    suspend fun getModelWiseDeviceWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Saves a vehicle change from the body JSON. checkScheduleForSaveChangeVehicle posts to a
     * separate validation routine.
     */
    @POST("mobileservice?method=saveChangeVehicleDetail")
    suspend fun saveChangeVehicleDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Fleet driver reminder widget data as a WidgetBean.
     */
    @POST("mobileservice?method=getFleetDriverReminderWidgetData")
    suspend fun getFleetDriverReminderWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Get Eco Driving Summary
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEcoDrivingSummary")
    suspend fun getEcoDrivingSummary(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("driver_id") driverId: String,
        @Field("rating") rating: String,
        @Field("from_date_time") fromDateTime: String,
        @Field("to_date_time") toDateTime: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<EcoDrivingSummaryItem>

    /**
     * Mobile tooltip data in the V2 bean. getVehicleLiveTrackingData and getVehicleTooltipDataV2
     * also decode into TooltipBeanV2.
     */
    @POST("mobileservice?method=getMobileTooltipData")
    suspend fun getMobileTooltipData(@Body jsonObject: JsonObject): ApiResponse<TooltipBeanV2>

    /**
     * Immobilize overview rows in a ReportApiWrapper. getImmobilizeDetail returns the detail rows
     * in the same wrapper.
     */
    @POST("mobileservice?method=getImmobilizeOverview")
    suspend fun getImmobilizeOverview(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<ImmobilizeItem>>

    /**
     * Trip failure ratio widget. getTripCompletionRatioWidgetData is its counterpart for
     * completions.
     */
    @POST("mobileservice?method=getTripFailureRatioWidgetData")
    suspend fun getTripFailureRatioWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Unwanted fleet usage widget as a WidgetBean.
     */
    @POST("mobileservice?method=getUnwantedFleetUsage")
    suspend fun getUnwantedFleetUsage(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * getBatteryTemperatureReport2 and getBatteryTemperatureChart post to this same routine. Only
     * the declared return type differs, so the same reply is parsed as summary rows here, as
     * detail rows in the second and as chart points in the third.
     */
    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryTemperatureSummaryItem>>

    /**
     * One of several requests to the setStreamingStatus routine. This overload starts with the
     * user id and sends nine fields. channelid, device_type and event_by are nullable and dropped
     * when null, and imeino is a Long written as decimal digits.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("UserId") userId: Int,
        @Field("videotype") videoType: String,
        @Field("imeino") imeiNo: Long,
        @Field("vehicleid") vehicleId: Int,
        @Field("channelid") channelId: String?,
        @Field("device_type") deviceType: String?,
        @Field("event_by") eventBy: String?,
        @Field("request_id") requestId: Int,
        @Field("time") time: Int,
    ): Observable<ApiResponse<JsonObject>>

    /**
     * RequestParamFilter is serialized whole by the converter, so its property names become the
     * JSON keys of the saved cloud download request.
     */
    @POST("mobileservice?method=saveCloudDownloadReport")
    suspend fun saveCloudDownloadReport(@Body param: RequestParamFilter): ApiResponse<JsonObject>

    /**
     * Fill/drain detail and graph data come back together as one FuelFillDrainWithGraphItem.
     * getFillDrain returns the summary rows.
     */
    @POST("mobileservice?method=getFillDrainDetail")
    suspend fun getFillDrainDetail(@Body fuelFillDrainDetailJson: JsonObject): ApiResponse<FuelFillDrainWithGraphItem>

    /**
     * POI overview. branch_id is non-null and always sent, and every other String here is nullable
     * and omitted when null. The poiId argument travels as the PoiType field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummary")
    suspend fun getPoiSummary(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("PoiType") poiId: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<POIItem>>

    /**
     * Object status overview rows from the body JSON.
     */
    @POST("mobileservice?method=getObjectStatusOverview")
    suspend fun getObjectStatusOverview(@Body param: JsonObject): ApiResponse<ArrayList<ObjectStatusItem>>

    /**
     * On/off job widget data as a WidgetBean.
     */
    @POST("mobileservice?method=getOnOffJobWidgetData")
    suspend fun getOnOffJobWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Distance classification has its own bean, DistanceClassificationBean, instead of the generic
     * WidgetBean.
     */
    @POST("mobileservice?method=getDistanceClassificationWidgetData")
    suspend fun getDistanceClassificationWidgetData(@Body jsonObject: JsonObject): ApiResponse<DistanceClassificationBean>

    /**
     * Accident types come from the getEventTypeDropDown routine. The Observable emits the list
     * once and completes.
     */
    @POST("mobileservice?method=getEventTypeDropDown")
    fun getAccidentTypes(@Body jsonObject: JsonObject): Observable<ApiResponse<ArrayList<AccidentTypeItem>>>

    /**
     * SWM job vehicle status decodes into VehicleRuntimeStatusWidgetBean rather than the generic
     * WidgetBean.
     */
    @POST("mobileservice?method=getSWMJobVehiclesStatus")
    suspend fun getSwmJobVehiclesStatus(@Body jsonObject: JsonObject): ApiResponse<VehicleRuntimeStatusWidgetBean>

    /**
     * Base location trip detail rows. getVehicleGeofenceTripSummary gives the summary rows that
     * these expand.
     */
    @POST("mobileservice?method=getVehicleGeofenceTripDetail")
    suspend fun getVehicleGeofenceTripDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BaseLocationTripDetailItem>>

    /**
     * Fuel widget data as a WidgetBean.
     */
    @POST("mobileservice?method=getFuelWidgetData")
    suspend fun getFuelWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * TPMS chart rows. getTpmsTabData returns a single TPMSItem rather than a list.
     */
    @POST("mobileservice?method=getTPMSChartData")
    suspend fun getTpmsChartData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TPMSItem>>

    /**
     * Driver event detail rows. getDetailVehicleEvent returns the same AdasDmsObjectDetailItem
     * type from the vehicle routine.
     */
    @POST("mobileservice?method=getDetailDriverEvent")
    suspend fun getDetailDriverEvent(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    /**
     * E-lock status summary rows.
     */
    @POST("mobileservice?method=getElockStatusSummary")
    suspend fun getElockStatusSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ElockStatusItem>>

    /**
     * The privacy policy address comes back as a plain String inside ApiResponse, with no object
     * around it.
     */
    @POST("mobileservice?method=getMobileNotificationPrivacyPolicyURL")
    suspend fun getMobilePrivacyPolicyUrl(@Body jsonObject: JsonObject): ApiResponse<String>

    /**
     * Acknowledges a reminder from the body JSON. The reply's data is untyped (Any).
     */
    @POST("mobileservice?method=acknowledgeReminder")
    suspend fun acknowledgeReminder(@Body applyCommandObject: JsonObject): ApiResponse<Any>

    /**
     * With the defaults, the request carries ScreenId 3520, ScreenType Overview and EntityId 0.
     * vehicleId may be null, in which case that field is left out of the body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelExpenseSummaryData")
    suspend fun getFuelExpenseSummaryData(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "3520",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<FuelExpenseSummaryItem>>

    /**
     * eSIM data for the body's selection, decoded into ESimDataModel.
     */
    @POST("mobileservice?method=getEsimData")
    suspend fun getEsimData(@Body jsonObject: JsonObject): ApiResponse<ESimDataModel>

    /**
     * Copy-from-group choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getCopyFromGroup")
    suspend fun getCopyFromGroup(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Non-stop driving violation widget as a WidgetBean.
     */
    @POST("mobileservice?method=getNonStopDrivingViolationWidgetData")
    suspend fun getNonStopDrivingViolationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * The parameter named feedbackData carries the widget rights request. The reply is a
     * WidgetRightsItem.
     */
    @POST("mobileservice?method=getUserDashboardWidgetRights")
    suspend fun getUserDashboardWidgetRights(@Body feedbackData: JsonObject): ApiResponse<WidgetRightsItem>

    /**
     * Invoice detail. Invoice_no is an Int and out_side_geofence_vehicle_id a non-null String, so
     * all three fields are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceBillData")
    fun getInvoiceDetail(
        @Field("UserId") userId: Int,
        @Field("Invoice_no") invoice: Int,
        @Field("out_side_geofence_vehicle_id") vehicleIds: String
    ): Observable<ApiResponse<InvoiceDataModel>>

    /**
     * Live trip data for one smart bus, from a RequestParam body. getAllSmartBusTripData returns
     * the SchoolLiveTripItem for all of them.
     */
    @POST("mobileservice?method=getSmartBusTripData")
    suspend fun getSmartBusTripData(@Body param: RequestParam): ApiResponse<SchoolLiveTripDetailItem>

    /**
     * This sends the same routine and fields as getImmobilizeHistory and returns the same Single
     * type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun getImmobilizeAndSecurityHistory2(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forWhich: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * ADAS/DMS event distribution widget. getDMSEventWidgetData at the end decodes into the same
     * bean.
     */
    @POST("mobileservice?method=getAdasDmsEventDistributionWidgetData")
    suspend fun getAdasDmsEventDistributionWidgetData(@Body jsonObject: JsonObject): ApiResponse<DashboardAdasDmsEventDistributionBean>

    /**
     * Fleet maintenance reminder widget as a WidgetBean.
     */
    @POST("mobileservice?method=getFleetMaintenanceReminderWidgetData")
    suspend fun getFleetMaintenanceReminderWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Shift choices as SpinnerItem rows. getShiftGroupList returns the group choices.
     */
    @POST("mobileservice?method=getShiftList")
    suspend fun getShiftList(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Snapshot rows for the selection in the body JSON.
     */
    @POST("mobileservice?method=getSnapShotList")
    suspend fun getSnapShotList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SnapshotListItem>>

    /**
     * Device data interval rows. getDeviceDataIntervalChart returns the chart as one
     * DeviceDataGraphItem.
     */
    @POST("mobileservice?method=getDeviceDataIntervalUpdate")
    suspend fun getDeviceDataIntervalUpdate(@Body param: JsonObject): ApiResponse<ArrayList<DeviceDataIntervalItem>>

    /**
     * DMS events used in driver rating. getDriverRatingADASEvents returns the same
     * AdasDmsEventItem for ADAS events.
     */
    @POST("mobileservice?method=getDriverRatingDMSEvents")
    suspend fun getDriverRatingDmsEvents(@Body jsonObject: JsonObject): ApiResponse<AdasDmsEventItem>

    /**
     * Driver behavior widget data as a WidgetBean.
     */
    @POST("mobileservice?method=getDriverBehaviorWidgetData")
    suspend fun getDriverBehaviorWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * AC misuse detail for one vehicle, with every screen field passed by the caller.
     * getAcMisusedDetail near the end sends the same fields with ScreenId 1363 and the rest
     * defaulted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedDetailReport")
    suspend fun getAcMisusedDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ac_misuse_based_on") acMisuseBasedOn: String?,
        @Field("ac_misuse_duration") acMisuseDuration: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcMisusedDetailItem>>

    /**
     * EV parameter rows in a ReportApiWrapper. getEvParameterFaultList supplies the fault choices.
     */
    @POST("mobileservice?method=getEVParameterReport")
    suspend fun getEvParameterReport(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<EVParameterSummaryItem>>

    /**
     * Expired vehicle rows, typed with the Room entity ObjectExpiryItem so that they can be stored
     * as they arrive.
     */
    @POST("mobileservice?method=getExpireVehicleData")
    suspend fun getExpireVehicleData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectExpiryItem>>

    /**
     * Fuel type rows as DefaultItem. getFuelTypes, a separate routine, returns
     * FuelConsumptionFuelTypeItem instead.
     */
    @POST("mobileservice?method=getFuelType")
    suspend fun getFuelType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * School bus trip attendance detail from a RequestParam body.
     * getSchoolBusTripAttendanceSummaryStartAndEndCode returns the summary.
     */
    @POST("mobileservice?method=getSchoolBusTripAttendanceDetailStartAndEndCode")
    suspend fun getSchoolBusTripAttendanceDetailStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripAttendanceDetailItem>>

    /**
     * getDriverList further down posts form fields to this same routine and reads DriverItem
     * rather than DriverFilterItem. The body encoding and the return type both differ between the
     * two.
     */
    @POST("mobileservice?method=getDriverData")
    suspend fun getDriverData(@Body param: JsonObject): ApiResponse<DriverFilterItem>

    /**
     * Reminder consideration types as SpinnerItem rows.
     */
    @POST("mobileservice?method=getReminderConsiderationType")
    suspend fun getReminderConsiderationType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Sends the activation command. getVehicleActivationCommandResponse reads the command's result
     * through a separate routine.
     */
    @POST("mobileservice?method=sendVehicleActivationCommand")
    suspend fun sendVehicleActivationCommand(@Body jsonObject: JsonObject): ApiResponse<DefaultItem>

    /**
     * Halt area data decodes into VehicleHaltAreaWidgetBean.
     */
    @POST("mobileservice?method=getSWMVehicleHaltArea")
    suspend fun getSwmVehicleHaltArea(@Body jsonObject: JsonObject): ApiResponse<VehicleHaltAreaWidgetBean>

    /**
     * ProjectId takes the Int argument named type, and CompanyId is dropped when null. The element
     * type is written as java.util.ArrayList, the same class that the imported ArrayList names.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    fun getAlertTypeData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("ProjectId") type: Int
    ): Observable<ApiResponse<java.util.ArrayList<AddAlertTypeBean>>>

    /**
     * screenId, screenType and entityId have defaults, but distanceType and distanceValue come
     * after them without defaults. A caller that relies on the defaults must therefore pass
     * distanceType and distanceValue by name, or supply every argument in order.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelSummary")
    suspend fun getTravelSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") todaysDate: String,
        @Field("toDate") dateTo: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") reportType: String,
        @Field("ScreenId") screenId: String = "1228",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
        @Field("distance_filter_condition") distanceType: String,
        @Field("distance_filter_value") distanceValue: String
    ): ApiResponse<ArrayList<TravelAndStopSummaryItem>>

    /**
     * Temperature daily detail rows from a RequestParam, in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTemperatureDailySummaryDetail")
    suspend fun getTemperatureDailySummaryDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TemperatureDailyDetailItem>>

    /**
     * Vehicles eligible for payment, returned in one PaymentVehicleItem.
     */
    @POST("mobileservice?method=getPaymentVehicle")
    suspend fun getPaymentVehicle(@Body jsonObject: JsonObject): ApiResponse<PaymentVehicleItem>

    /**
     * The violation log widget decodes into ObjectModeBean, not WidgetBean.
     */
    @POST("mobileservice?method=getViolationLogWidgetData")
    suspend fun getViolationLogWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Sends the push token update as a RequestParam. The reply's data is untyped.
     */
    @POST("mobileservice?method=updateFcmToken")
    suspend fun updateFcmToken(@Body param: RequestParam): ApiResponse<Any>

    /**
     * Maintenance detail rows for the body's selection.
     */
    @POST("mobileservice?method=getMaintenanceData")
    suspend fun getMaintenanceData(@Body maintenanceDataJson: JsonObject): ApiResponse<ArrayList<MaintenanceDetailItem>>

    /**
     * This is the suspend form of fetchVehicleData below: same routine and fields, but it returns
     * the ApiResponse directly and throws on HTTP failure. CompanyId and BranchId are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    suspend fun getVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") type: String?,
    ): ApiResponse<ArrayList<VehicleItems>>

    /**
     * Alert status reasons as SpinnerItem rows.
     */
    @POST("mobileservice?method=getAlertStatusReasons")
    suspend fun getAlertStatusReasons(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Command status for one vehicle as a Single. getStatusCommand asks the door command routine
     * and returns the same StatusCommandBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCommandStatus")
    fun getCommandStatus(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * Although the routine name starts with add, the reply is a list of
     * VehicleActivationOverviewItem rows.
     */
    @POST("mobileservice?method=addVehicleActivationOverviewData")
    suspend fun addVehicleActivationOverviewData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleActivationOverviewItem>>

    /**
     * Inspection summary in one InspectionSummaryBean.
     */
    @POST("mobileservice?method=getInspectionSummary")
    suspend fun getInspectionSummary(@Body jsonObject: JsonObject): ApiResponse<InspectionSummaryBean>

    /**
     * A shorter request to the same getAddAlertData routine as getAddAlertData above, carrying
     * only the mode, alert id, user and screen fields. alertId and entityId are dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun loadAddAlertData(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
        @Field("UserLoginId") userId: Int,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
    ): Single<ApiResponse<Any>>

    /**
     * Device data interval chart for the body's selection, decoded as one DeviceDataGraphItem.
     */
    @POST("mobileservice?method=getDeviceDataIntervalChart")
    suspend fun getDeviceDataIntervalChart(
        @Body param: JsonObject,
    ): ApiResponse<DeviceDataGraphItem>

    /**
     * Saves the sorted OBD configuration from the body JSON.
     */
    @POST("mobileservice?method=setSortedObdConfig")
    suspend fun saveSortedObdConfig(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * Saves the user's languages. getUserLanguages reads them back as LanguageItem rows.
     */
    @POST("mobileservice?method=setUserLanguages")
    suspend fun saveUserLanguages(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * getBatteryTripReport2 posts to the same routine and reads TripEVDetailItem rows instead of
     * these summary rows.
     */
    @POST("mobileservice?method=getBatteryTripReport")
    suspend fun getBatteryTripReport(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<TripEVSummaryItem>>

    /**
     * E-lock battery status decoded into ElockBatteryStatusBean.
     */
    @POST("mobileservice?method=getElockBatteryStatus")
    suspend fun getElockBatteryStatus(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ElockBatteryStatusBean>

    /**
     * Four fields on one line: userId is an Int, date a String, imeiNo a Long and type a String.
     * All are non-null, so each is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCameraFileList")
    fun getCameraFileList(
        @Field("userId") userId: Int, @Field("date") date: String, @Field("imeiNo") imeiNo: Long, @Field("type") type: String
    ): Observable<ApiResponse<DashCamSnapshotItem>>

    /**
     * Saves a holiday. getHolidayOverview lists them.
     */
    @POST("mobileservice?method=saveHoliday")
    suspend fun saveHoliday(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * Updates the screen project from the body JSON and returns an untyped JsonObject.
     */
    @POST("mobileservice?method=updateScreenProject")
    suspend fun updateScreenProject(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * Reminder status report with the screen fields passed in. getReminderStatus sends the same
     * fields with ScreenId 2055 defaulted. StatusId, MaintenanceId and VehicleId are omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReminderStatusReport")
    suspend fun getReminderStatusReport(
        @Field("UserId") userId: Int,
        @Field("StatusId") statusId: String?,
        @Field("MaintenanceId") maintenanceId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<ReminderStatusItem>>

    /**
     * Overspeed widget data as a WidgetBean.
     */
    @POST("mobileservice?method=getOverSpeedWidgetData")
    suspend fun getOverSpeedWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Alert status report rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getAlertStatusReport")
    suspend fun getAlertStatusReport(
        @Body jsonObject: JsonObject,
    ): ReportApiWrapper<ArrayList<AlertStatusItem>>

    /**
     * Vehicle cost summary rows, from the vehicleCostReport routine.
     */
    @POST("mobileservice?method=vehicleCostReport")
    suspend fun getVehicleCostReport(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<VehicleCostSummaryItem>>

    /**
     * The email log widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getEmailLogWidgetData")
    suspend fun getEmailLogWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ObjectModeBean>

    /**
     * Devices-versus-project widget, also an ObjectModeBean.
     */
    @POST("mobileservice?method=getDevicesVsProjectWidgetData")
    suspend fun getDevicesVsProjectWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ObjectModeBean>

    /**
     * Recording summary rows. getRecordingDetails sends one of these rows back whole to get its
     * recordings.
     */
    @POST("mobileservice?method=getRecordingHistory")
    suspend fun getRecordingHistory(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<RecordingSummaryItem>>

    /**
     * The summary row goes whole as the JSON body; the answer is that row's recordings.
     */
    @POST("mobileservice?method=getRecordingDetails")
    suspend fun getRecordingDetails(
        @Body item: RecordingSummaryItem,
    ): ApiResponse<ArrayList<RecordingSummaryItem.RecordingList>>

    /**
     * Immobilize detail rows in a ReportApiWrapper, matching getImmobilizeOverview.
     */
    @POST("mobileservice?method=getImmobilizeDetail")
    suspend fun getImmobilizeDetail(
        @Body jsonObject: JsonObject,
    ): ReportApiWrapper<ArrayList<ImmobilizeDetailItem>>

    /**
     * The customer lookup of the ticket service, on the configured server (the base URL).
     */
    @GET("CERP/jsp/GetHubspotID.jsp")
    suspend fun getHubspotId(@Query("customer_name") name: String): ApiResponse<JsonObject>

    /**
     * AdminId is nullable and left out when null, so the body may then hold only UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers(
        @Field("UserId") userId: Int, @Field("AdminId") adminId: String?,
    ): ApiResponse<ArrayList<ResellerItem>>

    /**
     * Sensor detail dropdown data as one FuelSensorDropDownItem.
     */
    @POST("mobileservice?method=getSensorDetailData")
    suspend fun getSensorDetailData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<FuelSensorDropDownItem>

    /**
     * Attendant rows as DefaultItem.
     */
    @POST("mobileservice?method=getAttendantData")
    suspend fun getAttendantData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<DefaultItem>>

    /**
     * The relative path json resolves against the base URL of whichever Retrofit instance builds
     * this service. All six queries are non-null and always sent, key included, in the query
     * string. The reply is a bare WayPointItem with no ApiResponse wrapper.
     */
    @GET("json")
    fun getWayPoint(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("sensor") sensor: String,
        @Query("mode") mode: String,
        @Query("alternatives") alternatives: String,
        @Query("key") key: String,
    ): Observable<WayPointItem>

    /**
     * Geofence detail rows. getGeofenceDetailDetail sends the same fields with ScreenId 2318
     * defaulted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailSummaryData")
    suspend fun getTrakzeeGeofenceDetailSummaryData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("PId") pId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<GeofenceReportDetailItem>>

    /**
     * Work hour summary rows. getWorkHourReportDetail returns the detail rows.
     */
    @POST("mobileservice?method=getTrakzeeWorkHourReport")
    suspend fun getTrakzeeWorkHourReport(
        @Body param: JsonObject,
    ): ApiResponse<ArrayList<WorkHourSummaryItem>>

    /**
     * The fleet workload widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getFleetWorkLoadWidgetData")
    suspend fun getFleetWorkLoadWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ObjectModeBean>

    @Multipart
    @POST("mobileservice?method=expense")
    suspend fun saveExpense(
        @Part("Action") action: String,
        @Part("user_id") userId: Int,
        @Part("project_id") projectId: Int,
        @Part("mode") mode: Int,
        @Part("company_id") companyId: RequestBody,
        @Part("branch_id") branchId: RequestBody,
        @Part("vehicle_id") vehicleId: RequestBody,
        @Part("category_id") categoryId: Int,
        @Part("type_id") typeId: Int,
        @Part("sub_type_id") subTypeId: Int,
        @Part("sub_type_name") subTypeName: RequestBody,
        @Part("amount") amount: Double,
        @Part("description") description: RequestBody,
        @Part("from_date") fromDate: Long,
        @Part("to_date") toDate: Long,
        @Part("engine_hour") workHour: Int,
        @Part("odometer") odometer: Double,
        @Part("filled_liter") filledLiter: Double,
        @Part("expense_id") expenseId: Int,
        @Part("reference_no") referenceNumber: RequestBody,
        @Part("fuel_source_id") fuelSourceId: Int,
        @Part("fuel_source_name") fuelSourceName: RequestBody,
        @Part("fuel_type_id") fuelTypeId: Int,
        @Part("job_id") jobId: Int,
        @Part("job_allocation") jobAllocationId: Int,
        @Part("location") location: RequestBody,
        @Part("image_name") fileName: RequestBody?,
        @Part("path") filePath: RequestBody?,
        @Part expenseDocumentFile: MultipartBody.Part?,
    ): ApiResponse<ExpenseOverViewItem>

    /**
     * Loading/unloading summary rows in a ReportApiWrapper. getLoadUnloadDetail returns the detail
     * rows.
     */
    @POST("mobileservice?method=getLoadUnloadSummary")
    suspend fun getLoadUnloadSummary(
        @Body jsonObject: JsonObject,
    ): ReportApiWrapper<ArrayList<LoadingUnloadingSummaryItem>>

    /**
     * getCompanies, fetchCompanies and getCompanyData all post these three fields to getCompany. A
     * null reseller_id or SubResellerId is dropped from the body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun getCompanies(
        @Field("userId") userId: Int, @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?,
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * SOS violation widget as a WidgetBean.
     */
    @POST("mobileservice?method=getSOSViolationWidgetData")
    suspend fun getSosViolationWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Builds a shareable playback link and returns it in a ShareLocationItem.
     */
    @POST("mobileservice?method=getSharePlaybackLink")
    suspend fun getSharePlaybackLink(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ShareLocationItem>

    /**
     * On/off job distance widget as a WidgetBean.
     */
    @POST("mobileservice?method=getOnOffJobDistanceWidgetData")
    suspend fun  getOnOffJobDistanceWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * CAN fuel chart data in one CanFuelConsumptionGraphModel.
     */
    @POST("mobileservice?method=getCanFuelChartData")
    suspend fun getCanFuelChartData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<CanFuelConsumptionGraphModel>

    /**
     * Announcement audience choices as AnnouncementForItem rows.
     */
    @POST("mobileservice?method=getAnnouncementFor")
    suspend fun getAnnouncementFor(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<AnnouncementForItem>>

    /**
     * Posts the OTA response, and the reply is a list of SendCommandHistoryAIS140Item rows.
     */
    @POST("mobileservice?method=setResponseOfOTA")
    suspend fun setResponseOfOta(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<SendCommandHistoryAIS140Item>>

    /**
     * Attendance widget data as a WidgetBean.
     */
    @POST("mobileservice?method=getAttendanceWidgetData")
    suspend fun getAttendanceWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * One form field, vehicle_id, which takes the Int argument. The reply is a
     * LiveVehicleResponse.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSingleVehicleLiveData")
    suspend fun getSingleVehicleLiveData(
        @Field("vehicle_id") userId: Int,
    ): ApiResponse<LiveVehicleResponse>

    /**
     * IVR provider choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getIvrProvider")
    suspend fun getIvrProvider(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Average driving widget as a WidgetBean.
     */
    @POST("mobileservice?method=getAverageDrivingWidgetData")
    suspend fun getAverageDrivingWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * getVehicleUtilizationSummary(3, from, to, null, null, null) sends user_id 3, the two times,
     * ScreenId 2741, ScreenType Overview, a blank SubAction and EntityId 0. The three null ids are
     * dropped from the body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationSummaryReport")
    fun getVehicleUtilizationSummary(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("ScreenId") screenId: String = "2741",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0,
    ): Observable<ApiResponse<VehicleUtilizationItem>>

    /**
     * Resolves one stored image path into an ImagePathItem. getS3ImagePaths handles several paths
     * at once.
     */
    @POST("mobileservice?method=getS3ImageFromImagePath")
     suspend fun getS3ImageFromImagePath(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ImagePathItem>

    /**
     * Data is an object the caller has already turned into text, sent as one form field. Any & or
     * = inside it is percent-encoded, so the body still holds exactly two fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addEditObjectDetail")
    suspend fun addEditObjectDetail(
        @Field("UserId") userId: Int,
        @Field("Data") data: String,
    ): ApiResponse<JsonObject>

    /**
     * Parent access summary rows.
     */
    @POST("mobileservice?method=getParentAccessSummaryData")
    suspend fun getParentAccessSummaryData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<ParentAccessItem>>

    /**
     * Acknowledgement history rows. getAcknowledgementHistoryDetail returns the rows behind one
     * entry.
     */
    @POST("mobileservice?method=getAcknowledgementHistory")
    suspend fun getAcknowledgementHistory(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<AcknowledgementHistoryItem>>

    /**
     * Geofence-to-geofence trip detail rows. getGeofenceToGeofenceTripSummary returns the summary.
     */
    @POST("mobileservice?method=getGeofenceToGeofenceTripDetail")
    suspend fun getGeofenceToGeofenceTripDetail(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<GeofenceToGeofenceDetailItem>>

    /**
     * Temperature widget data as a WidgetBean.
     */
    @POST("mobileservice?method=getTemperatureWidgetData")
    suspend fun getTemperatureWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Base location trip summary rows.
     */
    @POST("mobileservice?method=getVehicleGeofenceTripSummary")
    suspend fun getVehicleGeofenceTripSummary(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<BaseLocationTripItem>>

    /**
     * Fuel fill/drain summary rows. getFillDrainDetail gives one trip's detail together with its
     * graph.
     */
    @POST("mobileservice?method=getFillDrain")
    suspend fun getFillDrain(
        @Body fuelFillDrainJson: JsonObject,
    ): ApiResponse<ArrayList<FuelFillDrainSummaryItem>>

    /**
     * All four fields are non-null and always sent, and the reply is an untyped JsonObject read by
     * key.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    fun getHelpVideo(
        @Field("user_id") userId: Int, @Field("project_id") projectId: Int, @Field("screen_id") screenId: Int, @Field("language_code") languageCode: String
    ): Observable<ApiResponse<JsonObject>>

    /**
     * authenticateOTP near the end targets the same routine. Kotlin treats authenticateOtp and
     * authenticateOTP as different names because identifiers are case-sensitive.
     */
    @POST("mobileservice?method=authenticateOTP")
    suspend fun authenticateOtp(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * Inactive alert widget as a WidgetBean.
     */
    @POST("mobileservice?method=getInactiveAlertWidgetData")
    suspend fun getInactiveAlertWidgetData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>

    /**
     * Day-wise work hour rows.
     */
    @POST("mobileservice?method=getDaywiseWorkHourReport")
    suspend fun getDaywiseWorkHourReport(
        @Body param: JsonObject,
    ): ApiResponse<ArrayList<DayWiseWorkHourItem>>

    /**
     * imei_no and sim_card are Longs, so values past 2,147,483,647 fit, while country and state
     * are Int ids. Every parameter is non-null, so every field, the password among them, is
     * present in the form body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addInventoryCompanyObject")
    suspend fun addInventoryCompanyObject(
        @Field("user_id") userId: Int,
        @Field("imei_no") imeiNumber: Long,
        @Field("admin_entity_id") adminEntityId: Int,
        @Field("reseller_entity_id") resellerEntityId: Int,
        @Field("object_name") objectName: String,
        @Field("name") name: String,
        @Field("user_name") userName: String,
        @Field("password") password: String,
        @Field("mobile") mobileNumber: String,
        @Field("country") country: Int,
        @Field("state") state: Int,
        @Field("zone_name") zoneName: String,
        @Field("sim_card") simCard: Long,
        @Field("gps_device_model_id") gpsDeviceModelId: Int,
    ): ApiResponse<RegistrationItem>

    /**
     * Debit detail with caller-supplied screen fields. getDebitDetail near the end defaults them,
     * with ScreenId 1327.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitDetailReport")
    fun getDebitDetailReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<DebitDetailItem>>>

    /**
     * Posts UserId and ResellerId to getCompanyRights. getCompanyDataByUserId sends the same two
     * fields with ResellerId defaulting to 0, and getCompanyOpenDetail sends screen fields to the
     * same routine.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyList(
        @Field("UserId") userId: Int,
        @Field("ResellerId") resellerId: Int,
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    @GET
    fun fetchUrl(@Url url: String): Call<JsonObject>

    /**
     * Starts trip classification. imei_no is a Long and trip_status an Int, followed by location,
     * trip name, user and project. getCurrentTripPlayback posts to the same routine with only
     * imei, user and project.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun startTripClassification(
        @Field("imei_no") imeiNo: Long, @Field("trip_status") tripStatus: Int, @Field("location") location: String, @Field("trip_name") tripName: String, @Field("user_id") userId: Int, @Field("project_id") projectId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * getAdmin near the end posts the same single UserId field to the same routine.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmins(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<AdminItem>>

    /**
     * Checks whether a schedule time change is valid before saveChangeTimeDetail commits it.
     */
    @POST("mobileservice?method=isValidScheduleForSaveChangeTime")
    suspend fun isValidScheduleForSaveChangeTime(
        @Body jsonObject: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * POIs by category as FindNearByAddress rows, from a cold Observable.
     */
    @POST("mobileservice?method=getPOIByCategory")
    fun getPoiByCategory(
        @Body findByPoi: JsonObject
    ): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    /**
     * Reads the user customization as an untyped JsonObject. saveUserCustomization writes it back.
     */
    @POST("mobileservice?method=getUserCustomization")
    suspend fun getUserCustomization(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Time zone rows for the user.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTimeZoneData")
    suspend fun getTimeZoneData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<DeviceTimezoneItem>>

    /**
     * Rent charges, with every field non-null. initial_payment is a Double written with toString,
     * so 250 is sent as 250.0, and calculate_for_invoice is sent as true or false.
     * getChargesOfRent sends a shorter field set with duration as an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getVehicleRentCharges(
        @Field("UserId") userId: Int, @Field("vehicle_id") vehicleIds: String, @Field("type") type: String, @Field("calculate_for_invoice") calculateForInvoice: Boolean, @Field("invoice_no") invoiceNumber: Int, @Field("return_time") returnTime: String, @Field(
            "rent_time"
        ) rentTime: String, @Field("duration_date") durationDate: String, @Field("initial_payment") initialAmount: Double, @Field("duration") duration: String
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * Converts a video reference into a playable AdasVideoItem.
     */
    @POST("mobileservice?method=getTransformedVideoUrl")
    suspend fun fetchTransformedVideoUrl(@Body jsonObject: JsonObject): ApiResponse<AdasVideoItem>

    /**
     * Request status as an untyped JsonObject.
     */
    @POST("mobileservice?method=getRequestStatus")
    suspend fun fetchRequestStatus(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * getUserCompany posts to the same routine and reads DefaultItem rows instead of FilterItems.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun fetchUserCompanies(@Body loginRequestJson : JsonObject): ApiResponse<ArrayList<FilterItems>>

    /**
     * Mobile temperature summary from a RequestParam body, in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getMobileTemperatureSummaryFromStartCode")
    suspend fun fetchMobileTemperatureSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureSummaryItem>>

    /**
     * Timeline chart rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTimelineChartData")
    suspend fun fetchTimelineChartData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<TimeLineChartItem>>

    /**
     * Path data for one vehicle between two times. All four fields are non-null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPathData")
    fun getPathData(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<PathDataModel>>

    /**
     * Event-wise fuel usage summary. getEventWiseFuelUsageSummaryReport adds report_type, and
     * getEventWiseFuelUsageDetail defaults it; all three reach the same routine.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun fetchEventWiseFuelUsageSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<EventWiseFuelUsageSummaryModel>>

    /**
     * Work efficiency widget as a WidgetBean.
     */
    @POST("mobileservice?method=getWorkEfficiencyWidget")
    suspend fun fetchWorkEfficiencyWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Subscription rows for the body's selection.
     */
    @POST("mobileservice?method=getSubscriptions")
    suspend fun getSubscriptionData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SubscriptionItem>>

    /**
     * Idle widget data as a WidgetBean.
     */
    @POST("mobileservice?method=getIdleWidgetData")
    suspend fun fetchIdleWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Widget for vehicles with more alerts, as a WidgetBean.
     */
    @POST("mobileservice?method=getVehicleWithMoreAlertsWidgetData")
    suspend fun getMoreVehicleAlertData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * getBatteryFaultReport later posts to the same path and reads BatteryFaultSummaryItem rows.
     * Here the same reply is decoded as detail rows.
     */
    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun fetchBatteryFaultReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryFaultDetailItem>>

    /**
     * Driver registration overview rows as AddDriverItem.
     */
    @POST("mobileservice?method=getTrakzeeDriverRegistrationOverview")
    suspend fun fetchDriverRegistrationOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AddDriverItem>>

    /**
     * getSystemLogReportData sends these fields with ScreenId 1288 defaulted. A null vehicleId
     * drops that field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSystemLogSummaryData")
    suspend fun fetchSystemLogSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SystemLogReportItem>>

    /**
     * Seat belt violation widget as a WidgetBean.
     */
    @POST("mobileservice?method=getSeatBeltViolationWidgetData")
    suspend fun fetchSeatBeltViolationWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * The defaults give ScreenId 2678. getEngineTemperatureSummaryReport adds call_from, and
     * getAlternateVoltageSummary sets call_from to battery. All three use one routine but decode
     * different row types.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    suspend fun getEngineTemperaturesSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2678",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<EngineTempretureSummaryModel>>

    /**
     * Device configuration for the body's selection. addDeviceConfigurationData saves it.
     */
    @POST("mobileservice?method=getDeviceConfigurationData")
    suspend fun fetchDeviceConfiguration(@Body param: JsonObject): ApiResponse<DeviceTypeConfigurationItem>

    /**
     * getBatteryChargeDischargeHistoryReport posts to the same path and decodes detail rows. This
     * one decodes summary rows.
     */
    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun fetchBatteryChargeDischargeHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryChargeDischargeSummaryItem>>

    /**
     * Credit report with caller-supplied screen fields. getCredit defaults them, with ScreenId
     * 1228.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCreditReport")
    fun fetchCreditReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<CreditItem>>>

    /**
     * ArrivalTime and DepartureTIme are Longs written as decimal digits. All five fields are
     * non-null and always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailMapData")
    suspend fun fetchGeofenceDetailMapData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("ArrivalTime") arrivalTime: Long,
        @Field("DepartureTIme") departureTIme: Long
    ): ApiResponse<GeofenceMapDetailItem>

    /**
     * Validates a vehicle change before saveChangeVehicleDetail.
     */
    @POST("mobileservice?method=isValidScheduleForSaveChangeVehicle")
    suspend fun checkScheduleForSaveChangeVehicle(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Idle detail with screen fields passed in. getIdleDetailSummaryReport defaults ScreenId to
     * 1247.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleDetailSummary")
    suspend fun fetchIdleDetailSummary(
        @Field("UserId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IdleDetailItem>>

    /**
     * company_id is the only field and it is nullable. A null leaves the form body with no fields
     * at all.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceType")
    fun getDeviceTypes(
        @Field("company_id") companyId: String?
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * Fuel source rows as DefaultItem.
     */
    @POST("mobileservice?method=getFuelSources")
    suspend fun fetchFuelSources(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Uploads vehicle data from the body JSON.
     */
    @POST("mobileservice?method=uploadVehicleData")
    suspend fun uploadVehicleData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST
    suspend fun postJsonArrayToUrl(@Url url: String, @Body jsonArray: JsonArray): ApiResponse<Any>

    /**
     * Checkpoint status decoded into JobStatusItem, the same bean used by several job widgets.
     */
    @POST("mobileservice?method=getSmartWasteCheckPointStatus")
    suspend fun fetchSmartWasteCheckPointStatus(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>

    /**
     * This is the Observable twin of getVehicleData: same routine and fields. It emits the list
     * once per subscription.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun fetchVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") type: String?
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * V2 fuel sensor detail as a SubWidgetV2.
     */
    @POST("mobileservice?method=getFuelSensorDetailDataV2")
    suspend fun fetchFuelSensorDetailDataV2(@Body jsonObject: JsonObject): ApiResponse<SubWidgetV2>

    /**
     * Device commands for a device type. device_type_id is an Int and always sent, and company_id
     * is omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceCommand")
    fun getDeviceCommands(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: Int
    ): Observable<ApiResponse<DeviceCommandModel>>

    /**
     * SWM job summary for today, as TodaysJobWasteSummaryItem rows.
     */
    @POST("mobileservice?method=getSWMTodayJobSummary")
    suspend fun getTodaysJobSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TodaysJobWasteSummaryItem>>

    /**
     * BLE accessory rows for the body's selection.
     */
    @POST("mobileservice?method=getBleAccessoriesData")
    suspend fun loadBleAccessoriesData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BLEAccessoriesItem>>

    /**
     * Tire status with screen fields passed in. getTireStatusData later takes the same fields with
     * ScreenId 1760 defaulted. branch_id and TireBrand are always sent, and the rest are dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireStatusData")
    suspend fun fetchTireStatusData(
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireId: Int,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<TireStatusItem>>

    /**
     * Tracking widgets decode into TooltipBean.
     */
    @POST("mobileservice?method=getTrackingWidgets")
    suspend fun fetchTrackingWidgets(@Body jsonObject: JsonObject): ApiResponse<TooltipBean>

    /**
     * Saves the user customization that getUserCustomization reads.
     */
    @POST("mobileservice?method=saveUserCustomization")
    suspend fun saveUserCustomization(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * This also posts to setStreamingStatus, with fromtime and totime as Longs and UserId filled
     * from the argument named token. All nine fields are non-null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun getVideoHistory(
        @Field("vehicleid") vehicle_id: Int,
        @Field("videotype") action: String,
        @Field("fromtime") from_time: Long,
        @Field("totime") to_time: Long,
        @Field("channelid") channel_no: String,
        @Field("ip_device_media_service") ip: String,
        @Field("device_type") camera_type: String,
        @Field("imeino") imeino: Long,
        @Field("UserId") token: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * getUserVehicle near the end posts to the same routine with the same return type.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun fetchUserVehicles(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Utilization summary rows.
     */
    @POST("mobileservice?method=getUtilizationReport")
    suspend fun fetchUtilizationReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<UtilizationSummaryItem>>

    /**
     * getFuelEventDetailData sends the same fields with ScreenId 1448 defaulted. Here vehicle_id
     * is a non-null String, so it is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    suspend fun fetchFuelEventDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelEventDetailItem>>

    /**
     * Multipart ticket reply. The Int and Boolean parts go through the converter and the
     * RequestBody parts go as they are. Each nullable part, the file included, is left out when
     * null, so a text-only reply needs no attachment.
     */
    @Multipart
    @POST("mobileservice?method=addReplyTicket")
    suspend fun addReplyTicket(
        @Part("user_id") userId: Int,
        @Part("project_id") projectId: Int,
        @Part("ticket_id") ticketId: Int,
        @Part("is_add_ticket") isAddTicket: Boolean,
        @Part("email") email: RequestBody?,
        @Part("subject") subject: RequestBody?,
        @Part("content") content: RequestBody?,
        @Part("path") filePath: RequestBody?,
        @Part("image_name") fileName: RequestBody?,
        @Part file: MultipartBody.Part?
    ): ApiResponse<JsonObject>

    /**
     * setAnnouncementData2 and setAnnouncementData3 send the same data part to the same routine
     * and differ only in the row type the reply decodes into. The three-argument
     * setAnnouncementData adds Action and an attachment.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewWasteItem>>

    /**
     * Coordinates fill the path in the order start lat, start lng, end lat, end lng, and swapping
     * any of them changes the route requested. Doubles are written with toString, so a value such
     * as 0.0001 appears as "1.0E-4". Boolean queries are sent as "true" or "false", a null one is
     * left out; steps are asked for, as the route is read from them. The result is raw JSON, not
     * an ApiResponse wrapper.
     */
    @GET("driving/{startLat},{startLng};{endLat},{endLng}")
    fun getWayPointNew(
        @Path("startLat") startLat: Double,
        @Path("startLng") startLng: Double,
        @Path("endLat") endLat: Double,
        @Path("endLng") endLng: Double,
        @Query("overview") overview: Boolean = false,
        @Query("alternatives") alternatives: Boolean = false,
        @Query("steps") steps: Boolean = true,
        @Query("continue_straight") continueStraight: Boolean? = null
    ): Observable<JsonObject>

    /**
     * Driver job detail rows in a ReportApiWrapper. getDriverJobSummaryReport provides the
     * summary.
     */
    @POST("mobileservice?method=getTrakzeeDriverJobDetailReport")
    suspend fun fetchDriverJobDetailReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<DriverJobDetailItem>>

    /**
     * The same fields and routine as getCompanies, written one parameter per line.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun fetchCompanies(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * Share location rights as an untyped JsonObject.
     */
    @POST("mobileservice?method=getShareLocationRights")
    suspend fun fetchShareLocationRights(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Color rows as DefaultItem.
     */
    @POST("mobileservice?method=getColorList")
    suspend fun fetchColorList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Mini reminder overview rows. addMiniReminder adds one.
     */
    @POST("mobileservice?method=getMiniReminder")
    suspend fun fetchMiniReminders(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ReminderOverviewItem>>

    /**
     * The activity list decodes into SingleVehicleOptionItem, the same bean as getTooltipOptions.
     */
    @POST("mobileservice?method=getActivityList")
    suspend fun fetchActivityList(@Body jsonObject: JsonObject): ApiResponse<SingleVehicleOptionItem>

    /**
     * Expense subtype summary rows.
     */
    @POST("mobileservice?method=getExpenseSubTypeSummary")
    suspend fun fetchExpenseSubTypeSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseSubtypeSummaryItem>>

    /**
     * Raw data for the share location screen, as SpinnerItem rows.
     */
    @POST("mobileservice?method=getShareLocationRawData")
    suspend fun fetchShareLocationRawData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Object type widget as a WidgetBean.
     */
    @POST("mobileservice?method=getObjectTypeWidgetData")
    suspend fun fetchObjectTypeWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Finalized student distance detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getFinalizeStudentDistanceDetail")
    suspend fun fetchFinalizeStudentDistanceDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<FinalizeStudentDistanceDetailItem>>

    /**
     * Payment detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getPaymentDetailReport")
    suspend fun fetchPaymentDetailReport(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<PaymentHistoryItem>>

    /**
     * Live tracking data from the V2 routine, with a JSON body, decoded into LiveTrackingItems.
     */
    @POST("mobileservice?method=getLiveTrackingDataV2")
    suspend fun fetchLiveTrackingDataV2(@Body jsonObject: JsonObject): ApiResponse<LiveTrackingItems>

    /**
     * Adds a mini reminder from the body JSON.
     */
    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Checks whether a vehicle is inside a geofence, replying with an InsideGeofenceItem.
     */
    @POST("mobileservice?method=isVehicleInsideGeofence")
    suspend fun checkVehicleInsideGeofence(@Body jsonObject: JsonObject): ApiResponse<InsideGeofenceItem>

    /**
     * POI categories for the find-nearby screen, from a cold Observable.
     */
    @POST("mobileservice?method=getPOICategory")
    fun getPoiCategories(@Body poiType: JsonObject): Observable<ApiResponse<ArrayList<PoiFindNearByItem>>>

    /**
     * No body or fields, so the POST goes out empty and the routine name alone selects the
     * severity types.
     */
    @POST("mobileservice?method=getSeverityTypes")
    suspend fun fetchSeverityTypes(): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Stoppage detail with screen fields passed in. getStopPageDetailSummary defaults ScreenId to
     * 1218.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun fetchStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<StoppageDetailItem>>

    /**
     * Verifies the immobilize password sent in the body JSON.
     */
    @POST("mobileservice?method=verifyImmobilizePassword")
    suspend fun verifyImmobilizePassword(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Classification detail for one trip. imei_no is a Long and trip_id an Int, both always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripData")
    fun getTripClassificationDetail(
        @Field("imei_no") imeiNo: Long,
        @Field("trip_id") tripId: Int,
        @Field("location") location: String,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<TripClasiificationDetailItem>>

    /**
     * History playback streaming link as an AdasVideoItem.
     */
    @POST("mobileservice?method=getHistoryPlaybackStreamingLink")
    suspend fun fetchHistoryPlaybackStreamingLink(@Body jsonObject: JsonObject): ApiResponse<AdasVideoItem>

    /**
     * Records live streaming history. Nothing is sent until the Observable is subscribed.
     */
    @POST("mobileservice?method=setLiveStreamingHistory")
    fun setLiveStreamingHistory(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Load-in-transit widget as a WidgetBean.
     */
    @POST("mobileservice?method=getLoadInTransitWidgetData")
    suspend fun fetchLoadInTransitWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Object type choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getObjectType")
    suspend fun getObjectTypeList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Object group rows for the body's selection.
     */
    @POST("mobileservice?method=getObjectGroupData")
    suspend fun getObjectGroupData(@Body param: JsonObject): ApiResponse<ArrayList<ObjectGroupItem>>

    /**
     * Fuel price as one FuelPriceItem.
     */
    @POST("mobileservice?method=getFuelPrice")
    suspend fun getFuelPrice(@Body jsonObject: JsonObject): ApiResponse<FuelPriceItem>

    /**
     * School details for announcements, decoded into SchoolDetailModel like getSchoolDetails.
     */
    @POST("mobileservice?method=getSchoolDetailsAnnouncement")
    suspend fun getSchoolDetailsAnnouncement(@Body jsonObject: JsonObject): ApiResponse<SchoolDetailModel>

    /**
     * Tooltip options as a SingleVehicleOptionItem.
     */
    @POST("mobileservice?method=getTooltipOptions")
    suspend fun getTooltipOptions(@Body jsonObject: JsonObject): ApiResponse<SingleVehicleOptionItem>

    /**
     * Resolves several image paths into ImagePathItem rows.
     */
    @POST("mobileservice?method=getS3ImageArrFromImagePath")
    suspend fun getS3ImagePaths(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ImagePathItem>>

    /**
     * Deactivation form data for a vehicle.
     */
    @POST("mobileservice?method=getAISFormDataVehicleDeactivation")
    suspend fun getVehicleDateDeactivation(@Body jsonObject: JsonObject): ApiResponse<VehicleDateDeactivation>

    /**
     * Observable live tracking with screen fields. ProjectName has a fixed default when the caller
     * leaves it out. fetchLiveTrackingData is the suspend form, and it requires ProjectName.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    fun getLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?,
        @Field("ProjectName") projectName: String = "demofleet"
    ): Observable<ApiResponse<LiveTrackingItems>>

    /**
     * Driver event summary rows. getSummaryVehicleEvent returns the same row type per vehicle.
     */
    @POST("mobileservice?method=getSummaryDriverEvent")
    suspend fun getDriverEventSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>

    /**
     * Temperature detail summary from a RequestParam, in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getMobileTemperatureDetailSummaryFromStartCode")
    suspend fun getTemperatureDetailSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureDetailSummaryItem>>

    /**
     * User language rows, typed as the Room entity LanguageItem.
     */
    @POST("mobileservice?method=getUserLanguage")
    suspend fun getUserLanguages(@Body jsonObject: JsonObject): ApiResponse<ArrayList<LanguageItem>>

    /**
     * History playback download link as an untyped JsonObject.
     */
    @POST("mobileservice?method=getHistoryPlaybackDownloadLink")
    suspend fun getHistoryPlaybackDownloadLink(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Fuel and toll extra data in one FuelAndTollExtraItem.
     */
    @POST("mobileservice?method=getFuelAndTollExtraData")
    suspend fun getFuelAndTollExtraData(@Body jsonObject: JsonObject): ApiResponse<FuelAndTollExtraItem>

    /**
     * Geofence rows for one user. The single UserId field is sent as decimal text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceData")
    suspend fun getGeofenceData(@Field("UserId") userId: Int): ApiResponse<ArrayList<GeofenceDataBean>>

    /**
     * Tooltip widget rights and config as an untyped JsonObject.
     */
    @POST("mobileservice?method=getTrakzeeToolTipWidgetRightsAndConfig")
    suspend fun getTooltipWidgetRightsAndConfig(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Travel detail with its graph. getTravelDetail near the end sends the same fields with
     * ScreenId 1229 defaulted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelDetailSummary")
    suspend fun getTravelDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<TravelDetailWithGraphItem>

    /**
     * Harsh braking widget as a WidgetBean.
     */
    @POST("mobileservice?method=getHarshBrakingWidgetData")
    suspend fun getHarshBrakingWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Logs an e-lock unlock from the body JSON.
     */
    @POST("mobileservice?method=addELockUnlockLog")
    suspend fun addElockUnlockLog(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Checkpoint distance overview rows.
     */
    @POST("mobileservice?method=getCheckPointDistanceReportOverview")
    suspend fun getCheckpointDistanceReportOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CheckpointDistanceReportItem>>

    /**
     * Pressure gauge data as WidgetTooltipDataV2 rows, the same row type as getVehicleTripData.
     */
    @POST("mobileservice?method=getPressureGaugeData")
    suspend fun getPressureGaugeData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<WidgetTooltipDataV2>>

    /**
     * Reads the result of the command sent by sendVehicleActivationCommand.
     */
    @POST("mobileservice?method=getResponseOfVehicleActivationCommand")
    suspend fun getVehicleActivationCommandResponse(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Geofence visit summary rows. getVehicleGeofenceDetail returns the visits behind a row.
     */
    @POST("mobileservice?method=getVehicleGeofenceSummary")
    suspend fun getVehicleGeofenceSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<GeofenceVisitSummeryItem>>

    /**
     * SIM provider choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getSimproviderlist")
    suspend fun getSimProviderList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Rent summary with screen fields passed in. getRentSummary defaults ScreenId to 2738, and
     * null company, branch or model ids are dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentSummaryReport")
    fun getVehicleOnRentSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentSummaryItem>>

    /**
     * RPM detail summary rows. getRpmSummaryReport returns the summary.
     */
    @POST("mobileservice?method=getRPMDetailSummaryReport")
    suspend fun getRpmDetailSummaryReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMDetailSummaryItem>>

    /**
     * Driver job summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeDriverJobSummaryReport")
    suspend fun getDriverJobSummaryReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<DriverJobSummaryItem>>

    /**
     * Branch rows from getBranchData. getBranch is a separate routine with the same fields and row
     * type, and a null CompanyId is dropped in both.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    fun getBranchData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * E-lock history rows for the body's selection.
     */
    @POST("mobileservice?method=getElockHistory")
    suspend fun loadELockHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ElockHistory>>

    /**
     * Maximum-load widget as a WidgetBean.
     */
    @POST("mobileservice?method=getMaxLoadObjectWidgetData")
    suspend fun getMaxLoadWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Stops a video history stream started through setStreamingStatus.
     */
    @POST("mobileservice?method=stopVideoHistoryStreaming")
    suspend fun stopVideoHistoryStreaming(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Trip failure detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTripFailedDetailBusData")
    suspend fun getTripFailedDetailData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<TripFailureDetailItem>>

    /**
     * Driver status widget decoded into JobStatusItem.
     */
    @POST("mobileservice?method=getDriverStatusWidgetData")
    suspend fun getDriverStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>

    /**
     * Generic entry point: Retrofit appends the method argument as a query value, so
     * callMobileService("getFuelPrice", body) posts to the same address as getFuelPrice but keeps
     * the reply as a JsonObject. The name is URL-encoded, so odd characters cannot inject extra
     * query keys.
     */
    @POST("mobileservice")
    suspend fun callMobileService(@Query("method") methodName: String, @Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Report label customization as a LabelReportCustomizeBean.
     */
    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(@Body jsonObject: JsonObject): ApiResponse<LabelReportCustomizeBean>

    /**
     * is_analog_digital is sent as true or false, and a null device_model_id drops that field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPortSpecification")
    suspend fun getPortSpecification(
        @Field("UserId") userId: Int,
        @Field("device_model_id") deviceModelId: String?,
        @Field("is_analog_digital") isAnalogDigital: Boolean
    ): ApiResponse<ArrayList<PortSpecificationItem>>

    /**
     * Country rows as DefaultItem.
     */
    @POST("mobileservice?method=getCountryList")
    suspend fun getCountryList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Rent overview with screen fields passed in. getRentOverviewData defaults ScreenId to 2737.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentOverViewReport")
    fun getVehicleOnRentOverviewReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentOverviewItem>>

    /**
     * The data frequency widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getDataFrequencyWidgetData")
    suspend fun getDataFrequencyWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Working mode choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getWorkingModeList")
    suspend fun getWorkingModeList(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Fuel dashboard rows.
     */
    @POST("mobileservice?method=getFuelDashboard")
    suspend fun getFuelDashboard(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelDashboardItem>>

    /**
     * Trailer allocation widget as a WidgetBean.
     */
    @POST("mobileservice?method=getTrailerAllocationWidgetData")
    suspend fun getTrailerAllocationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Recording URL returned inside a RecordingSummaryItem.
     */
    @POST("mobileservice?method=getRecordingUrl")
    suspend fun getRecordingUrl(@Body jsonObject: JsonObject): ApiResponse<RecordingSummaryItem>

    /**
     * POI rows for the alert screen. A null CompanyId is dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    fun getAlertPoiData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    /**
     * Document type rows as DefaultItem.
     */
    @POST("mobileservice?method=getDocumentType")
    suspend fun getDocumentTypes(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * The same request as setAnnouncementData(data), but the reply decodes into
     * AnnouncementOverViewItem rows. Kotlin needs the distinct name because the parameter list is
     * identical.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData2(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewItem>>

    /**
     * The same request again, this time decoding AnnouncementOverViewSmartBusItem rows.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData3(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewSmartBusItem>>

    /**
     * Finalized student distance rows.
     */
    @POST("mobileservice?method=getFinalizeStudentDistanceInformation")
    suspend fun getFinalizeStudentDistanceInfo(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FinalizeStudentDistanceItem>>

    /**
     * Tire event summary rows for the body's selection.
     */
    @POST("mobileservice?method=getObjectTireEventSummaryReport")
    suspend fun getObjectTireEventSummaryReport(@Body vehicleTireEventsObject: JsonObject): ApiResponse<ArrayList<TireEventsModel>>

    /**
     * Point-of-interest summary rows in a ReportApiWrapper. getAddressWiseDetail returns the
     * detail rows.
     */
    @POST("mobileservice?method=getPointOfInterestSummary")
    suspend fun getPointOfInterestSummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<AddressWiseItem>>

    /**
     * Battery health widget decoded into BatteryHealthAnalyzerBean.
     */
    @POST("mobileservice?method=getBatteryHealthAnalyzerWidgetData")
    suspend fun getBatteryHealthWidgetData(@Body jsonObject: JsonObject): ApiResponse<BatteryHealthAnalyzerBean>

    /**
     * The three defaulted screen fields sit before trip_calculation_for and the two distance
     * fields, which have no defaults. A caller keeping the defaults must name the later three
     * arguments. The distanceUOM and maxParkingDuration arguments go out as
     * distance_filter_condition and distance_filter_value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripSummary")
    suspend fun getTripSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1374",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
        @Field("trip_calculation_for") tripCalculationId: String,
        @Field("distance_filter_condition") distanceUOM: String,
        @Field("distance_filter_value") maxParkingDuration: String
    ): ApiResponse<ArrayList<TripSummaryItem>>

    /**
     * Vehicles for a device type. device_type_id is always sent, and company_id is dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceBasedVehicle")
    fun getDeviceBasedVehicles(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: Int
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * Trip failure summary rows.
     */
    @POST("mobileservice?method=getTripFailedSummaryBusData")
    suspend fun getTripFailedSummaryData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripFailureItem>>

    /**
     * Underweight widget as a WidgetBean.
     */
    @POST("mobileservice?method=getUnderWeightWidgetData")
    suspend fun getUnderWeightWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Saves the modified tooltip config from the body JSON.
     */
    @POST("mobileservice?method=addMobileTrakzeeModifiedUserToolTipConfig")
    suspend fun addModifiedUserTooltipConfig(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * The fleet status widget decodes into DashboardStatusBean.
     */
    @POST("mobileservice?method=getFleetStatusWidgetData")
    suspend fun getFleetStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<DashboardStatusBean>

    /**
     * Address book overstay violation widget as a WidgetBean.
     */
    @POST("mobileservice?method=getAddressBookOverStayViolationWidgetData")
    suspend fun getAddressBookOverStayWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Loads an existing alert for editing. A null AlarmSpecificationId is dropped, which leaves
     * only UserId in the body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlertData(
        @Field("UserId") userId: Int,
        @Field("AlarmSpecificationId") alertId: String?
    ): Observable<ApiResponse<AddAlertSaveBean>>

    /**
     * Digital port summary. The defaults give ScreenId 1285, and a null vehicleIdS is dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortSummary")
    suspend fun getDigitalPortSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIdS: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1285",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<DigitalPortSummaryItem>>

    /**
     * Nearby vehicles from an address as FindNearByVehicle rows. getFindNearByData uses another
     * routine with the same row type.
     */
    @POST("mobileservice?method=getNearByVehiclesFromAddress")
    fun getNearByVehiclesFromAddress(
        @Body findByVehicle: JsonObject
    ): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * The suspend form of getLiveTrackingData with screen fields. ProjectName has no default here,
     * so every call names a project.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun fetchLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?,
        @Field("ProjectName") projectName: String
    ): ApiResponse<LiveTrackingItems>

    /**
     * A payment option list as SpinnerItem rows from the body's selection.
     */
    @POST("mobileservice?method=getBizaoPaymentData")
    suspend fun getBizaoPaymentData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Immobilize port widget as a WidgetBean.
     */
    @POST("mobileservice?method=getImmobilizePortWidgetData")
    suspend fun getImmobilizePortWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Expires a schedule from the body JSON.
     */
    @POST("mobileservice?method=setScheduleExpire")
    suspend fun setScheduleExpire(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * The inactive device widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getInactiveDeviceWidgetData")
    suspend fun getInactiveDeviceWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Fuel event summary with screen fields passed in. getFuelEventSummaryData defaults ScreenId
     * to 1447.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    suspend fun getFuelEventSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelEventSummaryItem>>

    /**
     * E-lock request summary from a RequestParam body.
     */
    @POST("mobileservice?method=getElockRequestSummary")
    suspend fun getElockRequestSummary(@Body param: RequestParam): ApiResponse<ArrayList<ElockRequestItem>>

    /**
     * Time zone offset choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getTimeZoneOffsetList")
    suspend fun getTimeZoneOffsetList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * The element type is written with its full package, welratec.trakzee.models.FilterItems,
     * because the imported FilterItems is a different class from the report filter package.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakZeeFilterData")
    suspend fun getTrakZeeFilterData(
        @Field("UserId") userId: Int
    ): ApiResponse<ArrayList<welratec.trakzee.models.FilterItems>>

    /**
     * Idle summary. The defaults give ScreenId 1246, and the customerId argument is sent as
     * SubAction.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleSummary")
    suspend fun getIdleSummaryReport(
        @Field("userId") userId: Int,
        @Field("fromDate") formDate:String,
        @Field("toDate") toDate:String,
        @Field("vehicleId") vehicle_id: String?,
        @Field("SubAction") customerId:String,
        @Field("ScreenId") ScreenId: String = "1246",
        @Field("ScreenType") ScreenType: String = "Overview",
        @Field("EntityId") EntityId: Int = 0,
    ):ApiResponse<ArrayList<IdleSummaryItem>>

    /**
     * School bus trip summary from a RequestParam, in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getSchoolBusActualTripSummaryStartAndEndCode")
    suspend fun getSchoolBusTripSummary(
        @Body params: RequestParam,
    ):ReportApiWrapper<ArrayList<TripStatusItem>>

    /**
     * Immobilize config widget as a WidgetBean.
     */
    @POST("mobileservice?method=getImmobilizeConfigWidgetData")
    suspend fun getImmobilizeConfigWidgetData(
        @Body jsonObject: JsonObject
    ):ApiResponse<WidgetBean>

    /**
     * Sends the APN settings as an SMS command. All eight fields are non-null Strings, so a
     * positional call that swaps userName and password still compiles.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendSMSCommandToDevice")
    fun sendSmsCommandToDevice(
        @Field("gps_device_model_id") gpsDeviceModelId: String,
        @Field("admin_id") adminId: String,
        @Field("reseller_id") resellerId: String,
        @Field("company_id") companyId: String,
        @Field("apn") apn: String,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("sim_number") simNumber: String
    ): Observable<ApiResponse<Any>>

    /**
     * Schedule report rows. All three fields are Ints and always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleReport")
    fun getScheduleReportList(
        @Field("screen_id") screen_id: Int,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<ArrayList<ScheduleReportDetailItem>>>

    /**
     * The full package name here is the same FilterItems class that the import already names, so
     * this equals getBasedOnFilterData's element type.
     */
    @POST("mobileservice?method=getUserBranch")
    suspend fun getUserBranch(
        @Body loginRequestJson: JsonObject
    ):ApiResponse<ArrayList<welratec.trakzee.widget.filter.reportfilter.model.FilterItems>>

    /**
     * The TPMS tab returns a single TPMSItem.
     */
    @POST("mobileservice?method=getTpmsTabData")
    suspend fun getTpmsTabData(
        @Body jsonObject: JsonObject
    ):ApiResponse<TPMSItem>

    /**
     * Door command status as a Single with the same StatusCommandBean as getCommandStatus.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDoorCommandStatus")
    fun getStatusCommand(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * The object group widget decodes into JobStatusItem.
     */
    @POST("mobileservice?method=getObjectGroupWidgetData")
    suspend fun getObjectGroupWidgetData(
        @Body jsonObject: JsonObject
    ):ApiResponse<JobStatusItem>

    /**
     * Saves temporary tracking. getTemporaryTrackingOverview lists it.
     */
    @POST("mobileservice?method=saveTemporaryTracking")
    suspend fun saveTemporaryTracking(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * The application usage widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getApplicationUsageWidgetData")
    suspend fun getApplicationUsageWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Rent data for a date range. All three fields are non-null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRentData")
    fun getRentData(
        @Field("UserId") UserId: Int,@Field("from_date") fromDate: String, @Field("to_date") toDate: String): Observable<ApiResponse<ArrayList<VorRentDataModel>>>

    /**
     * EV parameter fault choices as DefaultItem rows.
     */
    @POST("mobileservice?method=getEVParameterFaultList")
    suspend fun getEvParameterFaultList(@Body jsonObject: JsonObject):ApiResponse<ArrayList<DefaultItem>>

    /**
     * loadVehicleToolTipDataForMobile posts to the same routine as a suspend call and decodes into
     * TooltipBean. This Observable decodes into TooltipBeanV2.
     */
    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleTooltipDataV2(@Body data: JsonObject): Observable<ApiResponse<TooltipBeanV2>>

    /**
     * Alert overview. company_id and branch_id are always sent, and the remaining nullable fields
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertDataOverview")
    suspend fun getAddAlertDataOverview(
        @Field("UserId") userId: Int,
        @Field("company_id") companyId:String,
        @Field("branch_id") branchId: String,
        @Field("AlertId") alert_id: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: String?,
    ): ApiResponse<ArrayList<AddAlertOverViewItem>>

    /**
     * Tickets for the body's selection, in a WelratecTicket.
     */
    @POST("mobileservice?method=getTickets")
    suspend fun getTickets(@Body dataJson: JsonObject): ApiResponse<WelratecTicket>

    /**
     * Vehicle deactivation overview rows.
     */
    @POST("mobileservice?method=getVehicleDeactivationOverviewData")
    suspend fun getVehicleDeactivationOverviewData(@Body jsonObject: JsonObject):ApiResponse<ArrayList<VehicleDeactivationOverviewItem>>

    /**
     * Smart waste job status as a JobStatusItem.
     */
    @POST("mobileservice?method=getSmartWasteJobStatus")
    suspend fun getSmartWasteJobStatus(@Body jsonObject: JsonObject):ApiResponse<JobStatusItem>

    /**
     * Missed student widget as a WidgetBean.
     */
    @POST("mobileservice?method=getMissedStudentWidgetData")
    suspend fun getMissedStudentWidgetData(@Body jsonObject: JsonObject):ApiResponse<WidgetBean>

    /**
     * Sub users for a company and location. Either id is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubUser")
    suspend fun getSubUsers(
        @Field("company_id") companyId:String?,
        @Field("location_id") locationId: String?
    ): ApiResponse<ArrayList<SubAccountModel>>

    /**
     * Geofence group rows as DefaultItem.
     */
    @POST("mobileservice?method=getGeofenceGroupData")
    suspend fun getGeofenceGroupData(@Body jsonObject: JsonObject):ApiResponse<ArrayList<DefaultItem>>

    /**
     * About-us information in one AboutUsItem.
     */
    @POST("mobileservice?method=getAboutUsInfo")
    suspend fun getAboutUsInfo(@Body jsonObject: JsonObject):ApiResponse<AboutUsItem>

    /**
     * Vehicles with e-locks for the driver, as VehicleItem rows.
     */
    @POST("mobileservice?method=getDriverElockVehicle")
    suspend fun getDriverElockVehicles(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    /**
     * The faulty battery widget data from getFaultyBattery, as a WidgetBean.
     */
    @POST("mobileservice?method=getFaultyBattery")
    suspend fun getFaultyBatteryData(@Body jsonObject: JsonObject):ApiResponse<WidgetBean>

    /**
     * Security data as a SubWidgetV2.
     */
    @POST("mobileservice?method=getSecurityData")
    suspend fun getSecurityData(@Body jsonObject: JsonObject): ApiResponse<SubWidgetV2>

    /**
     * User-defined label renames for one user.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserDefinedLabels")
    suspend fun getUserDefinedLabels(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<RenameLabelModel>>

    /**
     * Multipart rent invoice. The optional file part comes second and is left out when null.
     * duration, charges and initial_payment go through the converter as Int and Double, and the
     * RequestBody parts go unchanged.
     */
    @Multipart
    @POST("mobileservice?method=saveRentInvoice")
    fun saveRentInvoice(
        @Part("UserId") userId: Int,
        @Part filePart: MultipartBody.Part?,
        @Part("Name") requestNameBody: RequestBody,
        @Part("email") requestEmailBody: RequestBody,
        @Part("contact_no") requestContactNoBody: RequestBody,
        @Part("address") requestAddressBody: RequestBody,
        @Part("type") requestTypeBody: RequestBody,
        @Part("duration") requestDurationTypeBody: Int,
        @Part("charges") requestChargesBody: Double,
        @Part("initial_payment") requestInitialPaymentBody: Double,
        @Part("Id_proof") requestIdProofBody: RequestBody,
        @Part("vehicle_id") requestVehicleIdBody: RequestBody,
        @Part("company_id") requestCompanyIdBody: Int,
        @Part("out_side_geofence_vehicle_id") requestOutsideGeofenceId: RequestBody,
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    /**
     * Emergency vehicles as EmergencyBusListItem rows.
     */
    @POST("mobileservice?method=getEmergencyVehicles")
    suspend fun getEmergencyVehicles(@Body jsonObject: JsonObject): ApiResponse<ArrayList<EmergencyBusListItem>>

    /**
     * Work hour detail rows behind getTrakzeeWorkHourReport.
     */
    @POST("mobileservice?method=getTrakzeeWorkHourReportDetail")
    suspend fun getWorkHourReportDetail(@Body param: JsonObject): ApiResponse<ArrayList<WorkHourDetailItem>>

    /**
     * Alert choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getAlertList")
    suspend fun getAlertList(@Body jsonObject: JsonObject):ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Expense chart data in one ExpenseChartItem.
     */
    @POST("mobileservice?method=getExpenseChartData")
    suspend fun getExpenseChartData(@Body jsonObject: JsonObject):ApiResponse<ExpenseChartItem>

    /**
     * Vehicle KYC detail. All three fields are Ints and always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleKycData")
    fun getKycDetail(
        @Field("user_id") userId: Int,
        @Field("ProjectId") projectId: Int,
        @Field("vehicle_id") vehicleId: Int
    ): Observable<ApiResponse<KYCDetailItem>>

    /**
     * Reminder report rows from the reminderReport routine.
     */
    @POST("mobileservice?method=reminderReport")
    suspend fun getReminderReport(@Body jsonObject: JsonObject):ApiResponse<ArrayList<ReminderStatusReportItem>>

    /**
     * Generates the OTP that authenticateDeleteOtp later checks.
     */
    @POST("mobileservice?method=generateOtpForDeleteAuthentication")
    suspend fun generateOtpForDeleteAuthentication(@Body jsonObject:JsonObject):ApiResponse<JsonObject>

    /**
     * Job fuel summary rows in a ReportApiWrapper. getTrakzeeActualJobFuelDetailReport returns the
     * detail rows.
     */
    @POST("mobileservice?method=getTrakzeeActualJobFuelSummaryReport")
    suspend fun getJobFuelSummaryReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<JobFuelSummaryItem>>

    /**
     * No body, so the POST goes out empty. The reply is the report filter FilterItems.
     */
    @POST("mobileservice?method=getBasedOnFilterData")
    suspend fun getBasedOnFilterData():ApiResponse<ArrayList<FilterItems>>

    /**
     * Tire model rows as FilterItems.
     */
    @POST("mobileservice?method=getTireModelData")
    suspend fun getTireModelData(@Body param: JsonObject): ApiResponse<ArrayList<FilterItems>>

    /**
     * Fuel status with screen fields passed in. getFuelStatus defaults ScreenId to 1443, and the
     * customerId argument goes out as SubAction.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelStatusReport")
    suspend fun getFuelStatusReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate:String,
        @Field("ToDate") toDate:String,
        @Field("VehicleId") vehicle_id: String?,
        @Field("SubAction") customerId:String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int,
    ):ApiResponse<ArrayList<FuelStatusItem>>

    /**
     * Geofence types as GeofenceTypeModel rows from a cold Observable.
     */
    @POST("mobileservice?method=getGeofenceTypeData")
    fun getGeofenceTypes(@Body data: JsonObject): Observable<ApiResponse<ArrayList<GeofenceTypeModel>>>

    /**
     * Sub resellers. AdminId and ResellerId are dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubReseller")
    suspend fun getSubResellers(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId:String?,
        @Field("ResellerId") resellerId: String?
    ): ApiResponse<ArrayList<SubResellerItem>>

    /**
     * OTP login. The reply uses ApiResponseLogin, the same wrapper as doLogin, so both login paths
     * can share result handling.
     */
    @POST("mobileservice?method=authenticateOTPV2")
    suspend fun loginWithOtp(@Body jsonObject: JsonObject): ApiResponseLogin<ArrayList<LoginBean>>

    /**
     * SWM filter models. getSWMStatusFilter returns the nested Status rows.
     */
    @POST("mobileservice?method=getSWMFilter")
    suspend fun getSwmFilter(@Body jsonObject: JsonObject):ApiResponse<ArrayList<JobFilterModel>>

    /**
     * Saves a command schedule. data is already-serialized text sent as one field, and EntityId is
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveCommandSchedule")
    fun saveCommandSchedule(
        @Field("data") data: String,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String
    ): Observable<ApiResponse<Any>>

    /**
     * Stay-in-zone widget as a WidgetBean.
     */
    @POST("mobileservice?method=getStayInZoneWidgetData")
    suspend fun getStayInZoneWidgetData(@Body jsonObject: JsonObject):ApiResponse<WidgetBean>

    /**
     * Day-wise distance overview rows.
     */
    @POST("mobileservice?method=getDaywiseDistanceOverview")
    suspend fun getDaywiseDistanceOverview(@Body param: JsonObject): ApiResponse<ArrayList<DayWiseDistanceItem>>

    /**
     * SWM job summary rows.
     */
    @POST("mobileservice?method=getSWMJobSummary")
    suspend fun getSwmJobSummary(@Body param: JsonObject): ApiResponse<ArrayList<JobSummaryWasteItem>>

    /**
     * The routine is the bare getData. schedule_command_id is the only field, and the reply
     * decodes into ScheduleCommandEditData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getData")
    fun getScheduleCommandEditData(@Field("schedule_command_id") scheduleId: Int): Observable<ApiResponse<ScheduleCommandEditData>>

    /**
     * This path is shared with fetchBatteryFaultReport. Here the reply decodes as
     * BatteryFaultSummaryItem rows.
     */
    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun getBatteryFaultReport(@Body jsonObject: JsonObject):ApiResponse<ArrayList<BatteryFaultSummaryItem>>

    /**
     * Branch rows from the getBranch routine. A null CompanyId is dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    suspend fun getBranch(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId:String?,
    ): ApiResponse<ArrayList<BranchItem>>

    /**
     * The Kotlin name says web page, but the routine is redirectToOnlinePayment. The reply is an
     * untyped JsonObject.
     */
    @POST("mobileservice?method=redirectToOnlinePayment")
    suspend fun getWebPage(@Body jsonObject: JsonObject):ApiResponse<JsonObject>

    /**
     * One geofence record. GeofenceId is a non-null String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceRecord")
    fun getGeofenceRecord(
        @Field("UserId") userId: Int,
        @Field("GeofenceId") geofenceId: String
    ): Observable<ApiResponse<GeofenceBean>>

    /**
     * Zone overstay violation widget as a WidgetBean.
     */
    @POST("mobileservice?method=getZoneOverStayViolationWidgetData")
    suspend fun getZoneOverStayViolationWidgetData(@Body jsonObject: JsonObject):ApiResponse<WidgetBean>

    /**
     * The same routine as getVehicleTooltipDataV2, decoded into TooltipBean as a suspend call.
     */
    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    suspend fun loadVehicleToolTipDataForMobile(@Body data: JsonObject): ApiResponse<TooltipBean>

    /**
     * No body or fields, so the POST is empty. The Observable emits the vehicle models once.
     */
    @POST("mobileservice?method=getVehicleModel")
    fun getVehicleModel(): Observable<ApiResponse<VehicleModelItem>>

    /**
     * GET to a caller-supplied address, decoded as ApiResponse<JobWithMostMissedPointsItem>. A
     * relative address resolves against the base URL.
     */
    @GET
    suspend fun getFromUrl(@Url url: String): ApiResponse<JobWithMostMissedPointsItem>

    /**
     * Payment information in one PaymentInfo.
     */
    @POST("mobileservice?method=getPaymentInfo")
    suspend fun getPaymentInfo(@Body jsonObject: JsonObject):ApiResponse<PaymentInfo>

    /**
     * Engine temperature detail decoded into AlternateVoltageDetailModel, with call_from required.
     * getAlternateVoltageDetail defaults call_from to battery and getEngineTemperaturesDetail
     * omits it; both use the same routine.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    suspend fun getEngineTemperatureDetailReport(
        @Field("user_id") user_id:Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("redirect_screen_id") redirect_screen_id: String?,
        @Field("SubAction") customerId:String,
        @Field("call_from") callFrom:String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int,
    ):ApiResponse<AlternateVoltageDetailModel?>

    /**
     * The missed point for today's smart waste job. The reply may be null.
     */
    @POST("mobileservice?method=getSmartWasteTodayJobMissedPoint")
    suspend fun getSmartWasteTodayJobMissedPoint(@Body jsonObject: JsonObject):ApiResponse<JobWithMostMissedPointsItem?>

    /**
     * Reads a vehicle's maintenance date as an untyped JsonObject.
     */
    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun getVehicleMaintenanceDate(
        @Body maintenanceDate: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * POI detail with screen fields passed in. getPOISummaryDetail sends the same fields with
     * ScreenId 0. VehicleId and PoiId are Ints and always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOIDetailSummaryData")
    suspend fun getTrakzeePoiDetailSummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") startDate:String,
        @Field("ToDate") endDate:String,
        @Field("VehicleId") vehicleId: Int,
        @Field("PoiId") poiId: Int,
        @Field("PId") pid: String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("SubAction") customerId:String,
        @Field("EntityId") EntityId: Int,
    ):ApiResponse<ArrayList<POIDetailItem>?>

    /**
     * Multipart breakdown image upload. The maintenance and type ids go through the converter,
     * path and name go as they are, and a null file part is left out.
     */
    @Multipart
    @POST("mobileservice?method=breakdownUploadImages")
    suspend fun uploadBreakdownImages(
        @Part("maintenance_id") maintenanceId: Int,
        @Part("breakdown_type_id") breakDownTypeId: Int,
        @Part("path") pathRequestBody: RequestBody,
        @Part("name") nameRequestBody: RequestBody,
        @Part settingsPartFile: MultipartBody.Part?,
    ):ApiResponse<JsonObject?>

    /**
     * E-lock violation detail rows. The list may be null.
     */
    @POST("mobileservice?method=getElockViolationDetail")
    suspend fun getElockViolationDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ViolationDetailItem>?>

    /**
     * Load/unload detail rows in a ReportApiWrapper. The next declaration follows with no blank
     * line.
     */
    @POST("mobileservice?method=getLoadUnloadDetail")
    suspend fun getLoadUnloadDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<LoadingUnloadingDetailItem>?>
    /**
     * GET to a caller-supplied address, decoded as ApiResponse<JobStatusItem>.
     */
    @GET
    suspend fun fetchJobStatus(@Url url: String): ApiResponse<JobStatusItem>
    /**
     * Multipart document upload. The three ids go through the converter, and the six RequestBody
     * parts go as they are. A null vehicleDocumentFile part is omitted, which leaves only the
     * metadata.
     */
    @Multipart
    @POST("mobileservice?method=uploadMiniImage")
    suspend fun uploadVehicleDocument(
        @Part("vehicle_id") vehicleId: Int,
        @Part("company_id") companyId: Int,
        @Part("document_type_id") documentTypeId: Int,
        @Part("upload_file_name") fileName: RequestBody,
        @Part("path") filePath: RequestBody,
        @Part("userdate_format") userDateFormat: RequestBody,
        @Part("issue_date") issueDate: RequestBody,
        @Part("expiry_date") expiryDate: RequestBody,
        @Part("document_name") documentName: RequestBody,
        @Part vehicleDocumentFile: MultipartBody.Part?
    ): ApiResponse<JsonObject>
    /**
     * Saves the emergency bus allocation. getAllocatedEmergencyBusDetail reads it back.
     */
    @POST("mobileservice?method=saveAllocatedEmergencyBusDetail")
    suspend fun saveAllocatedEmergencyBusDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>
    /**
     * Alert detail card rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getVehicleAlertDetail")
    suspend fun getVehicleAlertDetail(@Body param: JsonObject): ReportApiWrapper<ArrayList<AlertDetailCardItem>>
    /**
     * Every field is nullable, so a null is simply missing from the body. ScreenId, ScreenType and
     * SubAction default to 1199, Detail and a blank value unless the caller overrides them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addEditPoi(@Field("CompanyId") companyId: String?,
               @Field("PoiTypeId") poiTypeId: String?,
               @Field("PlaceName") placeName: String?,
               @Field("Description") description: String?,
               @Field("Latitude") lattitude: String?,
               @Field("Longitude") longitude: String?,
               @Field("Tolerance") tolerance: String?,
               @Field("Mode") mode: String?,
               @Field("PoiId") poiID: String?,
               @Field("ResellerId") resellerId: String?,
               @Field("Action") action: String?,
               @Field("EntityId") entityId: String?,
               @Field("ScreenId") screenId: String? = "1199",
               @Field("ScreenType") screenType: String? = "Detail",
               @Field("SubAction") subAction: String? = ""
    ): Single<ApiResponse<Any>>

    /**
     * AC digital input detail with screen fields passed in. getAcDetail defaults ScreenId to 1430.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getACDigitalInputDetailReport")
    suspend fun getAcDigitalInputDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcDetailItem>>

    /**
     * Smart school trip summary from a RequestParam, in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getSmartSchoolTripsSummaryStartAndEndCode")
    suspend fun getSmartSchoolTripsSummary(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TripsSummaryItem>>

    /**
     * Eye beacon data in one EyeBeaconListItem.
     */
    @POST("mobileservice?method=getBeaconData")
    suspend fun loadEyeBeaconData(
        @Body jsonObject: JsonObject
    ): ApiResponse<EyeBeaconListItem>

    /**
     * Tire pressure detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getVehicleTirePressureDetail")
    suspend fun getVehicleTirePressureDetail(@Body param: JsonObject): ReportApiWrapper<ArrayList<TirePressureDetailItem>>

    /**
     * Multipart KYC submission. The proof types are Ints and the proof numbers RequestBody. Each
     * of the three file parts is dropped when null, so a resubmission can send only the proofs
     * that changed.
     */
    @Multipart
    @POST("mobileservice?method=updateVehicleKycData")
    fun submitKyc(
        @Part("user_id") userId: Int,
        @Part("ProjectId") projectId: Int,
        @Part("vehicle_id") vehicleId: Int,
        @Part("address_proof_type") addressProofType: Int,
        @Part("address_proof_proof_no") addressProofNo: RequestBody,
        @Part("identity_proof_type") identityProofType: Int,
        @Part("identity_proof_proof_no") identityProofNo: RequestBody,
        @Part("vehicle_proof_type") vehicleProofType: Int,
        @Part("vehicle_proof_proof_no") vehicleProofNo: RequestBody,
        @Part addressProofFile: MultipartBody.Part?,
        @Part identityProofFile: MultipartBody.Part?,
        @Part vehicleProofFile: MultipartBody.Part?
    ): Observable<ApiResponse<Any?>>

    /**
     * Shift group choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getShiftGroupList")
    suspend fun getShiftGroupList(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Sends one activationkey field, and the reply decodes into ApiResult instead of an
     * ApiResponse.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getToConnectStatus")
    fun getConnectStatus(@Field("activationkey") activationKey: String): Observable<ApiResult>

    /**
     * Digital port fuel summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getDigitalPortFuelSummary")
    suspend fun getDigitalPortFuelSummary(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<DigitalPortFuelSummaryItem>>

    /**
     * E-lock unlock summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getElockUnlockSummary")
    suspend fun getElockUnlockSummary(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<LockUnlockSummaryItem>>

    /**
     * Rent detail with screen fields passed in. getRentDetail defaults them, with ScreenId 2739,
     * and takes SubAction as an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentDetailReport")
    fun getVehicleOnRentDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("company_id") companyId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentDetailItem>>

    /**
     * Sends an unlock request from the body JSON.
     */
    @POST("mobileservice?method=sendUnlockRequest")
    suspend fun sendUnlockRequest(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Company detail for editing, as an AddEditCompanyItem.
     */
    @POST("mobileservice?method=getCompanyDetail")
    suspend fun getCompanyDetail(@Body jsonObject: JsonObject): ApiResponse<AddEditCompanyItem>

    /**
     * This uses the same routine as fetchUserVehicles.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicle(@Body userVehicleJson: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Most fields have defaults, but api_hash comes after them with none, so a caller keeping the
     * defaults must name it. The api_hash argument is sent as device_id, and skipLogout is sent as
     * is_encrypted_password, written true or false.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=changePassword")
    suspend fun changePassword(
        @Field("user_id") user_id: Int,
        @Field("user_name") username: String,
        @Field("old_password") old_password: String,
        @Field("new_password") new_password: String,
        @Field("EntityId") entityId: Int = 0,
        @Field("Action") action: String = "Update",
        @Field("ScreenId") screenId: String = "0",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("SubAction") subAction: String = "From Tree",
        @Field("device_id") api_hash: String,
        @Field("is_encrypted_password") skipLogout: Boolean = false
    ): ApiResponse<Any>

    /**
     * RPM summary rows.
     */
    @POST("mobileservice?method=getRPMSummaryReport")
    suspend fun getRpmSummaryReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMSummaryItem>>

    /**
     * Email detail as EmailDetailProperties rows.
     */
    @POST("mobileservice?method=getEmailDetail")
    suspend fun getEmailDetail(@Body dataJson: JsonObject): ApiResponse<ArrayList<EmailDetailProperties>>

    /**
     * SMS/email detail with screen fields passed in. getSmsEmailDetail defaults ScreenId to 1245.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsEmailDetailReport")
    suspend fun getSmsEmailDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SMSEmailDetailModel>>

    /**
     * Debit summary with screen fields passed in. getDebitSummary defaults ScreenId to 1228.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitReport")
    fun getDebitReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<DebitSummaryItem>>>

    /**
     * Fuel type rows as FuelConsumptionFuelTypeItem, from a different routine than getFuelType.
     */
    @POST("mobileservice?method=getFuelTypes")
    suspend fun getFuelTypes(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FuelConsumptionFuelTypeItem>>

    /**
     * Tire status rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTireStatus")
    suspend fun getTireStatus(@Body param: JsonObject): ReportApiWrapper<ArrayList<TireStatusNewItem>>

    /**
     * Battery temperature widget as a WidgetBean.
     */
    @POST("mobileservice?method=getBatteryTemperature")
    suspend fun getBatteryTemperature(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Trip and job data per company and branch.
     */
    @POST("mobileservice?method=getCompanyBranchWiseTripsInArray")
    suspend fun getCompanyBranchWiseTripsInArray(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TripJobData>>

    /**
     * Send command summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getSendCommandData")
    suspend fun getSendCommandData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<SendCommandSummaryItem>>

    /**
     * Object charging pattern rows.
     */
    @POST("mobileservice?method=getObjectChargingPatternReport ")
    suspend fun getObjectChargingPatternReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ObjectChargingPatternItem>>

    /**
     * School bus vehicle trip detail from a RequestParam.
     */
    @POST("mobileservice?method=getSchoolBusVehicleTripDetailStartAndEndCode")
    suspend fun getSchoolBusVehicleTripDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<VehicleTripsDetailItem>>

    /**
     * The same routine as getBatteryTemperatureReport, decoded into detail rows.
     */
    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport2(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryTemperatureDetailItem>>

    /**
     * Shares the location of several vehicles, replying with a ShareLocationItem.
     */
    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    suspend fun sendLocationOfMultipleVehicle(
        @Body jsonObject: JsonObject
    ): ApiResponse<ShareLocationItem>

    /**
     * Point-not-allocated widget as a WidgetBean.
     */
    @POST("mobileservice?method=getPointNotAllocatedWidgetData")
    suspend fun getPointNotAllocatedWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * POIs in range of an address, as FindNearByAddress rows.
     */
    @POST("mobileservice?method=getPOIInRange")
    fun getPoiInRange(
        @Body findByAddress: JsonObject
    ): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    /**
     * The same routine as getBatteryTripReport, decoded into TripEVDetailItem rows.
     */
    @POST("mobileservice?method=getBatteryTripReport")
    suspend fun getBatteryTripReport2(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TripEVDetailItem>>

    /**
     * The routine is getAlertGeofenceData. alert_type_id is an Int and always sent, and CompanyId
     * is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertGeofenceData")
    fun getGeofenceDataList(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("alert_type_id") alertTypeId: Int
    ): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    /**
     * Saves the user's map type.
     */
    @POST("mobileservice?method=setUserMapType")
    suspend fun setUserMapType(@Body jsonObject: JsonObject): ApiResponse<Any>

    /**
     * RAG score with screen fields passed in. getRagScore defaults ScreenId to 2205, and every
     * nullable filter is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRagScoreReport")
    suspend fun getRagScoreReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("company_id") companyIds: String?,
        @Field("branch_id") branchIds: String?,
        @Field("RagScoreConsiderFor") ragConsiderFor: String?,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<RagScoreItem>>

    /**
     * RTO data in one RTODataModel.
     */
    @POST("mobileservice?method=getRTOData")
    suspend fun getRtoData(
        @Body jsonObject: JsonObject
    ): ApiResponse<RTODataModel>

    /**
     * Object list for one user, from a cold Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeObjectList")
    fun getTrakzeeObjectList(
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<ArrayList<ObjectItem>>>

    /**
     * Work hour versus fuel mileage rows.
     */
    @POST("mobileservice?method=getWorkHourVsFuelMileage")
    suspend fun getWorkHourVsFuelMileage(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<WorkHourVsFuelMileageItem>>

    /**
     * The schedule report status widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getScheduleReportStatusWidgetData")
    suspend fun getScheduleReportStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Posts to getClassifyTripStatus, like startTripClassification, but without trip status,
     * location or name.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getCurrentTripPlayback(
        @Field("imei_no") imeiNo: Long,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Clears the session token from the body JSON.
     */
    @POST("mobileservice?method=clearToken")
    suspend fun clearToken(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Saves the modified dashboard config.
     */
    @POST("mobileservice?method=addModifiedUserDashboardConfig")
    suspend fun addModifiedUserDashboardConfig(
        @Body dashboardWidgetRights: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * Playback path returned as a Call<ApiResult>. Nothing is sent until execute or enqueue.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPlayBackDataFlion")
    fun getTripPath(
        @Field("UserId") userId: Int, @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") startTime: String, @Field("toDate") endTime: String
    ): Call<ApiResult>

    /**
     * Saves a schedule. data is one serialized text field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveSchedule")
    fun saveSchedule(
        @Field("data") data: String
    ): Observable<ApiResponse<Any>>

    /**
     * Announcement rows for the body's selection.
     */
    @POST("mobileservice?method=getAnnouncementData")
    suspend fun getAnnouncementData(
        @Body announcementDataJson: JsonObject
    ): ApiResponse<ArrayList<AnnouncementItem>>

    /**
     * Fuel economy summary rows. getFuelEconomyDetail returns the detail rows.
     */
    @POST("mobileservice?method=getFuelEconomySummary")
    suspend fun getFuelEconomySummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FuelEconomySummaryItem>>

    /**
     * Object efficiency detail rows.
     */
    @POST("mobileservice?method=getEfficiencyDetailReport")
    suspend fun getEfficiencyDetailReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ObjectEfficiencyDetailItem>>

    /**
     * Most fields have defaults, but firstTimeLogin and accessToken come after them without one,
     * so callers keeping the defaults must name those two. Build.MODEL and Build.BRAND are read on
     * each call, and Booleans are sent as true or false.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogin")
    suspend fun doLogin(
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("FCMKEY") fcmKey: String?,
        @Field("MobileIMEI") mobileIMEI: String?,
        @Field("project_id") projectId: Int,
        @Field("insert_fcm") insertFcm: Boolean = true,
        @Field("version") version: String = "2.92.2",
        @Field("package") sPackage: String = "com.example.fleetclient",
        @Field("devicetype") deviceType: String = "android",
        @Field("Action") action: String = "Login",
        @Field("ScreenId") screenId: String = "0",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("SubAction") subAction: String = "",
        @Field("is_access_token_required") isAccessTokenRequired: Boolean = true,
        @Field("is_encrypted_password") isEncryptedPassword: Boolean = false,
        @Field("first_time_login") firstTimeLogin: Boolean,
        @Field("EntityId") entityId: Int = 0,
        @Field("sso_login_token") accessToken: String,
        @Field("separate_app_rules") separateAppRules: Boolean = true,
        @Field("device_model") deviceModel: String = Build.MODEL,
        @Field("device") device: String = Build.BRAND,
        @Field("application_name") appName: String = "fleetsuite",
        @Field("is_user_need_to_register") userNeedToRegister: Boolean = true
    ): ApiResponseLogin<ArrayList<LoginBean>>

    /**
     * Transporter choices as SpinnerItem rows.
     */
    @POST("mobileservice?method=getTransporterList")
    suspend fun getTransporterList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Requested vehicle data in one RequestedVehicleDateItem.
     */
    @POST("mobileservice?method=getRequestedVehicleData")
    suspend fun getRequestedVehicleData(
        @Body jsonObject: JsonObject
    ): ApiResponse<RequestedVehicleDateItem>

    /**
     * Deactivates a vehicle from the body JSON.
     */
    @POST("mobileservice?method=deactivateVehicle")
    suspend fun deactivateVehicle(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Engine temperature summary with call_from required, decoded into
     * AlternatorVoltageSummaryModel rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    suspend fun getEngineTemperatureSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("call_from") callFrom: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>

    /**
     * Geofence-to-geofence trip summary rows.
     */
    @POST("mobileservice?method=getGeofenceToGeofenceTripSummary")
    suspend fun getGeofenceToGeofenceTripSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<GeofenceToGeofenceSummery>>

    /**
     * Video history files for a request id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVideoHistoryFileList")
    fun getVideoHistoryFileList(
        @Field("request_id") requestId: Int,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>
    /**
     * The third getLiveTrackingData overload: a suspend call with only the user, vehicle_ids and
     * ProjectName fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun getLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("vehicle_ids") vehicleId: String,
        @Field("ProjectName") projectName: String
    ): ApiResponse<LiveTrackingItems>

    /**
     * Object detail for editing. Both ids are Ints and always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getObjectDetail")
    suspend fun getObjectDetail(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int
    ): ApiResponse<AddEditObjectItem>

    /**
     * Sets the recording status from the body JSON.
     */
    @POST("mobileservice?method=setRecordingStatus")
    suspend fun setRecordingStatus(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Object overview. branch_id is always sent, and the nullable fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getObjectOverview")
    suspend fun getObjectOverview(
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchIds: String,
        @Field("DeviceTypeId") deviceTypeId: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<AddObjectOverview>>

    /**
     * Primary object rows.
     */
    @POST("mobileservice?method=getPrimaryObjectList")
    suspend fun getPrimaryObjectList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<PrimaryObjectItem>>

    /**
     * No body, so the POST is empty. The reply is the tank material rows.
     */
    @POST("mobileservice?method=getTankMaterialList")
    suspend fun getTankMaterialList(): ApiResponse<ArrayList<TankMaterialItem>>

    /**
     * User rows. Each nullable id is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun getUserList(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("BranchId") branchId: String?
    ): Observable<ApiResponse<ArrayList<UserBean>>>

    /**
     * Form request to getDriverData, the same routine getDriverData posts JSON to, decoded into
     * DriverItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverData")
    fun getDriverList(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?
    ): Observable<ApiResponse<DriverItem>>

    /**
     * SubAction is an Int here, and is_from_alert defaults to false, written as false in the body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyOpenDetail(
        @Field("UserId") userId: Int,
        @Field("ScreenId") screenId: String,
        @Field("Action") action: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: Int,
        @Field("EntityId") entityId: Int,
        @Field("is_from_alert") isFromAlert: Boolean = false
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Battery health widget as a WidgetBean.
     */
    @POST("mobileservice?method=getBatteryHealth")
    suspend fun getBatteryHealth(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Vehicle status widget as a WidgetBean.
     */
    @POST("mobileservice?method=getVehicleStatusWidgetData")
    suspend fun getVehicleStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Travel outside the fence, as FenceOutsideTravel rows.
     */
    @POST("mobileservice?method=getFenceOutsideTravel")
    suspend fun getFenceOutsideTravel(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FenceOutsideTravel>>

    /**
     * Geofence trip report rows as FenceTripSummery.
     */
    @POST("mobileservice?method=getGeofenceTripReportData")
    suspend fun getGeofenceTripReportData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FenceTripSummery>>

    /**
     * Sends the e-lock authentication OTP.
     */
    @POST("mobileservice?method=sendElockAuthenticationOtp")
    suspend fun sendElockAuthenticationOtp(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Speed-versus-distance with screen fields passed in. getSpeedVSDistance defaults ScreenId to
     * 1259.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSpeedvsDistanceReport")
    suspend fun getSpeedVsDistanceReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SpeedVsDistanceItem>>

    /**
     * Analog data detail with screen fields passed in. getAnalogDataDetail defaults ScreenId to
     * 1398.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataDetailReport")
    suspend fun getAnalogDataDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ai_port_id") aiPortId: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<AnalogDataDetailItem>>

    /**
     * Fuel consumption rows for the body's selection.
     */
    @POST("mobileservice?method=getTrakzeeFuelConsumption")
    suspend fun getTrakzeeFuelConsumption(@Body fuelConsumptionJson: JsonObject): ApiResponse<ArrayList<FuelConsumptionItem>>

    /**
     * EntityId is a String? with no default and sits last, so a null drops it from the body. The
     * other screen fields default to 3521, Overview and a blank value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelExpenseDetailData")
    suspend fun getFuelExpenseDetailData(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String = "3521",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<FuelExpenseDetailItem>>

    /**
     * The defaults give ScreenId 2679, and there is no call_from field. The reply is one
     * EngineTemperatureDetailModel rather than a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    suspend fun getEngineTemperaturesDetail(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("redirect_screen_id") redirectScreenId: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2679",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<EngineTemperatureDetailModel>

    /**
     * Analog data summary with screen fields passed in. getAnalogDataSummary defaults ScreenId to
     * 1397.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataSummaryReport")
    suspend fun getAnalogDataSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AnalogDataSummaryItem>>

    /**
     * SWM live tracking job data in one JobDetailItem.
     */
    @POST("mobileservice?method=getSWMLiveTrackingJobData")
    suspend fun getJobDetail(@Body jsonObject: JsonObject): ApiResponse<JobDetailItem>

    /**
     * The parent information chart decodes into JobStatusItem.
     */
    @POST("mobileservice?method=getParentInformationChartWidgetData")
    suspend fun getParentInformationChartWidgetData(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>

    /**
     * Parent information widget as a WidgetBean.
     */
    @POST("mobileservice?method=getParentInformationWidgetData")
    suspend fun getParentInformationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * E-lock active status in one ActiveElockStatusBean.
     */
    @POST("mobileservice?method=getElockActiveStatus")
    suspend fun getElockActiveStatus(@Body jsonObject: JsonObject): ApiResponse<ActiveElockStatusBean>

    /**
     * Closes a ticket from the body JSON.
     */
    @POST("mobileservice?method=closeTicket")
    suspend fun closeTicket(@Body dataJson: JsonObject): ApiResponse<JsonObject>

    /**
     * Top battery faults widget as a WidgetBean.
     */
    @POST("mobileservice?method=getTop5FaultsInBattery")
    suspend fun getTop5FaultsInBattery(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Geofence visit detail rows.
     */
    @POST("mobileservice?method=getVehicleGeofenceDetail")
    suspend fun getVehicleGeofenceDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<GeofenceVisitDetailItem>>

    /**
     * Monthly transport fee collection rows.
     */
    @POST("mobileservice?method=getMonthlyTransportFeesCollectionReport")
    suspend fun getMonthlyTransportFeesCollectionReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MonthlyTransportFeesCollectionItem>>

    /**
     * Generates a keypad OTP from the body JSON.
     */
    @POST("mobileservice?method=generateKeypadOTP")
    suspend fun generateKeypadOTP(@Body applyCommandObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Smart school trip detail from a RequestParam.
     */
    @POST("mobileservice?method=getSmartSchoolTripsDetailStartAndEndCode")
    suspend fun getSmartSchoolTripsDetailStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripsSummaryDetailItem>>

    /**
     * The routine is getEngineParameter. The Observable emits one HealthIssueItem.
     */
    @POST("mobileservice?method=getEngineParameter")
    fun getHealthIssueDetail(@Body jsonObject: JsonObject): Observable<ApiResponse<HealthIssueItem>>

    /**
     * Temperature trip detail from a RequestParam.
     */
    @POST("mobileservice?method=getTemperatureTripDetail")
    suspend fun getTemperatureTripDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TemperatureTripDetailItem>>

    /**
     * Unplanned usage detail from a RequestParam.
     */
    @POST("mobileservice?method=getSchoolBusUnplandeUsageDetailStartAndEndCode")
    suspend fun getSchoolBusUnplannedUsageDetailStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<UnplannedUsageDetailItem>>

    /**
     * Unplanned trip widget as a WidgetBean.
     */
    @POST("mobileservice?method=getUnplannedTripWidgetData")
    suspend fun getUnplannedTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Emergency trip widget as a WidgetBean.
     */
    @POST("mobileservice?method=getEmergencyTripWidgetData")
    suspend fun getEmergencyTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Address-wise detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getAddressWiseDetail")
    suspend fun getAddressWiseDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<AddressWiseDetailItem>>

    /**
     * Trip-not-allocated widget as a WidgetBean.
     */
    @POST("mobileservice?method=getTripNotAllocatedWidgetData")
    suspend fun getTripNotAllocatedWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Fleet renewal reminder widget as a WidgetBean.
     */
    @POST("mobileservice?method=getFleetRenewalReminderWidgetData")
    suspend fun getFleetRenewalReminderWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Alert count widget as a WidgetBean.
     */
    @POST("mobileservice?method=getAlertCountWidgetData")
    suspend fun getAlertCountWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Live streaming video rows.
     */
    @POST("mobileservice?method=getLiveStreamingVideoList")
    suspend fun getLiveStreamingVideoList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VideoListItem>>

    /**
     * Trip status information as a WidgetBean.
     */
    @POST("mobileservice?method=generateTripStatusInformation")
    suspend fun generateTripStatusInformation(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * All SWM job data from a cold Observable.
     */
    @POST("mobileservice?method=getSWMAllJobData")
    fun getSwmAllJobData(@Body jsonObject: JsonObject): Observable<ApiResponse<JobLiveTrackingItems>>

    /**
     * Resends an OTP from the body JSON.
     */
    @POST("mobileservice?method=resendOTP")
    suspend fun resendOtp(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * E-lock violation summary rows.
     */
    @POST("mobileservice?method=getElockViolationSummary")
    suspend fun getElockViolationSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ViolationSummaryItem>>

    /**
     * Geofence summary. company_id and branch_id are always sent, and the screen fields are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceSummaryData")
    suspend fun getGeofenceSummaryData(
        @Field("UserId") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<GeofenceSummaryItem>>

    /**
     * Inactive summary. The defaults give ScreenId 1328, and a null vehicleId is dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveSummary")
    suspend fun getInactiveSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") from: String,
        @Field("toDate") to: String,
        @Field("vehicleId") vehicleId: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1328",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0): ApiResponse<ArrayList<InactiveSummaryItem>>

    /**
     * Maintenance history detail rows.
     */
    @POST("mobileservice?method=getMaintenanceHistoryDetail")
    suspend fun getMaintenanceHistoryDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryDetailItem>>

    /**
     * Marks an announcement as read. The reply's data is untyped and nullable.
     */
    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    fun markAnnouncementAsRead(@Body readAnnouncement: JsonObject): Observable<ApiResponse<Any?>>

    /**
     * Checks for a duplicate alert type. The nullable ids are dropped when null, while Mode is
     * always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    fun getDuplicateVehicleAlertType(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") branchId: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("AlarmCategoryId") alarmCategoryId: String?,
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?
    ): Single<ApiResponse<Any>>

    /**
     * Call form of sendElockRequestAction, for code that executes synchronously or enqueues a
     * callback. Each Call runs once.
     */
    @POST("mobileservice?method=sendElockRequestAction")
    fun sendElockRequestActionCall(@Body param: RequestParam): Call<ApiResponse<JsonObject>>

    /**
     * The suspend form of the same routine and body as sendElockRequestActionCall.
     */
    @POST("mobileservice?method=sendElockRequestAction")
    suspend fun sendElockRequestAction(@Body param: RequestParam): ApiResponse<JsonObject>

    /**
     * The fleet usage widget decodes into DashboardFleetUsageBean.
     */
    @POST("mobileservice?method=getFleetUsagesWidgetData")
    suspend fun getFleetUsagesWidgetData(@Body jsonObject: JsonObject): ApiResponse<DashboardFleetUsageBean>

    /**
     * Vehicles by maintenance from a cold Observable.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    fun getMaintenanceVehicles(@Body vehicleBymaintenanceDataJson: JsonObject): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Toll distance detail rows. getTollTravelDistanceSummary returns the summary.
     */
    @POST("mobileservice?method=getTollTravelDistanceDetail")
    suspend fun getTollTravelDistanceDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TollDistanceDetailItem>>

    /**
     * Schedule command overview with all screen fields passed in. getScheduleCommandSummaryData
     * defaults them, with ScreenId 2745.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getOverviewData")
    suspend fun getOverviewData(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: String?,
        @Field("status") status: Int,
        @Field("validity_from") validityFrom: String?,
        @Field("validity_to") validiTo: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<ScheduleCommandItem>>

    /**
     * The smart waste job with the most alerts today.
     */
    @POST("mobileservice?method=getSmartWasteTodayJobMostAlert")
    suspend fun getSmartWasteTodayJobMostAlert(@Body jsonObject: JsonObject): ApiResponse<JobWithMostMissedPointsItem>

    /**
     * Temporary tracking overview rows.
     */
    @POST("mobileservice?method=getTemporaryTrackingOverview")
    suspend fun getTemporaryTrackingOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TemporaryTrackingItem>>

    /**
     * Saves tooltip customization. It is sent only when the Observable is subscribed.
     */
    @POST("mobileservice?method=saveTooltipCustomization")
    fun saveTooltipCustomization(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Holiday overview rows.
     */
    @POST("mobileservice?method=getHolidayOverview")
    suspend fun getHolidayOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<HolidayAddingOverviewItem>>

    /**
     * Overspeed summary rows. getOverSpeedDetail returns the detail rows.
     */
    @POST("mobileservice?method=getOverSpeedSummary")
    suspend fun getOverSpeedSummary(@Body param: JsonObject): ApiResponse<ArrayList<OverSpeedSummaryItem>>

    /**
     * Vehicle job detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeVehicleJobDetailReport")
    suspend fun getObjectJobDetail(@Body param: JsonObject): ReportApiWrapper<ArrayList<ObjectJobDetailItem>>

    /**
     * Live tracking for vehicles on rent. Every screen field is dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=LiveTrackingOnVehicleOnRent")
    fun liveTrackingOnVehicleOnRent(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): Observable<ApiResponse<VorDashboardAndVehicleModel>>

    /**
     * Saves a time change after isValidScheduleForSaveChangeTime approves it.
     */
    @POST("mobileservice?method=saveChangeTimeDetail")
    suspend fun saveChangeTimeDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Ends a running job from a RequestParam.
     */
    @POST("mobileservice?method=endRunningJob")
    suspend fun endRunningJob(@Body param: RequestParam): ApiResponse<JsonObject>

    /**
     * The second setStreamingStatus overload begins with vehicleId and sends no UserId. channelid
     * is non-null, while device_type and event_by are dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imeiNo: Long,
        @Field("channelid") channelid: String,
        @Field("event_by") eventBy: String?,
        @Field("request_id") requestId: Int,
        @Field("time") time: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Toll tax widget decoded into TollTaxWidgetBean.
     */
    @POST("mobileservice?method=getTollTaxInformation")
    suspend fun getTollTaxInformation(@Body jsonObject: JsonObject): ApiResponse<TollTaxWidgetBean>

    /**
     * Cloud download summary from a RequestParam.
     */
    @POST("mobileservice?method=getCloudDownloadSummary")
    suspend fun getCloudDownloadSummary(@Body param: RequestParam): ApiResponse<ArrayList<CloudDownloadItem>>

    /**
     * Overspeed detail rows.
     */
    @POST("mobileservice?method=getOverSpeedDetail")
    suspend fun getOverSpeedDetail(@Body param: JsonObject): ApiResponse<ArrayList<OverSpeedDetailItem>>

    /**
     * Temperature detail from a RequestParam, in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getMobileTemperatureDetailFromStartCode")
    suspend fun getMobileTemperatureDetailFromStartCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureDetailItem>>

    // Add Device Configuration
    @POST("mobileservice?method=addDeviceConfigurationData")
    suspend fun addDeviceConfigurationData(@Body param: JsonObject): ApiResponse<JsonObject>

    /**
     * Temperature dashboard rows.
     */
    @POST("mobileservice?method=getTemperatureDashboard")
    suspend fun getTemperatureDashboard(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TemperatureDashboardItem>>

    /**
     * The SMS log widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getSMSLogWidgetData")
    suspend fun getSMSLogWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Tire pressure unit choices.
     */
    @POST("mobileservice?method=getTirePressureUnit")
    suspend fun getTirePressureUnit(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Tire pressure summary rows per object.
     */
    @POST("mobileservice?method=getVehicleTirePressureReport")
    suspend fun getVehicleTirePressureReport(@Body param: JsonObject): ApiResponse<ArrayList<ObjectTirePressureSummaryItem>>

    /**
     * Reminder data in one ReminderStatusAckItem.
     */
    @POST("mobileservice?method=getReminderData")
    suspend fun getReminderData(@Body jsonObject: JsonObject): ApiResponse<ReminderStatusAckItem>

    /**
     * Road fence choices for alerts.
     */
    @POST("mobileservice?method=getAlertRoadFenceData")
    suspend fun getAlertRoadFenceData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Job list rows as JobFilterItem.
     */
    @POST("mobileservice?method=getTrakzeeJobList")
    suspend fun getTrakzeeJobList(@Body param: JsonObject): ApiResponse<ArrayList<JobFilterItem>>

    /**
     * Digital port detail with screen fields passed in. getDigitalPortDetailItem defaults ScreenId
     * to 1286. A null vehicle_id or PropertyId is dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortDetail")
    suspend fun getDigitalPortDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleIds: Int?,
        @Field("PropertyId") propertyId: String?,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DigitalPortDetailItem>>

    /**
     * subAction has no default but follows the defaulted screenType, so a caller keeping the
     * defaults names subAction. The defaults give ScreenId 1327.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveDetailData")
    suspend fun getInactiveDetailData(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") from : String,
        @Field("toDate") to : String,
        @Field("ScreenId") screenId: String = "1327",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int = 0
    ) : ApiResponse<ArrayList<InactiveDetailItem>>

    /**
     * Reads a sent command's response as an untyped JsonObject.
     */
    @POST("mobileservice?method=getSendCommandResponse")
    suspend fun getSendCommandResponse(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * GPS device models. The nullable ids are dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    suspend fun getGPSDeviceModel(
        @Field("UserId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId : String?
    ): ApiResponse<ArrayList<DeviceTypeItem>>

    /**
     * Fuel usage summary with screen fields passed in. getFuelUsageSummary defaults ScreenId to
     * 1970.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageSummaryReport")
    suspend fun getFuelUsageSummaryReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelUsageSummaryItem>>

    /**
     * Fuel-versus-distance widget as a WidgetBean.
     */
    @POST("mobileservice?method=getFuelVsDistanceWidgetData")
    suspend fun getFuelVsDistanceWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * The faulty device widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getFaultyDeviceWidgetData")
    suspend fun getFaultyDeviceWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Idle alert widget as a WidgetBean.
     */
    @POST("mobileservice?method=getIdleAlertWidgetData")
    suspend fun getIdleAlertWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Widget for drivers with more alerts, as a WidgetBean.
     */
    @POST("mobileservice?method=getDriverWithMoreAlertsWidgetData")
    suspend fun getDriverWithMoreAlertsWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Trip completion ratio widget as a WidgetBean.
     */
    @POST("mobileservice?method=getTripCompletionRatioWidgetData")
    suspend fun getTripCompletionRatioWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Night driving violation widget as a WidgetBean.
     */
    @POST("mobileservice?method=getNightDrivingViolationWidgetData")
    suspend fun getNightDrivingData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Stoppage summary with screen fields passed in. getStoppageSummary defaults ScreenId to 1217.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageSummary")
    suspend fun getStopSummaryReport(
        @Field("userId") userId : Int,
        @Field("fromDate") fromDate : String,
        @Field("toDate") toDate : String,
        @Field("vehicleId") vehicleIds : String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ) : ApiResponse<ArrayList<StopSummaryItem>>

    /**
     * trip_calculation_for takes the argument named mode. fuel_calculation_mode is required, and
     * the defaults give ScreenId 3287.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripSummary")
    suspend fun getFuelTripSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("trip_calculation_for") mode: String,
        @Field("fuel_calculation_mode") fuelCalculationMode: String,
        @Field("ScreenId") screenId: String = "3287",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<FuelTripSummaryItem>>

    /**
     * based_on is an Int with no default here. getIgnitionSummaryData defaults it to 0.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortSummaryReport")
    suspend fun getIgnitionSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate : String,
        @Field("to_date") toDate : String,
        @Field("vehicle_id") vehicleId : String?,
        @Field("SubAction") subAction: String,
        @Field("based_on") baseOn: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ) : ApiResponse<ArrayList<IgnitionSummaryItem>>

    /**
     * Fuel abnormal summary rows. getFuelAbnormalDetail returns the detail rows.
     */
    @POST("mobileservice?method=getFuelAbnormalSummary")
    suspend fun getFuelAbnormalSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelAbnormalSummaryItem>>

    /**
     * report_type is required here, and the rows decode as the detail model.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun getEventWiseFuelUsageSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("report_type") reportType: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<EventWiseFuelUsageDetailModel>>

    /**
     * ADAS summary with screen fields passed in. getADASEventSummary defaults ScreenId to 2831.
     * The nullable filters are dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventSummary")
    suspend fun getADASSummaryReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("driver_id") driverId: String?,
        @Field("adas_event_id") adasEventId: String?,
        @Field("from_date") fromDateTime: String,
        @Field("to_date") toDateTime: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ADASSummaryModel>

    /**
     * ADAS detail with screen fields passed in. getAdasDetailData defaults ScreenId to 2833. The
     * pid field takes the argument named vehicleId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventDetail")
    suspend fun getADASEventDetail(@Field("pid") vehicleId: String,
                                   @Field("ScreenId") screenId: String,
                                   @Field("ScreenType") screenType: String,
                                   @Field("SubAction") subAction: String,
                                   @Field("EntityId") entityId: Int): ApiResponse<ADASDetailModel>

    /**
     * Eco driving detail. The defaults give ScreenId 2812.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEcoDrivingDetail")
    suspend fun getEcoDrivingDetail(
        @Field("pid") pId: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2812",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<EcoDrivingDetailItem>

    /**
     * Fuel level chart decoded into FuelDrainGraphModel.
     */
    @POST("mobileservice?method=getFuelLevelChartData")
    suspend fun getFuelLevelChartData(@Body jsonObject: JsonObject): ApiResponse<FuelDrainGraphModel>

    /**
     * Vehicle live tracking decoded into TooltipBeanV2.
     */
    @POST("mobileservice?method=getVehicleLiveTrackingData")
    suspend fun getVehicleLiveTrackingData(@Body jsonObject: JsonObject): ApiResponse<TooltipBeanV2>

    /**
     * Tank type rows as DefaultItem.
     */
    @POST("mobileservice?method=getTankType")
    suspend fun getTankType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * POI filter types from getPOISummaryFilterData. getPoiTypes posts screen fields to the same
     * routine.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    suspend fun getPOIFilterData(@Field("UserId") userId: Int): ApiResponse<ArrayList<POITypeBean>>

    /**
     * Overweight widget as a WidgetBean.
     */
    @POST("mobileservice?method=getOverWeightWidgetData")
    suspend fun getOverWeightWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Status filter rows use the nested JobFilterModel.Status type.
     */
    @POST("mobileservice?method=getSWMStatusFilter")
    suspend fun getSWMStatusFilter(@Body jsonObject: JsonObject): ApiResponse<ArrayList<JobFilterModel.Status>>

    /**
     * No body, so the POST is empty. The reply is the sensor port rows.
     */
    @POST("mobileservice?method=getSensorPortsList")
    suspend fun getSensorPortsList(): ApiResponse<ArrayList<PortDataBean>>

    /**
     * Job fuel detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeActualJobFuelDetailReport")
    suspend fun getTrakzeeActualJobFuelDetailReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<JobFuelDetailItem>>

    //Expense Subtype Summary Report

    @POST("mobileservice?method=getExpenseSubTypeDetail")
    suspend fun getExpenseSubTypeDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>

    /**
     * Parent app usage detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getParentAppUsageDetailData")
    suspend fun getParentAppUsageDetailData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<ParentAppUsageItem>>

    /**
     * Alert filter types for one user.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    fun getAlertTypes(@Field("userId") userId: Int): Observable<ApiResponse<ArrayList<AlertTypeBean>>>

    /**
     * Driver alert types. The list may be null by type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertTypes")
    fun getDriverAlertTypes(@Field("userId") userId: Int): Observable<ApiResponse<ArrayList<AlertTypeBean>?>>

    //VOR
    @FormUrlEncoded
    @POST("mobileservice?method=getVehiclesCurrentPossition")
    fun getVehiclesCurrentPosition(@Field("UserId") userId: Int,@Field("ProjectId") projectId: String,@Field("vehicle_id") vehicleId: String): Observable<ApiResponse<VorVehiclePositionItem>>

    /**
     * Invoice rows for a date range.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceData")
    fun getInvoiceData(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorInvoiceModel>>>

    /**
     * SSO login. The reply data is a plain String.
     */
    @POST("mobileservice?method=getSSOLogin")
    suspend fun getSSOLogin(@Body jsonObject: JsonObject): ApiResponse<String>

    /**
     * Logout as a Call<ApiResult>. Every field is non-null and always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogout")
    fun logout(
        @Field("MobileIMEI") mobileImei: String,
        @Field("FCMKEY") fcmKey: String,
        @Field("AppName") appName: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
        @Field("sso_login_token") ssoLoginToken: String
    ): Call<ApiResult>

    /**
     * Announcement read status.
     */
    @POST("mobileservice?method=getTrakzeeAnnouncementReadStatus")
    suspend fun getTrakzeeAnnouncementReadStatus(@Body jsonObject: JsonObject): ApiResponse<AnnouncementReadItem>

    /**
     * License-to-driver choices.
     */
    @POST("mobileservice?method=getTrakzeeLicenseToDriverData")
    suspend fun getTrakzeeLicenseToDriverData(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Saves the dashboard date filter.
     */
    @POST("mobileservice?method=saveUserDashboardDateFilter")
    suspend fun saveUserDashboardDateFilter(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Citizen announcement dropdown rows.
     */
    @POST("mobileservice?method=getCitizienAnnouncementDropDown")
    suspend fun getCitizienAnnouncementDropDown(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CitizenAnnouncementItemNew>>

    /**
     * Form data download as an untyped JsonObject.
     */
    @POST("mobileservice?method=downloadFormData")
    suspend fun downloadFormData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Emergency bus allocation detail.
     */
    @POST("mobileservice?method=getAllocatedEmergencyBusDetail")
    suspend fun getAllocatedEmergencyBusDetail(@Body jsonObject: JsonObject): ApiResponse<AllocateEmergencyVehicleItem>

    /**
     * Removes an emergency bus from a schedule. The data is a plain String.
     */
    @POST("mobileservice?method=deleteEmergencyBusFromSchedule")
    suspend fun deleteEmergencyBusFromSchedule(@Body jsonObject: JsonObject): ApiResponse<String>

    /**
     * Billing amount as an untyped JsonObject.
     */
    @POST("mobileservice?method=getBillingAmount")
    suspend fun getBillingAmount(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Saves user feedback.
     */
    @POST("mobileservice?method=saveUserFeedBack")
    suspend fun saveUserFeedBack(@Body feedbackData: JsonObject): ApiResponse<JsonObject>

    /**
     * Geofence summary with screen fields passed in. getGeofenceSummaryReportData defaults
     * ScreenId to 2317.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceSummaryData")
    suspend fun getTrakzeeGeofenceSummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String?,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<GeofenceSummaryReportItem>>

    /**
     * Saves driver registration. getTrakzeeDriverRegistrationDetail reads it back.
     */
    @POST("mobileservice?method=saveTrakzeeDriverRegistrationDetail")
    suspend fun saveTrakzeeDriverRegistrationDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * AC digital input summary with screen fields passed in. getAcSummary defaults ScreenId to
     * 1374.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcDigitalInputSummaryReport")
    suspend fun getAcDigitalInputSummaryReport(
        @Field("user_id") userId: Int, @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String, @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcSummaryItem>>

    /**
     * Driver alert summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getDriverAlertReport")
    suspend fun getDriverAlertReport(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<DriverAlertSummaryModel>>

    /**
     * driver_id takes the argument named vehicleId. getDriverAlertDetail defaults ScreenId to
     * 2333.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertDetailReport")
    suspend fun getDriverAlertDetailReport(
        @Field("user_id") userId: Int,
        @Field("driver_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("alarm_category_id") alarmCategoryId: Int,
        @Field("company_id") companyId: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DriverAlertDetailModel>>

    /**
     * The same routine as getBatteryTemperatureReport, decoded into BatteryGraphModel chart rows.
     */
    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureChart(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<BatteryGraphModel>>

    /**
     * Temperature chart as one TemperatureGraphModel.
     */
    @POST("mobileservice?method=getTemperatureChartData")
    suspend fun getTemperatureChartData(
        @Body jsonObject: JsonObject
    ): ApiResponse<TemperatureGraphModel>

    /**
     * Trailer activity detail from a RequestParam.
     */
    @POST("mobileservice?method=getTrailerActivityDetailResponse")
    suspend fun getTrailerActivityDetailResponse(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TrailerActivityDetailItem>>

    /**
     * Trailer activity summary from a RequestParam.
     */
    @POST("mobileservice?method=getTrailerActivitySummaryResponse")
    suspend fun getTrailerActivitySummaryResponse(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TrailerActivitySummaryItem>>

    /**
     * The trip-versus-time widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getTripVsTimeWidgetData")
    suspend fun getTripVsTimeWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Working mode configuration. addWorkingModeConfigurationData saves it.
     */
    @POST("mobileservice?method=getWorkingModeConfigurationData")
    suspend fun getWorkingModeConfigurationData(
        @Body param: JsonObject
    ): ApiResponse<WorkingModeConfigurationItem>

    /**
     * The IMEI for the user, as an untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobiGpsImeiNo")
    suspend fun getMobiGpsImeiNo(
        @Field("UserId") userId: Int
    ): ApiResponse<JsonObject>

    /**
     * Job temperature summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getJobTemperatureSummaryReport")
    suspend fun getJobTemperatureSummaryReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<JobTemperatureSummaryItem>>

    /**
     * Job temperature detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getJobTemperatureDetailReport")
    suspend fun getJobTemperatureDetailReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<JobTemperatureDetailItem>>

    /**
     * ADAS events for driver rating, the counterpart of getDriverRatingDmsEvents.
     */
    @POST("mobileservice?method=getDriverRatingADASEvents")
    suspend fun getDriverRatingADASEvents(
        @Body jsonObject: JsonObject
    ): ApiResponse<AdasDmsEventItem>

    /**
     * Tire brand filter rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireBrandData")
    suspend fun getTireBrandData(@Field("UserId") userId: Int): ApiResponse<ArrayList<TireBrandFilterItem>>

    /**
     * Every screen field defaults, so getTireEventDetailData(5) sends TireId 5, ScreenId 2672,
     * ScreenType Overview, a blank SubAction and EntityId 0.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventDetail")
    suspend fun getTireEventDetailData(
        @Field("TireId") tireId: Int,
        @Field("ScreenId") screenId: String? = "2672",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("SubAction") subAction: String? = "",
        @Field("EntityId") entityId: String? = "0"
    ): ApiResponse<ArrayList<TireEventDetailItem>>

    /**
     * Tire event summary with screen fields passed in. getTireEventSummaryData defaults ScreenId
     * to 2671.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventSummary")
    suspend fun getTireEventSummary(
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireBrand: Int,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<TireEventSummaryItem>>

    /**
     * Tire allocation summary rows per vehicle.
     */
    @POST("mobileservice?method=getObjectTireReport")
    suspend fun getObjectTireReport(
        @Body vehicleTireObject: JsonObject
    ): ApiResponse<ArrayList<VehicleTireAllocationTireSummaryModel>>

    /**
     * School bus vehicle trip summary from a RequestParam.
     */
    @POST("mobileservice?method=getSchoolBusVehicleTripSummaryStartAndEndCode")
    suspend fun getSchoolBusVehicleTripSummaryStartAndEndCode(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<VehicleTripsItem>>

    /**
     * Live trip data for all smart buses.
     */
    @POST("mobileservice?method=getAllSmartBusTripData")
    suspend fun getAllSmartBusTripData(
        @Body param: RequestParam
    ): ApiResponse<SchoolLiveTripItem>

    /**
     * Parent notification detail rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getParentNotificationDetailData")
    suspend fun getParentNotificationDetailData(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<ParentNotificationDetailItem>>

    /**
     * Job status summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeJobStatusSummaryReport")
    suspend fun getTrakzeeJobStatusSummaryReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<TodaysJobSummaryItem>>

    /**
     * Job checkpoint status rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeJobCheckPointStatusReport")
    suspend fun getTrakzeeJobCheckPointStatusReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<TodayJobStatusDetailItem>>

    /**
     * Vehicle job summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeVehicleJobSummaryReport")
    suspend fun getTrakzeeVehicleJobSummaryReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<ObjectJobSummaryItem>>

    /**
     * Speed-versus-distance widget as a WidgetBean.
     */
    @POST("mobileservice?method=getSpeedVsDistance")
    suspend fun getSpeedVsDistance(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * The same path as fetchBatteryChargeDischargeHistory, decoded into detail rows.
     */
    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun getBatteryChargeDischargeHistoryReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<BatteryChargeDischargeDetailItem>>

    /**
     * SMS/email summary with screen fields passed in. getSmsEmailSummary adds Action and defaults
     * ScreenId to 1244.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    suspend fun getSMSEmailRecordSummaryByImei(
        @Field("user_id") userId: Int, @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String, @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SMSEmailSummayModel>>

    /**
     * CAN fuel consumption summary rows.
     */
    @POST("mobileservice?method=getCanFuelConsumptionSummary")
    suspend fun getCanFuelConsumptionSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<CanFuelConsumptionSummaryItem>>

    /**
     * The same routine as fetchUserCompanies, decoded into DefaultItem rows.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompany(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Unit settings for one user.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUnitData")
    suspend fun getUnitData(@Field("UserId") userId: Int): ApiResponse<UnitItem>

    /**
     * Adds or edits a company from the body JSON.
     */
    @POST("mobileservice?method=addEditCompanyDetail")
    suspend fun addEditCompanyDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Sets the vehicle type icon and returns IconItem rows.
     */
    @POST("mobileservice?method=setUserWiseVehicleTypeIcon")
    suspend fun setUserWiseVehicleTypeIcon(@Body jsonObject: JsonObject): ApiResponse<ArrayList<IconItem>>

    /**
     * Reads the response to an AIS140 command sent by sendCommandAIS140.
     */
    @POST("mobileservice?method=getResponseOfSendCommandAIS140")
    suspend fun getResponseOfSendCommandAIS140(
        @Body jsonObject: JsonObject
    ): ApiResponse<CommandStatusAIS140>

    /**
     * Vehicle trip rows as WidgetTooltipDataV2.
     */
    @POST("mobileservice?method=getVehicleTripData")
    suspend fun getVehicleTripData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<WidgetTooltipDataV2>>

    /**
     * Command status for a GPS model. gps_device_model_id is the one field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStatusOfGPSModelCommand")
    suspend fun getStatusOfGPSModelCommand(
        @Field("gps_device_model_id") gpsDeviceModelId: String
    ): ApiResponse<StatusOfGPSModel>

    /**
     * Sends an AIS140 command.
     */
    @POST("mobileservice?method=sendCommandAIS140")
    suspend fun sendCommandAIS140(@Body jsonObject: JsonObject): ApiResponse<SendCommandItemAIS140>

    /**
     * The SOC status widget decodes into DashboardSOCBean.
     */
    @POST("mobileservice?method=getSOCStatus")
    suspend fun getSOCStatus(
        @Body jsonObject: JsonObject
    ): ApiResponse<DashboardSOCBean>

    /**
     * Rent charges with duration as an Int, from the same routine as getVehicleRentCharges.
     * calculate_for_invoice is sent as true or false.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getChargesOfRent(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleIds: String,
        @Field("type") type: String,
        @Field("calculate_for_invoice") calculateForInvoice: Boolean,
        @Field("duration") duration: Int
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * Expense job rows as DefaultItem.
     */
    @POST("mobileservice?method=getExpenseJob")
    suspend fun getExpenseJob(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Adds or edits maintenance. It is sent only on subscription.
     */
    @POST("mobileservice?method=addEditMaintenance")
    fun addEditMaintenanceDetail(
        @Body addMaintenance: JsonObject
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Deletes user data from the body JSON.
     */
    @POST("mobileservice?method=deleteUserData")
    suspend fun deleteUserData(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Emails an invoice. All three fields are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendEmailInvoice")
    fun sendInvoiceMail(
        @Field("UserId") userId: Int,
        @Field("email") email: String,
        @Field("invoice_no") invoiceNumber: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * POI detail. A null PoiId leaves an empty form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOIData")
    fun getPoiDetail(
        @Field("PoiId") poiId: String?
    ): Observable<ApiResponse<POIDataBean>>

    /**
     * The screen fields default to Detail, a blank value and 0, while ScreenId must be given.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    fun getPoiTypes(
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String = "Detail",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): Observable<ApiResponse<ArrayList<POITypeBean>>>

    /**
     * Default object numbers.
     */
    @POST("mobileservice?method=getTrakzeeDefaultObjectNumber")
    suspend fun getTrakzeeDefaultObjectNumber(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * SWM job detail summary rows.
     */
    @POST("mobileservice?method=getSWMJobDetailSummary")
    suspend fun getSWMJobDetailSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<JobDetailSummaryItem>>

    /**
     * Running trip widget as a WidgetBean.
     */
    @POST("mobileservice?method=getRunningTripWidgetData")
    suspend fun getRunningTripWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Shares a location, replying with a ShareNearByLocationItem.
     */
    @POST("mobileservice?method=shareLocation")
    suspend fun shareLocation(
        @Body jsonObject: JsonObject
    ): ApiResponse<ShareNearByLocationItem>

    /**
     * Updates the password reminder count.
     */
    @POST("mobileservice?method=updateReminderCountForPassword")
    suspend fun updateReminderCountForPassword(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Battery level chart decoded into ChartBatteryUsage.
     */
    @POST("mobileservice?method=getBatteryLevelChartData")
    suspend fun getBatteryLevelChartData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ChartBatteryUsage>

    /**
     * Authentication type for the user.
     */
    @POST("mobileservice?method=getAuthenticationType")
    suspend fun getAuthenticationType(
        @Body jsonObject: JsonObject
    ): ApiResponse<AuthenticationTypeItem>

    /**
     * The same routine as authenticateOtp.
     */
    @POST("mobileservice?method=authenticateOTP")
    suspend fun authenticateOTP(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Announcement dropdown rows.
     */
    @POST("mobileservice?method=getAnnouncementDropdownData")
    suspend fun getAnnouncementDropdownData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AddAnnouncementItemNew>>

    /**
     * Driver registration detail for editing.
     */
    @POST("mobileservice?method=getTrakzeeDriverRegistrationDetail")
    suspend fun getTrakzeeDriverRegistrationDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<AddEditDriverItem>

    /**
     * Expense detail report as an untyped JsonObject.
     */
    @POST("mobileservice?method=getNewExpenseDetailReport")
    suspend fun getNewExpenseDetailReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * No body, so the POST is empty. The reply is the fence overstay status choices.
     */
    @POST("mobileservice?method=getFenceOverstayStatus")
    suspend fun getFenceOverstayStatus(): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Acknowledgement history detail rows.
     */
    @POST("mobileservice?method=getAcknowledgementHistoryDetail")
    suspend fun getAcknowledgementHistoryDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AcknowledgementHistoryDetailItem>>

    /**
     * Vehicle event detail rows. These share AdasDmsObjectDetailItem with getDetailDriverEvent.
     */
    @POST("mobileservice?method=getDetailVehicleEvent")
    suspend fun getDetailVehicleEvent(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    /**
     * Report vehicles as VehicleItem rows.
     */
    @POST("mobileservice?method=getReportVehicle")
    suspend fun getReportVehicle(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<VehicleItem>>

    /**
     * No body, so the POST is empty. The reply is the sensor list.
     */
    @POST("mobileservice?method=getSensorsList")
    suspend fun getSensorsList(): ApiResponse<ArrayList<SensorListItem>>

    /**
     * Change-vehicle detail decoded into AllocateEmergencyVehicleItem.
     */
    @POST("mobileservice?method=getChangeVehicleDetail")
    suspend fun getChangeVehicleDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<AllocateEmergencyVehicleItem>

    /**
     * The same routine and field as getAdmins.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin(@Field("UserId") userId: Int): ApiResponse<ArrayList<AdminItem>>

    /**
     * from_date_time and to_date_time are Longs written as decimal digits, and advance_tracking is
     * a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    fun getReplay(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("project_id") projectId: Int,
        @Field("from_date_time") fromDateTime: Long,
        @Field("to_date_time") toDateTime: Long,
        @Field("advance_tracking") advanceTracking: String
    ): Observable<ApiResponse<TripWisePlaybackItem>>

    /**
     * Travel inside the fence, as FenceInsideTravel rows.
     */
    @POST("mobileservice?method=getFenceInsideTravel")
    suspend fun getFenceInsideTravel(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FenceInsideTravel>>

    /**
     * E-lock violation data in one ElockViolationBean.
     */
    @POST("mobileservice?method=getElockViolation")
    suspend fun getElockViolation(
        @Body jsonObject: JsonObject
    ): ApiResponse<ElockViolationBean>

    /**
     * Mini reminder types.
     */
    @POST("mobileservice?method=getMiniReminderType")
    suspend fun getMiniReminderType(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ReminderTypeItem>>

    // The attachment part is optional; a null part is left out of the request.
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(
        @Part("Action") action: String,
        @Part("data") data: RequestBody,
        @Part attachmentFile: MultipartBody.Part?
    ): ApiResponse<Any>

    /**
     * Verifies an AIS OTP.
     */
    @POST("mobileservice?method=verifyOtpAIS")
    suspend fun verifyOtpAIS(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Maintenance modes from a cold Observable.
     */
    @POST("mobileservice?method=getMaintenanceMode")
    fun getMaintenanceModes(
        @Body maintenanceTypeJson: JsonObject
    ): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>

    /**
     * Fuel economy detail rows.
     */
    @POST("mobileservice?method=getFuelEconomyDetail")
    suspend fun getFuelEconomyDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelEconomyDetailsItem>>

    /**
     * Ignition detail with screen fields passed in. getIgnitionDetail defaults them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortDetailReport")
    suspend fun getIgnitionDigitalPortDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IgnitionDetailItem>>

    /**
     * School details decoded into SchoolDetailModel.
     */
    @POST("mobileservice?method=getSchoolDetails")
    suspend fun getSchoolDetails(@Body jsonObject: JsonObject): ApiResponse<SchoolDetailModel>

    /**
     * Company overview rows.
     */
    @POST("mobileservice?method=getCompanyOverview")
    suspend fun getCompanyOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AddCompanyItem>>

    /**
     * KYC proof categories.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getProofCategoryDropdownData")
    fun getProofCategories(
        @Field("user_id") userId: Int
    ): Observable<ApiResponse<KYCProofCategoryItem>>

    /**
     * trip_calculation_for has no default but follows the defaulted screen fields, so a caller
     * keeping the defaults names it. The defaults give ScreenId 1362.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripDetail")
    suspend fun getTripDetail(
        @Field("UserId") user_id: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("fromDate") from_date: String,
        @Field("toDate") to_date: String,
        @Field("ScreenId") screenId: String = "1362",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0,
        @Field("trip_calculation_for") trip_calculation_id: String
    ): ApiResponse<ArrayList<TripListItem>>

    /**
     * Camera images from a cold Observable.
     */
    @POST("mobileservice?method=getCameraImages")
    fun getCameraImages(@Body jsonObject: JsonObject): Observable<ApiResponse<Live2g4gImageItem>>

    /**
     * Sends an e-lock command.
     */
    @POST("mobileservice?method=sendElockCommand")
    suspend fun sendElockCommand(@Body applyCommandObject: JsonObject): ApiResponse<JsonObject>

    /**
     * CAN fuel consumption detail rows.
     */
    @POST("mobileservice?method=getCanFuelConsumptionDetail")
    suspend fun getCanFuelConsumptionDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CanFuelConsumptionDetailItem>>

    /**
     * Checks maintenance state. It is sent only on subscription.
     */
    @POST("mobileservice?method=isVehicleInMaintenance")
    fun isVehicleInMaintenance(@Body isMaintenanceJson: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Saves vehicle data.
     */
    @POST("mobileservice?method=saveVehicleData")
    suspend fun saveVehicleData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * RPM status rows.
     */
    @POST("mobileservice?method=getRPMStatusReport")
    suspend fun getRPMStatusReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMStatusItem>>

    /**
     * Digital port fuel daily summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getDigitalPortFuelDailySummary")
    suspend fun getDigitalPortFuelDailySummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<DigitalPortFuelDetailsItem>>

    /**
     * Shares a job, replying with a ShareJobItem.
     */
    @POST("mobileservice?method=shareJob")
    suspend fun shareJob(@Body jsonObject: JsonObject): ApiResponse<ShareJobItem>

    /**
     * Nearby data as FindNearByVehicle rows.
     */
    @POST("mobileservice?method=getFindNearByData")
    fun getFindNearByData(@Body findByVehicle: JsonObject): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * Temperature trip summary from a RequestParam.
     */
    @POST("mobileservice?method=getTemperatureTripSummary")
    suspend fun getTemperatureTripSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<TemperatureTripSummaryItem>>

    /**
     * Fuel abnormal detail rows.
     */
    @POST("mobileservice?method=getFuelAbnormalDetail")
    suspend fun getFuelAbnormalDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelAbnormalDetailsItem>>

    /**
     * Expense category types from the expenseType routine.
     */
    @POST("mobileservice?method=expenseType")
    suspend fun getExpenseType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseCategoryTypeItem>>

    /**
     * Rent status with screen fields passed in. getRentStatus defaults ScreenId to 2743.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleStatusReport")
    fun getVehicleOnRentVehicleStatusReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("rent_status") rentStatus: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentStatusItem>>

    /**
     * The web-versus-mobile users widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=getWebVsMobileUsersWidgetData")
    suspend fun getWebVsMobileUsersWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Service provider rows.
     */
    @POST("mobileservice?method=getServiceProvider")
    suspend fun getServiceProvider(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * The job information widget decodes into JobInformationBean.
     */
    @POST("mobileservice?method=getJobInformationWidgetData")
    suspend fun getJobInformationWidgetData(@Body jsonObject: JsonObject): ApiResponse<JobInformationBean>

    /**
     * Inspection submission as a WidgetBean.
     */
    @POST("mobileservice?method=getInspectionSubmission")
    suspend fun getInspectionSubmission(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * SWM vehicle job detail rows.
     */
    @POST("mobileservice?method=getSWMVehicleJobDetailSummary")
    suspend fun getSWMVehicleJobDetailSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectDetailItem>>

    /**
     * Multipart VOR invoice. The optional file part sits before duration and is left out when
     * null. Int and Double values go through the converter, and RequestBody parts go as they are.
     */
    @Multipart
    @POST("mobileservice?method=saveEditRentInvoice")
    fun generateVorInvoice(
        @Part("invoice_number") invoiceNumber: Int,
        @Part("rent_time") rentTime: RequestBody,
        @Part("return_time") returnTime: RequestBody,
        @Part("total_amount") totalAmount: Double,
        @Part("vehicle_data") vehicleData: RequestBody,
        @Part("company_logo_image_id") companyLogoImageId: Int,
        @Part("address") address: RequestBody,
        @Part("initial_rent_duration") initialRentDuration: RequestBody,
        @Part("tax") tax: Double,
        @Part("type") type: RequestBody,
        @Part("travel_duration") travelDuration: RequestBody,
        @Part("charges") charges: Double,
        @Part("contact_no") contactNo: RequestBody,
        @Part("diffrence_amount") diffrenceAmount: Double,
        @Part("name") name: RequestBody,
        @Part("initial_payment") initialPayment: Double,
        @Part("no_of_vehicles") noOfVehicles: Int,
        @Part("email") email: RequestBody,
        @Part("travel_distance") travelDistance: RequestBody,
        @Part("vehicle_name") vehicleName: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("duration") duration: RequestBody
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    /**
     * The dashboard expense widget decodes into ObjectModeBean.
     */
    @POST("mobileservice?method=dashboardExpense")
    suspend fun dashboardExpense(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Device communication log rows.
     */
    @POST("mobileservice?method=getDeviceCommunicationLog")
    suspend fun getDeviceCommunicationLog(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CommandHistory>>

    /**
     * Announcement sub-level users.
     */
    @POST("mobileservice?method=getAnnouncementSubLevelData")
    fun getAnnouncementUsers(@Body subLevelUser: JsonObject): Observable<ApiResponse<ArrayList<AddAnnouncementItem>>>

    /**
     * Saves the working mode configuration.
     */
    @POST("mobileservice?method=addWorkingModeConfigurationData")
    suspend fun addWorkingModeConfigurationData(@Body param: JsonObject): ApiResponse<JsonObject>

    /**
     * Trip attendance summary from a RequestParam.
     */
    @POST("mobileservice?method=getSchoolBusTripAttendanceSummaryStartAndEndCode")
    suspend fun getSchoolBusTripAttendanceSummaryStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripAttendanceItem>>

    /**
     * Recording widget data.
     */
    @POST("mobileservice?method=getRecordingWidgetData")
    suspend fun loadRecordingWidgetData(@Body jsonObject: JsonObject): ApiResponse<RecordingWidgetItem>

    /**
     * Another setStreamingStatus request. The reply is a raw JsonObject, not an ApiResponse. time
     * is an Int and imeino a Long.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun startLiveRecording(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") functionName: String,
        @Field("channelid") channelNum: String,
        @Field("ip_device_media_service") storageType: String,
        @Field("device_type") cameraType: String,
        @Field("time") recodingTime: Int,
        @Field("imeino") uid: Long
    ): Observable<JsonObject>

    /**
     * Efficiency summary rows.
     */
    @POST("mobileservice?method=getEfficiencySummary")
    suspend fun getEfficiencySummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<EfficiencySummaryItem>>

    /**
     * Harsh acceleration widget as a WidgetBean.
     */
    @POST("mobileservice?method=getHarshAccelerationWidgetData")
    suspend fun getHarshAccelerationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Tariff widget as a WidgetBean.
     */
    @POST("mobileservice?method=getTariffWidgetData")
    suspend fun getTariffWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * AC misuse widget as a WidgetBean.
     */
    @POST("mobileservice?method=getAcMisUsedWidgetData")
    suspend fun getAcMisUsedWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Fuel usage detail with screen fields passed in. getFuelUsageDetail defaults ScreenId to
     * 1971.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageDetailReport")
    suspend fun getFuelUsageDetailReport(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelUsageDetailItem>>

    /**
     * Date format choices.
     */
    @POST("mobileservice?method=getDateFormatList")
    suspend fun getDateFormatList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Vehicle utilization rows for a date range.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleUtilization")
    fun getVehicleUtilization(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorVehicleUtilizationModel>>>

    /**
     * Geofence categories for one user.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceCategories")
    fun getGeofenceCategories(@Field("user_id") userId: Int): Observable<ApiResponse<ArrayList<GeofenceCategoryModel>>>

    /**
     * GET to a caller-supplied address. The reply is a raw JsonObject.
     */
    @GET
    fun fetchJsonFromUrl(@Url url: String): Observable<JsonObject>

    /**
     * Schedule choices.
     */
    @POST("mobileservice?method=getScheduleList")
    suspend fun getScheduleList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Fleet battery status as a WidgetBean.
     */
    @POST("mobileservice?method=getFleetBatteryStatus")
    suspend fun getFleetBatteryStatus(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Job summary rows in a ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeActualJobSummaryReport")
    suspend fun getJobSummary(@Body param: JsonObject): ReportApiWrapper<ArrayList<JobSummaryItem>>

    /**
     * Fuel sensor detail rows.
     */
    @POST("mobileservice?method=getFuelSensorDetailData")
    suspend fun getAllFuelSensorData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelSensorDetailItem>>

    /**
     * Starts MDVR live video through setStreamingStatus. The nullable fields are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun startMdvrLiveVideo(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("channelid") channelId: String?,
        @Field("ip_device_media_service") receiverIp: String?,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imeiNo: Long,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Continues live streaming. It is sent only on subscription.
     */
    @POST("mobileservice?method=continueLiveStreaming")
    fun continueLiveStreaming(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Toll distance summary rows.
     */
    @POST("mobileservice?method=getTollTravelDistanceSummary")
    suspend fun getTollTravelDistanceSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TollDistanceItem>>

    /**
     * GET to a caller-supplied address, decoded into ChannelStatusXML by whichever converter the
     * Retrofit instance has for it.
     */
    @GET
    fun fetchXmlFromUrl(@Url url: String): Observable<ChannelStatusXML>

    /**
     * Geofence insert/update. Mode, group_id, Action, EntityId and geofence_type_id are always
     * sent, while every nullable field is dropped when null. The defaults give ScreenId 1205.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addNewGeofenceData")
    fun insertUpdateGeofence(
        @Field("UserId") userId: Int,
        @Field("GeofenceName") geofenceName: String?,
        @Field("GeofenceAccess") geofenceAccess: String?,
        @Field("Description") description: String?,
        @Field("Tolerance") tolerance: String?,
        @Field("GeofencePoint") geofencePoints: String?,
        @Field("GeofenceType") geofenceType: String?,
        @Field("Region") region: String?,
        @Field("GeofenceID") geofenceId: String?,
        @Field("CompanyId") companyId: String?,
        @Field("Mode") mode: String,
        @Field("geofence_color_code") geofenceColorCode: String?,
        @Field("group_id") groupId: Int,
        @Field("group_name") groupName: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String = "1205",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("geofence_category_id") categoryId: String?,
        @Field("geofence_type_id") geofenceTypeId: String,
        @Field("contact_no") contactNo: String?,
        @Field("address") address: String?,
        @Field("ResellerId") resellerId: String?
    ): Single<ApiResponse<Any>>

    /**
     * Alert sounds for one user.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSound(
        @Field("user_id") userId: Int
    ): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    /**
     * Validates an expression from the body JSON.
     */
    @POST("mobileservice?method=validateExpression")
    suspend fun validateExpression(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    // Calls that send the report screen's fixed ScreenId, ScreenType, SubAction and EntityId as
    // defaults. Kotlin fills in default arguments at the call site, before the Retrofit proxy sees
    // the call, so every non-null field here is always sent, with either the caller's value or the
    // default.

    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun getEventWiseFuelUsageDetail(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("report_type") reportType: String = "detail",
        @Field("ScreenId") screenId: String = "2580",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<EventWiseFuelUsageDetailModel>>

    /**
     * This returns an Observable, unlike the suspend calls. Nothing is sent until it is
     * subscribed, and each subscription sends a new request. A non-2xx reply arrives as an
     * onError. A null deviceType drops that field from the body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun stopMdvrLiveVideo(
        @Field("UserId") userId: Int,
        @Field("videotype") videoType: String,
        @Field("imeino") imeiNo: Long,
        @Field("vehicleid") vehicleId: Int,
        @Field("channelid") channelId: String,
        @Field("device_type") deviceType: String? = "mdvr",
        @Field("event_by") eventBy: String = "",
        @Field("request_id") requestId: Int = 0,
        @Field("action") action: String = "",
    ): Observable<ApiResponse<JsonObject>>

    /**
     * There is no report_type field here, unlike getEventWiseFuelUsageDetail.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun getEventWiseFuelUsageSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2576",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<EventWiseFuelUsageSummaryModel>>

    /**
     * vehicle_id is non-null here. The defaults give ScreenId 1448.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    suspend fun getFuelEventDetailData(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1448",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<FuelEventDetailItem>>

    /**
     * This shares its field set with the other summary calls; only the ScreenId default differs.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    suspend fun getFuelEventSummaryData(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1447",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<FuelEventSummaryItem>>

    /**
     * Fuel status. The defaults give ScreenId 1443.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelStatusReport")
    suspend fun getFuelStatus(
        @Field("UserId") user_id: Int,
        @Field("FromDate") from_date: String,
        @Field("ToDate") to_date: String,
        @Field("VehicleId") vehicle_id: String?,
        @Field("SubAction") sub_action: String,
        @Field("ScreenId") screenId: String = "1443",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<FuelStatusItem>>

    /**
     * Fuel usage detail. The defaults give ScreenId 1971.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageDetailReport")
    suspend fun getFuelUsageDetail(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("ScreenId") screenId: String = "1971",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<FuelUsageDetailItem>>

    /**
     * Fuel usage summary. The defaults give ScreenId 1970.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageSummaryReport")
    suspend fun getFuelUsageSummary(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1970",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<FuelUsageSummaryItem>>

    /**
     * Geofence detail. The defaults give ScreenId 2318.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailSummaryData")
    suspend fun getGeofenceDetailDetail(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("PId") pId: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2318",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<GeofenceReportDetailItem>>

    /**
     * driver_ids and selection_on are required, and they are sent even when the vehicle field
     * narrows the result.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceSummaryData")
    suspend fun getGeofenceSummaryReportData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String?,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2317",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<GeofenceSummaryReportItem>>

    /**
     * Idle detail. The defaults give ScreenId 1247.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleDetailSummary")
    suspend fun getIdleDetailSummaryReport(
        @Field("UserId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1247",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<IdleDetailItem>>

    /**
     * Ignition detail. The defaults give ScreenId 1971.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortDetailReport")
    suspend fun getIgnitionDetail(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ScreenId") screenId: String = "1971",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<IgnitionDetailItem>>

    /**
     * based_on defaults to 0 and is sent on every call. A caller reading another port passes it
     * explicitly.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortSummaryReport")
    suspend fun getIgnitionSummaryData(
        @Field("user_id") userID: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleID: String?,
        @Field("SubAction") dateFormat: String,
        @Field("based_on") baseOn: Int = 0,
        @Field("ScreenId") screenId: String = "1427",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<IgnitionSummaryItem>>

    /**
     * These are the same fields as getLiveTrackingData, but this is a suspend call. An HTTP
     * failure comes back as an exception, not as an Observable error.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun getLiveTrackingNewData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String,
        @Field("ProjectName") projectName: String = "demofleet"
    ): ApiResponse<LiveTrackingItems>

    /**
     * POI detail. The defaults give ScreenId 0.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOIDetailSummaryData")
    suspend fun getPOISummaryDetail(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: Int,
        @Field("PoiId") poiId: Int,
        @Field("PId") pid: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "0",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<POIDetailItem>?>

    /**
     * Adds a POI. Every field except the defaulted screen fields is a non-null String and always
     * sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPoiData(
        @Field("Name") name: String,
        @Field("Address") address: String,
        @Field("Latitude") latitude: String,
        @Field("Longitude") longitude: String,
        @Field("Category") category: String,
        @Field("Description") description: String,
        @Field("Radius") radius: String,
        @Field("Colour") colour: String,
        @Field("Icon") icon: String,
        @Field("Remark") remark: String,
        @Field("ContactNo") contact: String,
        @Field("MobileNo") mobile: String,
        @Field("ScreenId") screenId: String = "1199",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("SubAction") subAction: String = ""
    ): Single<ApiResponse<Any?>>

    /**
     * POI summary. The defaults give ScreenId 2316.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOISummaryData")
    suspend fun getPOISummaryReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String?,
        @Field("PoiTypeId") poiTypeId: Int,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2316",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<POISummaryItem>?>

    /**
     * The same geocoder request as findPlaceCoordinates, with the output fields and format
     * filled in.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/find")
    suspend fun getPlaceCoordinates(
        @Query("magicKey") magicKey: String,
        @Query("text") searchedText: String,
        @Query("outFields") outFields: String = "Subregion, Region, PlaceName, Match_addr, Country, Addr_type, City, Place_addr",
        @Query("f") format: String = "json",
    ): SearchedPlaceCoordinatesBean

    /**
     * Geofence add/update. PolygonGeofencePoints, RouteGeofencePoints and Remark default to null
     * and are then left out of the body, so only the shape's own points need to be passed.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addUpdateGeofenceData")
    fun addUpdateGeofenceData(
        @Field("zoneId") id: Int,
        @Field("Name") name: String,
        @Field("Description") description: String,
        @Field("Colour") colour: String,
        @Field("Shape") shape: String,
        @Field("Latitude") latitude: String,
        @Field("Longitude") longitude: String,
        @Field("PolygonGeofencePoints") polygon: String? = null,
        @Field("RouteGeofencePoints") route: String? = null,
        @Field("AssignVehilce") vehicleId: String,
        @Field("ZoneType") zoneType: String,
        @Field("ZoneName") zoneName: String,
        @Field("Speed") speed: Int,
        @Field("FromTime") fromTime: String,
        @Field("ToTime") toTime: String,
        @Field("Remark") remark: String? = null,
        @Field("CategoryId") category: String,
        @Field("ScreenId") screenId: String = "1205",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("companyId") groupId: String,
        @Field("userId") userId: String,
        @Field("CreatedBy") createdBy: String,
        @Field("UpdatedBy") updatedBy: String,
        @Field("Status") status: String
    ): Single<ApiResponse<Any?>>

    /**
     * RFID data. The defaults give ScreenId 1785.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRfidDataReport")
    suspend fun getRIFDData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1785",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<RFIDDataItem?>?>

    /**
     * The Observable form of checkInventoryImeiAvailability. subreseller_id defaults to a blank
     * value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    fun checkInventoryIMEIAvailability(
        @Field("imei_no") imeiNumber: Long,
        @Field("subreseller_id") subResellerId: String = ""
    ): Observable<ApiResponse<SignUpItem>>

    /**
     * RAG score. The defaults give ScreenId 2205.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRagScoreReport")
    suspend fun getRagScore(
        @Field("UserId") userId: Int,
        @Field("FromDate") todaysDate: String,
        @Field("ToDate") dateTo: String,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchIds: String?,
        @Field("RagScoreConsiderFor") ragScore: String?,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") mSelectionOn: String?,
        @Field("SubAction") reportType: String,
        @Field("ScreenId") screenId: String = "2205",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<RagScoreItem>>

    /**
     * Deletes a POI. Action defaults to Delete and ScreenId to 1199.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=deletePOIData")
    fun deletePoiData(
        @Field("POIId") poiId: String,
        @Field("CompanyId") companyId: String,
        @Field("UserId") userId: String,
        @Field("Action") action: String = "Delete",
        @Field("ScreenId") screenId: String = "1199",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("SubAction") subAction: String = ""
    ): Single<ApiResponse<Any?>>

    /**
     * Reminder status. The defaults give ScreenId 2055.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReminderStatusReport")
    suspend fun getReminderStatus(
        @Field("UserId") userId: Int,
        @Field("StatusId") statusId: String?,
        @Field("MaintenanceId") maintenanceId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2055",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0,
    ): ApiResponse<ArrayList<ReminderStatusItem>>

    /**
     * As an Observable, a non-2xx reply surfaces as onError.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentDetailReport")
    fun getRentDetail(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("company_id") companyId: Int,
        @Field("from_date_time") fromDate: String?,
        @Field("to_date_time") toDate: String?,
        @Field("SubAction") subAction: Int,
        @Field("ScreenId") screenId: String = "2739",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("EntityId") entityId: Int = 0,
    ): Observable<ApiResponse<RentDetailItem>>

    /**
     * ADAS summary. The defaults give ScreenId 2831.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventSummary")
    suspend fun getADASEventSummary(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("driver_id") driverId: String?,
        @Field("adas_event_id") adasEventId: String?,
        @Field("from_date") fromDateTime: String,
        @Field("to_date") toDateTime: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2831",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ADASSummaryModel>

    /**
     * Several adjacent String parameters share a type, and swapping them still compiles, so named
     * arguments are the safer way to call.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentOverViewReport")
    fun getRentOverviewData(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("ScreenId") screenId: String = "2737",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): Observable<ApiResponse<RentOverviewItem>>

    /**
     * AC detail. The defaults give ScreenId 1430.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getACDigitalInputDetailReport")
    suspend fun getAcDetail(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ScreenId") screenId: String = "1430",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<AcDetailItem>>

    /**
     * Rent status. The defaults give ScreenId 2743.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleStatusReport")
    fun getRentStatus(
        @Field("user_id") uId: Int,
        @Field("company_id") cId: String?,
        @Field("branch_id") bId: String?,
        @Field("rent_status") rentStatus: String?,
        @Field("ScreenId") screenId: String = "2743",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): Observable<ApiResponse<RentStatusItem>>

    /**
     * AC misuse detail. The defaults give ScreenId 1363.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedDetailReport")
    suspend fun getAcMisusedDetail(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ac_misuse_based_on") acMisuseBasedOn: String?,
        @Field("ac_misuse_duration") acMisuseDuration: String?,
        @Field("ScreenId") screenId: String = "1363",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<AcMisusedDetailItem>>

    /**
     * Rent summary. The defaults give ScreenId 2738.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentSummaryReport")
    fun getRentSummary(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("ScreenId") screenId: String = "2738",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): Observable<ApiResponse<RentSummaryItem>>

    /**
     * The form overload of getAcMisusedSummary. The defaults give ScreenId 1361.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedSummaryReport")
    suspend fun getAcMisusedSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleID: String?,
        @Field("SubAction") dateFormat: String,
        @Field("ac_misuse_based_on") limitType: String?,
        @Field("ac_misuse_duration") duration: String?,
        @Field("ScreenId") screenId: String = "1361",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<AcMisusedSummaryItem?>?>

    /**
     * The Action field defaults blank and comes after the required SubAction. The defaults give
     * ScreenId 2745.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getOverviewData")
    suspend fun getScheduleCommandSummaryData(
        @Field("user_id") appUserId: Int,
        @Field("company_id") companyID: String?,
        @Field("device_type_id") actionID: String?,
        @Field("status") reportID: Int,
        @Field("validity_from") fromDate: String?,
        @Field("validity_to") toDate: String?,
        @Field("SubAction") titleID: String,
        @Field("Action") action: String = "",
        @Field("ScreenId") screenId: String = "2745",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<ScheduleCommandItem>>

    /**
     * AC summary. The defaults give ScreenId 1374.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcDigitalInputSummaryReport")
    suspend fun getAcSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1374",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<AcSummaryItem>>

    /**
     * The defaults send vehicle_ids 0 and a fixed ProjectName, so getSchoolLiveVehicleData(9)
     * sends three fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun getSchoolLiveVehicleData(
        @Field("UserId") userId: Int,
        @Field("vehicle_ids") vehicleId: String = "0",
        @Field("ProjectName") projectName: String = "School"
    ): ApiResponse<LiveTrackingItems>

    /**
     * ADAS detail. The defaults give ScreenId 2833.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventDetail")
    suspend fun getAdasDetailData(
        @Field("pid") vehicleId: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "2833",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ADASDetailModel>

    /**
     * The same geocoder suggest request as suggestGeocodePlaces, with f defaulted to json.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest")
    suspend fun getSearchedPlace(
        @Query("text") searchedText: String,
        @Query("f") format: String = "json",
    ): SearchedPlaceBean

    /**
     * call_from defaults to battery. The defaults give ScreenId 2681.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    suspend fun getAlternateVoltageDetail(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("redirect_screen_id") redirectScreenId: String?,
        @Field("SubAction") subAction: String,
        @Field("call_from") callFrom: String = "battery",
        @Field("ScreenId") screenId: String = "2681",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<AlternateVoltageDetailModel>

    /**
     * SMS/email detail. The defaults give ScreenId 1245.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsEmailDetailReport")
    suspend fun getSmsEmailDetail(
        @Field("user_id") userID: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("SubAction") dateFormat: String,
        @Field("ScreenId") screenId: String = "1245",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<SMSEmailDetailModel>>

    /**
     * call_from defaults to battery. The defaults give ScreenId 2680.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    suspend fun getAlternateVoltageSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") calFrom: String,
        @Field("to_date") calTo: String,
        @Field("vehicle_id") senId: String?,
        @Field("SubAction") subAction: String,
        @Field("call_from") callFrom: String = "battery",
        @Field("ScreenId") screenId: String = "2680",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>

    /**
     * SMS/email summary, which adds Action. The defaults give ScreenId 1244.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    suspend fun getSmsEmailSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String?,
        @Field("to_date") toDate: String?,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1244",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<SMSEmailSummayModel>>

    /**
     * Analog detail. The defaults give ScreenId 1398.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataDetailReport")
    suspend fun getAnalogDataDetail(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("ai_port_id") aiPortId: Int,
        @Field("ScreenId") screenId: String = "1398",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<AnalogDataDetailItem>>

    /**
     * Speed-versus-distance. The defaults give ScreenId 1259.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSpeedvsDistanceReport")
    suspend fun getSpeedVSDistance(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1259",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<SpeedVsDistanceItem>>

    /**
     * Analog summary. The defaults give ScreenId 1397.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataSummaryReport")
    suspend fun getAnalogDataSummary(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1397",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<AnalogDataSummaryItem>>

    /**
     * Stoppage detail. The defaults give ScreenId 1218.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun getStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String = "1218",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<StoppageDetailItem>>

    /**
     * ResellerId defaults to 0, so getCompanyDataByUserId(4) sends UserId 4 and ResellerId 0.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyDataByUserId(
        @Field("UserId") userId: Int,
        @Field("ResellerId") resellerId: Int = 0
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Stoppage summary. The defaults give ScreenId 1217.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageSummary")
    suspend fun getStoppageSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") from: String,
        @Field("toDate") to: String,
        @Field("vehicleId") vehicleId: String?,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1217",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<StopSummaryItem>>

    /**
     * resellerId is a nullable String, which sets this overload apart from the Int resellerId one
     * above. A call with only a user id never reaches this method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun getCompanyData(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * System log. The defaults give ScreenId 1288.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSystemLogSummaryData")
    suspend fun getSystemLogReportData(
        @Field("userId") iMasterUserId: Int,
        @Field("vehicleId") iVehicleId: String?,
        @Field("SubAction") tTimeZone: String,
        @Field("ScreenId") screenId: String = "1288",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<SystemLogReportItem>>

    /**
     * Credit report. The defaults give ScreenId 1228.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCreditReport")
    fun getCredit(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1228",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): Observable<ApiResponse<ArrayList<CreditItem>>>

    /**
     * Every parameter has a default, so getDashCamLiveVideo() compiles with no arguments and sends
     * these values. imei is a Long because 862798050145099 is larger than Int.MAX_VALUE
     * (2,147,483,647).
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun getDashCamLiveVideo(
        @Field("vehicleid") vehicleId: Int = 121231,
        @Field("videotype") action: String = "live",
        @Field("device_type") device_type: String? = "dashcam",
        @Field("imeino") imei: Long = 862798050145099,
        @Field("channelid") channel_ids: String = "01",
        @Field("event_by") eventBy: String? = "",
        @Field("request_id") requestId: Int = 0,
        @Field("time") time: Int = 1000
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Tire event summary. The defaults give ScreenId 2671.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventSummary")
    suspend fun getTireEventSummaryData(
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireBrand: Int,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "2671",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: String? = "0",
    ): ApiResponse<ArrayList<TireEventSummaryItem>>

    /**
     * Debit detail. The defaults give ScreenId 1327.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitDetailReport")
    fun getDebitDetail(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("ScreenId") screenId: String = "1327",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): Observable<ApiResponse<ArrayList<DebitDetailItem>>>

    /**
     * The parameter order matches getTireEventSummaryData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireStatusData")
    suspend fun getTireStatusData(
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireId: Int,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String? = "1760",
        @Field("ScreenType") screenType: String? = "Overview",
        @Field("EntityId") entityId: String? = "0",
    ): ApiResponse<ArrayList<TireStatusItem>>

    /**
     * Debit summary. The defaults give ScreenId 1228.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitReport")
    fun getDebitSummary(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String = "1228",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("EntityId") entityId: Int = 0
    ): Observable<ApiResponse<ArrayList<DebitSummaryItem>>>

    /**
     * Travel detail. The defaults give ScreenId 1229.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelDetailSummary")
    suspend fun getTravelDetail(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String = "1229",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<TravelDetailWithGraphItem>

    /**
     * vehicleId and columnField are nullable, so callers may pass null when no port bit is chosen.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortDetail")
    suspend fun getDigitalPortDetailItem(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int?,
        @Field("PropertyId") columnField: String?,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("ScreenId") screenId: String = "1286",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<DigitalPortDetailItem>>

    /**
     * Driver alert detail. The defaults give ScreenId 2333.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertDetailReport")
    suspend fun getDriverAlertDetail(
        @Field("user_id") userId: Int,
        @Field("driver_id") driverId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("alarm_category_id") alarmCategoryId: Int,
        @Field("company_id") companyId: Int,
        @Field("ScreenId") screenId: String = "2333",
        @Field("ScreenType") screenType: String = "Overview",
        @Field("SubAction") subAction: String = "",
        @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ArrayList<DriverAlertDetailModel>>

    /**
     * Here the ids are Ints, so a list of ids cannot be passed through unchanged.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationDetailReport")
    fun getVehicleUtilizationDetail(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: Int,
        @Field("branch_id") branchId: Int,
        @Field("vehicle_model_id") vehicleModelId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("SubAction") subAction: String = "",
        @Field("ScreenId") screenId: String = "2742",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("EntityId") entityId: Int = 0
    ): Observable<ApiResponse<VehicleUtilizationDetailItem>>

    /**
     * The DMS event widget decodes into DashboardAdasDmsEventDistributionBean.
     */
    @POST("mobileservice?method=getDMSEventWidgetData")
    suspend fun getDMSEventWidgetData(@Body jsonObject: JsonObject): ApiResponse<DashboardAdasDmsEventDistributionBean>

    /**
     * Dashboard expense widget as a WidgetBean.
     */
    @POST("mobileservice?method=getDashboardExpenseWidgetData")
    suspend fun getDashboardExpenseWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>
}
