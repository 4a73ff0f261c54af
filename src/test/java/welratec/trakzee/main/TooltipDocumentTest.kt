package welratec.trakzee.main

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import trakzee.standin.BackendServer
import welratec.trakzee.AppTestRunner
import welratec.trakzee.R
import welratec.trakzee.adapter.card.InformativeWidgetAdapter
import welratec.trakzee.main.expense.filter.dialog.SingleSelectionDialog
import welratec.trakzee.main.tooltip.InformativeWidgetActivity
import welratec.trakzee.main.tooltip.NewDesignVehicle
import welratec.trakzee.reports.PickerTestSupport
import welratec.trakzee.reports.ReportTestSupport
import welratec.trakzee.reports.ReportTestSupport.build
import welratec.trakzee.reports.ReportTestSupport.settle
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.service.ObjectDocumentSyncService

/**
 * A vehicle's documents, from the new design's vehicle screen's more information: each document
 * added there (its type, expiry date and a PDF picked from the phone; without a file the form
 * asks for one) is uploaded by the document service, for that vehicle only, and the documents
 * widget lists what the stand-in kept.
 */
@RunWith(AppTestRunner::class)
class TooltipDocumentTest {

    private val server = BackendServer()
    /**
     * This is a getter, so it reads the current Robolectric application on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = server.start(BackendServer.configuredPort())

    @After
    fun stop() = server.stop()

    @Test
    fun documentsAddedFromTheMoreInformationAreListed() {
        // home is kept so that the second vehicle can be opened later from the same home screen.
        val home = NewDesignVehicle.home(server, "GJ01 AB 1234")
        val vehicle = NewDesignVehicle.open(home, "GJ01 AB 1234")
        // moreInformation gives the more information activity together with the intent its
        // Documents entry started, and that intent may be null.
        val (info, opened) = NewDesignVehicle.moreInformation(vehicle, "Documents")
        // The first document keeps the form's default type and is first saved without a file, to
        // check that the form refuses it.
        add(info, opened!!, null, "rc.pdf", forgetTheFileFirst = true)
        // reopen waits until the widget lists rc.pdf, then taps Documents again for a new
        // documents-screen intent.
        add(info, reopen(info, "rc.pdf"), "Insurance", "insurance.pdf")

        val documents = build(TooltipDocumentDetailActivity::class.java, reopen(info, "insurance.pdf"))
        // Measuring and laying the list out at 1080 × 1920 makes the RecyclerView create row
        // views; without this, childCount would be 0.
        val rows = documents.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val shown = (0 until rows.childCount).flatMap { PickerTestSupport.texts(rows.getChildAt(it)) }
        assertTrue(shown.toString(), "Registration Certificate" in shown && "Insurance" in shown)
        // files sorts the names, so the expected list is alphabetical rather than in the order the
        // documents were added.
        assertEquals(listOf("insurance.pdf", "rc.pdf"), files(info))

        // Then, back on home, another vehicle's document: its form sends only its own file, as that vehicle's.
        val (other, otherOpened) = NewDesignVehicle.moreInformation(NewDesignVehicle.open(home, "GJ01 CD 5678"), "Documents")
        // The second add uses the second vehicle's own more information screen and its intent.
        add(other, otherOpened!!, "Permit", "permit.pdf")
        assertTrue("the documents widget holds permit.pdf", settle(30) { "permit.pdf" in files(other) })
        // Equality after the wait shows that the second vehicle lists only its own file and none
        // of the first vehicle's.
        assertEquals(listOf("permit.pdf"), files(other))
    }

    @Test
    fun aPhotoTakenWhileTheFormWasRecreatedIsKept() {
        val home = NewDesignVehicle.home(server, "GJ01 AB 1234")
        val (_, opened) = NewDesignVehicle.moreInformation(NewDesignVehicle.open(home, "GJ01 AB 1234"), "Documents")
        // The documents screen is built only to tap its add icon; the form intent is read from the
        // application's started activities.
        ReportTestSupport.tapDrawn(build(TooltipDocumentDetailActivity::class.java, opened!!).binding.imageSecond)
        var formIntent: Intent? = null
        assertTrue(settle(30) { started(ObjectDocumentDialogActivity::class.java)?.also { formIntent = it } != null })
        // The controller is kept instead of the activity, so the form can be recreated below.
        val form = Robolectric.buildActivity(ObjectDocumentDialogActivity::class.java, formIntent).setup().visible()
        // The camera permission is granted up front, so the camera path does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Image, then camera; the phone turns while the camera takes the photo.
        ReportTestSupport.tapDrawn(form.get().binding.firstLabel.valueTextView!!)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The camera intent's EXTRA_OUTPUT URI names the file the form expects, and the test
        // writes that file itself under the same external files folder.
        val camera = shadowOf(form.get()).nextStartedActivityForResult.intent
        File(app.getExternalFilesDir(".trakzee"), camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeText("photo")
        // recreate destroys and rebuilds the form as a rotation would, and the result is delivered
        // to the new instance.
        val turned = form.recreate().get()
        shadowOf(turned).receiveResult(camera, Activity.RESULT_OK, null)
        // The new instance must still show 1 in firstLabel once the photo's result arrives.
        assertTrue(settle(2) { turned.binding.firstLabel.getValueText() == "1" })
    }

    /** Adds a document of [type] (the form's first when null) with the PDF [file] on the documents screen [opened] from [info]. */
    private fun add(info: InformativeWidgetActivity, opened: Intent, type: String?, file: String, forgetTheFileFirst: Boolean = false) {
        // This fails fast when the intent opens a different screen.
        assertEquals(TooltipDocumentDetailActivity::class.java.name, opened.component?.className)
        val documents = build(TooltipDocumentDetailActivity::class.java, opened)
        ReportTestSupport.tapDrawn(documents.binding.imageSecond)
        var formIntent: Intent? = null
        // Each settle attempt calls started again, draining intents until the form appears; the
        // intent is kept for building the form and later for receiveResult.
        assertTrue("the document form opens", settle(30) { started(ObjectDocumentDialogActivity::class.java)?.also { formIntent = it } != null })
        val form = build(ObjectDocumentDialogActivity::class.java, formIntent!!)
        // With no type given, the form's preselected type is kept.
        if (type != null) {
            form.binding.secondLabel.onValueTextViewClick!!.invoke()
            val picker = ShadowDialog.getLatestDialog() as SingleSelectionDialog
            // The picker's list is laid out to get its rows, and the row whose texts include the
            // type is clicked.
            val rows = PickerTestSupport.rows(picker.window!!.decorView)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { type in PickerTestSupport.texts(it) }.performClick()
        }
        // The expiry is set through the date dialog's positive button; the check below only needs
        // the field to be non-empty.
        form.binding.thirdLabel.onValueTextViewClick!!.invoke()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 4, 20) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(settle(2) { form.binding.thirdLabel.getValueText()!!.isNotEmpty() })
        // Saving before a file is chosen must show the select-document toast and leave the form
        // open.
        if (forgetTheFileFirst) {
            ReportTestSupport.tapMenuItem(form, R.id.action_save)
            assertEquals(app.getString(R.string.select_document), ShadowToast.getTextOfLatestToast())
            assertFalse(form.isFinishing)
        }
        // The file: a PDF picked from the phone's documents.
        form.binding.firstLabel.onValueTextViewClick!!.invoke()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The PDF is written to the app's external Download folder and returned through the
        // FileProvider authority as the answer to the form's pending request.
        val pdf = File(app.getExternalFilesDir("Download"), file).apply { writeText("%PDF-1.4 $file") }
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "welratec.trakzee.provider", pdf)))
        // Once a file is set, saving finishes the form.
        ReportTestSupport.tapMenuItem(form, R.id.action_save)
        assertTrue(form.isFinishing)

        // The phone starts the document service, which uploads what the form queued.
        val service = shadowOf(app).nextStartedService
        // The recorded service intent is reused to build the service, so the service runs with the
        // extras the form gave it.
        assertEquals(ObjectDocumentSyncService::class.java.name, service.component?.className)
        val dao = AppDatabase.getDatabase(app).attachmentDao()
        assertTrue("the form queued the document", settle { runBlocking { dao.deleteAll() }.isNotEmpty() })
        // Robolectric records started services without running them, so the service is created and
        // given a start command here.
        Robolectric.buildService(ObjectDocumentSyncService::class.java, service).create().startCommand(0, 1)
        assertTrue("the document is uploaded", settle(30) { runBlocking { dao.deleteAll() }.isEmpty() })
        // RESULT_OK goes to the documents screen for the form, then to the more information screen
        // for the documents screen, in the order they were opened.
        shadowOf(documents).receiveResult(formIntent!!, Activity.RESULT_OK, null)
        shadowOf(info).receiveResult(opened, Activity.RESULT_OK, null)
    }

    /** Once the more information's documents widget holds [file], taps it; gives what it opened. */
    private fun reopen(info: InformativeWidgetActivity, file: String): Intent {
        // The wait allows up to 30 for the upload and for the widget to reload before Documents is
        // tapped.
        assertTrue("the documents widget holds $file", settle(30) { file in files(info) })
        NewDesignVehicle.tap(info.binding.recyclerView, "Documents")
        return started(TooltipDocumentDetailActivity::class.java)!!
    }

    /** The files of the more information's documents widget, by name. */
    private fun files(info: InformativeWidgetActivity): List<String> {
        // Layout gives the list its row views before its adapter items are read.
        info.binding.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        // The first item with categoryId 73 is read; if there is no such item or it has no
        // documents, the result is an empty list.
        return (info.binding.recyclerView.adapter as InformativeWidgetAdapter).getItems()
            .firstOrNull { it.categoryId == 73 }?.widgets?.get(0)?.documents.orEmpty().map { it.filePath }.sorted()
    }

    /** The next screen of [type] started (the document picker's intents before it passed over). */
    private fun started(type: Class<*>): Intent? =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
}
