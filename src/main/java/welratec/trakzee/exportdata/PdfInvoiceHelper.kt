/*
 * Builds an A4 invoice PDF from an InvoiceDataModel and reports the saved file path through a
 * callback. generate stores the callback and calls saveInvoice, which picks the output file and
 * hands it to generatePdf. generatePdf attaches the page header and footer, then adds the sections
 * built by the private builders, each from the same model, in a fixed order. Each builder first
 * collects rows of strings and then turns them into PdfPCells, picking fonts, padding and column
 * spans by row and column index. The callback is the only state shared between calls.
 */
package welratec.trakzee.exportdata

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.InvoiceDataModel

/**
 * Works synchronously on the caller's thread. The Context supplies the logo asset, the colour and
 * string resources, and the external files directory.
 */
class PdfInvoiceHelper(private val context: Context) {

    /**
     * Set by generate and read at the end of generatePdf. A later call to generate replaces it, so
     * only the most recent listener is notified.
     */
    private var callBack: PdfGenerateCallBack? = null
    fun generate(invoiceDataModel: InvoiceDataModel, pdfGenerateCallBack: PdfGenerateCallBack) {
        callBack = pdfGenerateCallBack
        saveInvoice(invoiceDataModel)
    }

    /**
     * Decodes the bundled logo asset to a Bitmap and re-encodes it as PNG bytes for iText. The
     * quality value of 100 has no effect for the lossless PNG format.
     */
    private fun buildLogoCell(): PdfPCell {
        val cell = PdfPCell()
        cell.border = Rectangle.NO_BORDER

        val inputStream: InputStream = context.assets.open("logo.png")
        // use closes the asset stream once decoding has finished, even if decoding throws.
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val image = Image.getInstance(stream.toByteArray())
        cell.addElement(image)

        return cell
    }

    /**
     * The bordered middle cell of the header, holding the word "Ticket" rotated by 90 degrees so
     * it reads vertically between the logo and the receipt details.
     */
    private fun buildTicketCell(): PdfPCell {
        val headerFont = Font(Font.FontFamily.TIMES_ROMAN, 22.0f, Font.BOLD)
        headerFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val cell = PdfPCell()
        cell.borderColor = BaseColor(Color.parseColor("#8958e1"))
        cell.borderWidth = 2.0f
        cell.rotation = 90
        cell.verticalAlignment = Element.ALIGN_MIDDLE
        cell.addElement(Phrase("Ticket", headerFont))
        cell.paddingBottom = 20.0f
        cell.paddingRight = 16.0f

        return cell

    }

    /**
     * The right-hand header cell. The newline in ticketDetail puts the receipt number and the date
     * on separate lines.
     */
    private fun buildReceiptDetailCell(ticketDetail: String): PdfPCell {
        val headerFont = Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.NORMAL)
        headerFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val cell = PdfPCell()
        cell.border = Rectangle.NO_BORDER
        cell.setPadding(10.0f)
        cell.verticalAlignment = Element.ALIGN_TOP
        cell.horizontalAlignment = Element.ALIGN_LEFT
        cell.addElement(Phrase(ticketDetail, headerFont))
        return cell
    }

    private fun buildHeaderTable(invoiceDataModel: InvoiceDataModel): PdfPTable {
        // The date is taken from the current time when the PDF is built, not from any field of the
        // model.
        val ticketDetail =
            "Receipt #${invoiceDataModel.invoiceNumber}\n${DateUtility.formatMillis("MMM dd, yyyy", System.currentTimeMillis())}"
        val headerTable = PdfPTable(3)
        // The table fills half of the page width and sits at the left margin. Its three columns
        // split that half 40/20/40, so the logo and the details get equal room around the narrow
        // ticket cell.
        headerTable.widthPercentage = 50F
        headerTable.horizontalAlignment = Element.ALIGN_LEFT
        headerTable.setWidths(floatArrayOf(0.4f, 0.2f, 0.4f))
        headerTable.addCell(buildLogoCell())
        headerTable.addCell(buildTicketCell())
        headerTable.addCell(buildReceiptDetailCell(ticketDetail))
        headerTable.completeRow()
        return headerTable
    }

    /**
     * Lays out a two-column grid of five rows with the client data on the left and the order data
     * on the right. Row 0 holds the bold column titles and the later rows hold the values. Every
     * !! here throws a NullPointerException if that model field is null.
     */
    private fun buildClientDetailsTable(invoiceDataModel: InvoiceDataModel): PdfPTable {
        val clientDetails = ArrayList<ArrayList<String>>()
        clientDetails.add(arrayListOf("Client Details", "Order Details"))
        clientDetails.add(arrayListOf("Name: ${invoiceDataModel.name!!}", "Ticket: #${invoiceDataModel.invoiceNumber}"))
        // Counts vehicles as comma-separated entries with trailing empty entries dropped. For
        // example, "A,B," splits to ["A","B",""] and counts 2, while an empty string splits to
        // [""] and counts 0.
        val vehicleCount = invoiceDataModel.vehicleName!!.split(",").dropLastWhile { it.isEmpty() }
        clientDetails.add(arrayListOf(invoiceDataModel.address!!, "Total Vehicle: ${vehicleCount.size}"))
        clientDetails.add(
            arrayListOf(
                "Contact Number: ${invoiceDataModel.contactNo!!}",
                "Rented Duration: ${invoiceDataModel.initialRentDuration!!}"
            )
        )
        // The empty second cell keeps the last row at two cells, so completeRow has nothing left
        // to pad.
        clientDetails.add(arrayListOf("E-mail: ${invoiceDataModel.email!!}", ""))
        val clientFont =
            Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD)
        clientFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val headerFont = Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.NORMAL)
        headerFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val headerFontBold = Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.BOLD)
        headerFontBold.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val clientTicketDetailsTable = PdfPTable(2)
        clientTicketDetailsTable.widthPercentage = 100F
        for (i in clientDetails.indices) {
            for (j in clientDetails[i].indices) {
                val cell = PdfPCell()
                cell.border = Rectangle.NO_BORDER
                cell.horizontalAlignment = Element.ALIGN_LEFT
                cell.verticalAlignment = Element.ALIGN_CENTER

                // The title row gets 30 points of top padding, which separates this block from the
                // header table above it.
                if (i == 0) {
                    cell.paddingTop = 30.0f
                    cell.paddingBottom = 5.0f
                    cell.paddingLeft = 5.0f
                    cell.paddingRight = 5.0f
                    cell.phrase = Phrase(clientDetails[i][j], clientFont)
                } else {
                    cell.paddingLeft = 5.0f
                    cell.paddingTop = 1.0f
                    cell.paddingBottom = 1.0f
                    // The ticket cell is rebuilt with the number in a bold Chunk, so the plain
                    // string stored at clientDetails[1][1] is never drawn.
                    if (i == 1 && j == 1) {
                        val phrase = Paragraph("Ticket: ", headerFont)
                        phrase.add(Chunk("#${invoiceDataModel.invoiceNumber}", headerFontBold))
                        cell.phrase = phrase
                    } else {
                        cell.phrase = Phrase(clientDetails[i][j], headerFont)
                    }
                }
                clientTicketDetailsTable.addCell(cell)
            }
        }
        clientTicketDetailsTable.completeRow()
        return clientTicketDetailsTable
    }

    /**
     * Builds a two-column table of labels and values: a title row from a string resource followed
     * by five rent and travel rows. Each value string starts with ": " so it reads as "Pickup :
     * value".
     */
    private fun buildRentDetailsTable(invoiceDataModel: InvoiceDataModel): PdfPTable {
        val rentDetails = ArrayList<ArrayList<String>>()
        rentDetails.add(arrayListOf(context.getString(R.string.iQ), ""))
        rentDetails.add(arrayListOf("Pickup", ": ${invoiceDataModel.rentTime!!}"))
        rentDetails.add(arrayListOf("Drop", ": ${invoiceDataModel.returnTime!!}"))
        rentDetails.add(arrayListOf("Actual Rent Duration", ": ${invoiceDataModel.duration!!}"))
        rentDetails.add(arrayListOf("Travelled Distance", ": ${invoiceDataModel.travelDistance!!}"))
        rentDetails.add(arrayListOf("Travelled Duration", ": ${invoiceDataModel.travelDuration!!}"))

        val clientFont =
            Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD)
        clientFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val headerFont = Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.NORMAL)
        headerFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val headerFontBold = Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.BOLD)
        headerFontBold.color = BaseColor(ContextCompat.getColor(context, R.color.E))

        val rentDetailsTable = PdfPTable(2)
        // The table takes 35% of the width of whatever contains it, which here is the bordered
        // cell in buildRentDetailsSection.
        rentDetailsTable.widthPercentage = 35F
        rentDetailsTable.horizontalAlignment = Element.ALIGN_LEFT
        for (i in rentDetails.indices) {
            for (j in rentDetails[i].indices) {
                val cell = PdfPCell()
                cell.border = Rectangle.NO_BORDER
                cell.horizontalAlignment = Element.ALIGN_LEFT
                cell.verticalAlignment = Element.ALIGN_LEFT

                if (i == 0) {
                    cell.paddingTop = 10.0f
                    cell.paddingLeft = 15.0f
                    cell.paddingBottom = 2.0f
                    cell.phrase = Phrase(rentDetails[i][j], clientFont)
                } else {
                    cell.paddingLeft = 15.0f
                    cell.paddingTop = 2.0f
                    // Only the final row gets 10 points of bottom padding, which leaves space
                    // above the surrounding border.
                    if (i == rentDetails.size - 1) {
                        cell.paddingBottom = 10.0f
                    } else {
                        cell.paddingBottom = 2.0f
                    }
                    // Row 3 is "Actual Rent Duration", so only its value is bold.
                    if (i == 3 && j == 1) {
                        cell.phrase = Phrase(rentDetails[i][j], headerFontBold)
                    } else {
                        cell.phrase = Phrase(rentDetails[i][j], headerFont)
                    }
                }
                rentDetailsTable.addCell(cell)
            }
        }
        rentDetailsTable.completeRow()
        return rentDetailsTable
    }

    /**
     * Wraps the rent table in a one-column, full-width table whose single cell draws a 3-point
     * border around it. The paragraph then indents the whole box 7 points from the left margin.
     */
    private fun buildRentDetailsSection(invoiceDataModel: InvoiceDataModel): Paragraph {
        val theTable = PdfPTable(1)
        theTable.widthPercentage = 100F
        val cell = PdfPCell()
        cell.borderColor = BaseColor(ContextCompat.getColor(context, R.color.w2))
        cell.borderWidth = 3.0f
        cell.addElement(buildRentDetailsTable(invoiceDataModel))
        theTable.addCell(cell)
        theTable.completeRow()

        val paragraph = Paragraph()
        paragraph.add(theTable)
        paragraph.indentationLeft = 7.0f

        return paragraph
    }

    /**
     * The column count comes from the seven header labels, and every other row has to fill those
     * seven columns exactly. A model row holds the name, the vehicle count, four charge and tax
     * cells, and the total including tax. Three summary rows follow, each a label and a value.
     */
    private fun buildChargesTable(invoiceDataModel: InvoiceDataModel): Paragraph {
        val allVehicleTeriff = ArrayList<ArrayList<String>>()
        allVehicleTeriff.add(
            arrayListOf(
                "Vehicle Model",
                "No of Vehicles",
                "Weekday Charges",
                "Weekend Charges",
                "Charges",
                "Tax(%)",
                "Sub Total"
            )
        )
        invoiceDataModel.teriffPlan!!.modelTeriffPlanData.forEach { model ->
            val data = arrayListOf<String>()
            data.add(model.modelName)
            data.add(model.vehicleCount.toString())
            var weekdayCharge = ""
            var weekEndCharge = ""
            var tax = ""
            // When the model has separate weekday and weekend plans, a plan with noWeekEnd false
            // fills the weekday column and any other plan fills the weekend column. If several
            // plans share a kind, the last one wins. Tax is taken from the last plan, and a column
            // with no plan stays blank.
            if (model.teriffPlanTypeAll.not()) {
                model.teriffPlan.forEach { plan ->
                    if (plan.noWeekEnd.not()) {
                        weekdayCharge = plan.allVehicleCalculatedCharges.toString()
                    } else {
                        weekEndCharge = plan.allVehicleCalculatedCharges.toString()
                    }
                    tax = plan.tax.toString()
                }
                data.add(weekdayCharge)
                data.add(weekEndCharge)
                data.add(model.thisModelAllVehicleTotalChargeWithoutTax.toString())
                data.add(tax)
            } else {
                // In this branch each plan adds four cells, so a model with exactly one plan gives
                // the seven cells the table expects.
                model.teriffPlan.forEach { plan ->
                    data.add(plan.allVehicleCalculatedCharges.toString())
                    data.add("--")
                    data.add(model.thisModelAllVehicleTotalChargeWithoutTax.toString())
                    data.add(plan.tax.toString())
                }
            }
            data.add(model.thisModelAllVehicleTotalCharge.toString())
            allVehicleTeriff.add(data)
        }
        // These run blocks only scope each temporary list. Together they append the Amount,
        // Initial Payment and final-amount rows, always in that order, which the index arithmetic
        // further down relies on.
        run {
            val finalPayData = arrayListOf<String>()
            finalPayData.add("Amount")
            finalPayData.add("${invoiceDataModel.teriffPlan!!.chargeInclTax}")
            allVehicleTeriff.add(finalPayData)
        }
        run {
            val initialPaymentData = arrayListOf<String>()
            initialPaymentData.add("Initial Payment")
            initialPaymentData.add("${invoiceDataModel.teriffPlan!!.invoiceData!!.initialAmount}")
            allVehicleTeriff.add(initialPaymentData)
        }
        run {
            val finalPayData = arrayListOf<String>()
            // isAmountRefundable chooses both the label and the value: the refundable amount when
            // it is true, and the payable amount otherwise.
            if (invoiceDataModel.teriffPlan!!.invoiceData!!.isAmountRefundable) {
                //Refundable Amount
                finalPayData.add("Refundable Amount")
                val amount = if (invoiceDataModel.teriffPlan!!.invoiceData!!.isAmountRefundable) {
                    invoiceDataModel.teriffPlan!!.invoiceData!!.refundableAmount
                } else {
                    invoiceDataModel.teriffPlan!!.invoiceData!!.payableAmount
                }
                finalPayData.add("$amount")
            } else {
                //Final Payable Amount
                finalPayData.add("Payable Amount")
                val amount = if (invoiceDataModel.teriffPlan!!.invoiceData!!.isAmountRefundable) {
                    invoiceDataModel.teriffPlan!!.invoiceData!!.refundableAmount
                } else {
                    invoiceDataModel.teriffPlan!!.invoiceData!!.payableAmount
                }
                finalPayData.add("$amount")
            }
            allVehicleTeriff.add(finalPayData)
        }

        val headerFont = Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.BOLD)
        headerFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val dataFont = Font(Font.FontFamily.TIMES_ROMAN, 8.0f, Font.NORMAL)
        dataFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))
        val chargesTable = PdfPTable(allVehicleTeriff[0].size)
        chargesTable.widthPercentage = 100F
        for (i in allVehicleTeriff.indices) {
            for (j in allVehicleTeriff[i].indices) {
                val cell = PdfPCell()
                cell.borderColor = BaseColor(ContextCompat.getColor(context, R.color.w2))
                cell.setPadding(3.0f)
                cell.borderWidth = 1.2f
                val phrase: Phrase
                if (i == 0) {
                    cell.horizontalAlignment = Element.ALIGN_CENTER
                    cell.verticalAlignment = Element.ALIGN_MIDDLE
                    phrase = Phrase(allVehicleTeriff[i][j], headerFont)
                } else {
                    // The last three rows are the summary rows. For example, with two models the
                    // rows are header 0, models 1 and 2, then Amount 3, Initial Payment 4 and the
                    // final amount 5. The size is 6, so rows 3 and up are summary rows.
                    val adminChargesLowerIndex = allVehicleTeriff.size - 3
                    cell.horizontalAlignment = Element.ALIGN_RIGHT
                    cell.verticalAlignment = Element.ALIGN_MIDDLE

                    if (i < adminChargesLowerIndex) {
                        phrase = Phrase(allVehicleTeriff[i][j], dataFont)
                    } else {
                        // Each summary label spans six columns and its value fills the seventh, so
                        // these two-cell rows line up with the seven-column layout.
                        cell.colspan = 6
                        // Amount and the final refundable or payable row are bold, and Initial
                        // Payment between them is not.
                        if (i == allVehicleTeriff.size - 1 || i == allVehicleTeriff.size - 3) {
                            phrase = Phrase(allVehicleTeriff[i][j], headerFont)
                        } else {
                            phrase = Phrase(allVehicleTeriff[i][j], dataFont)
                        }
                    }
                }
                cell.phrase = phrase
                chargesTable.addCell(cell)
            }
        }
        chargesTable.completeRow()

        val paragraph = Paragraph()
        paragraph.add(chargesTable)
        paragraph.indentationLeft = 7.0f

        return paragraph
    }

    /**
     * A borderless, full-width single row that shows the text of a string resource in 10-point
     * bold.
     */
    private fun buildFooterTable(): PdfPTable {
        val headerFont = Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD)
        headerFont.color = BaseColor(ContextCompat.getColor(context, R.color.E))

        val footerTable = PdfPTable(1)
        footerTable.widthPercentage = 100F
        val cell = PdfPCell()
        cell.paddingTop = 10.0f
        cell.paddingLeft = 5.0f
        cell.paddingBottom = 10.0f
        cell.border = Rectangle.NO_BORDER
        cell.horizontalAlignment = Element.ALIGN_LEFT
        cell.phrase = Phrase(context.getString(R.string.vB), headerFont)
        footerTable.addCell(cell)
        footerTable.completeRow()
        return footerTable
    }

    /**
     * Writes the PDF to the file, adding the sections in this order: header, client details, a
     * blank spacer, rent box, footer text, charges. Any exception is only printed.
     */
    private fun generatePdf(file: File, invoiceDataModel: InvoiceDataModel) {
        val rectangle = PageSize.A4
        val document = Document(rectangle)
        try {
            // FileOutputStream replaces any existing file at this path. The writer must be created
            // and given its page event before document.open, so that the first page already gets
            // the header and footer.
            val pdfWriter = PdfWriter.getInstance(document, FileOutputStream(file))
            val footer = PdfInvoicePageFooter(
                DateUtility.formatMillis("dd/MM/yyyy", System.currentTimeMillis()),
                context.getString(R.string.WQ)
            )
            pdfWriter.pageEvent = footer
            document.open()
            document.add(buildHeaderTable(invoiceDataModel))
            document.add(buildClientDetailsTable(invoiceDataModel))
            document.add(Paragraph(" "))
            document.add(buildRentDetailsSection(invoiceDataModel))
            document.add(buildFooterTable())
            document.add(buildChargesTable(invoiceDataModel))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing the document completes the PDF and closes the output stream. It runs even
            // after a failure part way through.
            document.close()
        }
        // The callback fires after close whether or not building the PDF threw, so the path it
        // reports may point to an incomplete file.
        callBack?.let {
            it.onGenerated(file.absolutePath)
        }
    }

    /**
     * Names the file "Invoice" followed by the invoice number plus ".pdf", inside a subfolder of
     * the app's external files directory. Invoices with the same number therefore share a path. If
     * the folder can neither be found nor created, no PDF is written and the callback is never
     * called.
     */
    private fun saveInvoice(invoiceDataModel: InvoiceDataModel) {
        val fileName = "Invoice${invoiceDataModel.invoiceNumber}"
        val directory = File(context.getExternalFilesDir(".trakzee")?.path + File.separator + context.getString(R.string.NB))
        if (directory.exists() || directory.mkdirs()) {
            val path = "${directory.absolutePath}/$fileName.pdf"
            generatePdf(File(path), invoiceDataModel)
        }
    }

    /**
     * Receives the absolute path of the generated file on the thread that called generate.
     */
    interface PdfGenerateCallBack {
        fun onGenerated(path: String)
    }
}
