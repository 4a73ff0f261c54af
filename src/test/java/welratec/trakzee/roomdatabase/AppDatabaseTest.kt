/*
 * Stores ports and screen labels through the Room DAOs of the shared database and reads them back.
 * After the test, the database is closed and its instance field is reset to null.
 */
package welratec.trakzee.roomdatabase

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import welratec.trakzee.AppTestRunner
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.roomdatabase.screenlabel.ScreenLabelItem

@RunWith(AppTestRunner::class)
class AppDatabaseTest {

    private val database = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() {
        database.close()
        AppDatabase.instance = null
    }

    @Test
    fun portsAndLabelsComeBackAsStored() = runBlocking {
        val ports = database.portsDetailDao()
        ports.insertAll(arrayListOf(PortDataBean("1", "Ignition"), PortDataBean("2", "Door")))
        // replaceAll after insertAll: only the second pair is read back, so the first two rows are
        // gone.
        ports.replaceAll(arrayListOf(PortDataBean("3", "Fuel"), PortDataBean("4", "AC")))
        assertEquals(listOf(PortDataBean("3", "Fuel"), PortDataBean("4", "AC")), ports.getAllPorts())

        val labels = database.screenLabelDao()
        labels.insertLabels(
            arrayListOf(
                ScreenLabelItem(screenId = 10, label = "vehicle", value = "Truck"),
                ScreenLabelItem(screenId = 20, label = "driver", value = "Operator")
            )
        )
        // getLabels(10) returns only the row stored with screenId 10; the one under 20 is left
        // out.
        assertEquals(
            listOf(Pair("vehicle", "Truck")),
            labels.getLabels(10).map { Pair(it.label, it.value) }
        )
    }
}
