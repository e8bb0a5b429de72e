/*
 * Robolectric tests of the Room database's three DAOs, run against a real database file with no
 * app graph. Each test instance builds the database and closes it afterwards. Each test writes
 * through a DAO and reads back inside runBlocking, either through suspend queries or through the
 * first emission of a flow.
 */
package com.valtero.data.local.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.valtero.data.local.db.entities.MessageEntity
import com.valtero.data.local.db.entities.ReminderEntity
import com.valtero.data.local.db.entities.ZodiacEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.OffsetDateTime
import java.time.ZoneOffset

// Storage alone: the plain Application is enough.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    // Built the way SingletonCImpl builds it.
    private val db = Room.databaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        AppDatabase::class.java,
        "stonesApp.db",
    ).fallbackToDestructiveMigration().build()

    @After
    fun close() = db.close()

    /**
     * Every field except id and name is fixed, so whether two rows are equal depends on those two
     * alone.
     */
    private fun zodiac(id: Int, name: String) = ZodiacEntity(id, name, "img", "Mar 21 - Apr 19", "Fire", "Mars", "Root")

    @Test
    fun zodiacsAreReplacedAndReadBackAsAFlow() = runBlocking {
        val dao = db.zodiacsDao()
        dao.insertAllZodiacs(listOf(zodiac(1, "Aries"), zodiac(2, "Taurus")))
        // Calling deleteAll between the inserts shows that the later insert replaces the earlier
        // rows rather than merging with them: only Gemini remains.
        dao.deleteAll()
        dao.insertAllZodiacs(listOf(zodiac(3, "Gemini")))
        assertEquals(listOf(zodiac(3, "Gemini")), dao.getZodiacsFlow().first())
    }

    @Test
    fun messagesAreStoredMarkedSyncedAndReplaced() = runBlocking {
        val dao = db.messagesDao()
        dao.insertMessage(MessageEntity(sender = null, text = "Hello", isSynced = true, greet = true))
        dao.insertMessage(MessageEntity(sender = 0, text = "What is this stone?", isSynced = false))
        assertEquals(listOf("What is this stone?"), dao.getNotSynced().map { it.text })
        // Ids count up from 1, one per insert here, so two inserts leave 2 as the last id.
        assertEquals(2, dao.getLastId())

        // markSynced finds the row by its text and sets its sender to 7, which the last-message
        // flow then shows.
        dao.markSynced("What is this stone?", 7)
        assertTrue(dao.getNotSynced().isEmpty())
        assertEquals(7, dao.getLastMessageFlow().first()?.sender)

        dao.updateMessages(listOf(MessageEntity(id = 10, sender = null, text = "Answer", isSynced = true)))
        // updateMessages replaces the whole table: the two earlier rows are gone and only Answer
        // is left.
        assertEquals(listOf("Answer"), dao.getAllMessagesFlow().first().map { it.text })
    }

    @Test
    fun remindersAreInsertedFoundByIdAndDeleted() = runBlocking {
        val dao = db.reminderDao()
        val time = OffsetDateTime.of(2026, 12, 12, 10, 0, 0, 0, ZoneOffset.ofHours(2))
        val reminder = ReminderEntity(4, "new_features", 0, listOf(1, 3, 5), time)
        dao.insertReminder(reminder)
        // Equality covers the list of days and the OffsetDateTime together with its offset, so
        // both must survive the round trip.
        assertEquals(reminder, dao.getReminderById(4))

        dao.updateReminder(4, time.plusDays(1))
        assertEquals(time.plusDays(1), dao.getReminderFlowById(4).first()?.dateTime)

        dao.deleteReminder(4)
        assertNull(dao.getReminderById(4))
        assertTrue(dao.getAllRemindersFlow().first().isEmpty())
    }
}
