/*
 * Holds one expense entry as mutable properties, each with a default, so an instance can be built
 * with no arguments and filled in step by step.
 */
package welratec.trakzee.models

/**
 * This is a plain class rather than a data class, so instances compare by reference, and no copy
 * or field-listing toString is generated.
 */
class AddExpenseItem(
    var userId: Int = 0,
    var companyId: String = "0",
    var branchId: String = "0",
    var expenseId: Int = 0,
    var objectId: String = "0",
    var categoryId: Int = 4470,
    var typeId: Int = 1,
    var subTypeId: Int = -1,
    var subTypeName: String = "",
    var odometer: Double = 0.0,
    var description: String = "",
    var filledLiter: Double = 0.0,
    var amount: Double = 0.0,
    var fromDate: Long = 0,
    var toDate: Long = 0,
    var workHour: Int = 0,
    var fileAbsolutePath: String = "",
    var fileName: String = "",
    var isImage: Boolean = true,
    var projectId: Int = 37,
    var referenceNumber: String = "",
    var fuelTypeId: Int = 0,
    var fuelTypeName: String = "",
    var fuelSourceId: Int = 0,
    var fuelSourceName: String = "",
    var locationAddress: String = "",
    var expenseJobId: Int = 0,
    var jobName: String = "",
    var jobAllocation: Int = -1,
)
