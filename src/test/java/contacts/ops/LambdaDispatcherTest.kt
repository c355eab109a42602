/*
 * Checks LambdaDispatcher, which is built from a kind number and then called with one argument;
 * kinds 16 to 20 also take an ErrorReporter. Kinds 0 to 11 read a field of a contact entry, and 12
 * to 14 return fixed values. Kind 15 fills a ContainerBuilder, and 16 to 20 log only failed
 * OutcomeResults. Kinds 21, 22 and 99 do nothing with camera objects, while 23 and 24 log debug
 * text only when their tag is loggable. An argument of the wrong type throws ClassCastException.
 */
package contacts.ops

import android.media.MediaFormat
import android.util.Log
import camera.CameraState
import camera.SessionParam
import common.Constants
import entries.EmailEntry
import entries.EventEntry
import entries.ImEntry
import entries.Metadata
import entries.NicknameEntry
import entries.NoteEntry
import entries.OrganizationEntry
import entries.PhoneEntry
import entries.PostalAddressEntry
import entries.RelationEntry
import entries.TypeLabel
import media.ContainerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import reporting.ErrorReporter
import reporting.OutcomeResult
import types.EmailType
import types.EventType
import types.PhoneType
import types.PostalAddressType
import types.RelationType

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    @Test
    fun kindsZeroToElevenReadTheEntry() {
        val row = Metadata("3")
        val phone = PhoneEntry("1", TypeLabel(PhoneType.HOME), true, row)
        val email = EmailEntry("a@b", TypeLabel(EmailType.HOME), false, row)
        // The argument at index i is passed to kind i.
        val arguments = listOf(
            phone, email, OrganizationEntry(metadata = row), email, ImEntry(row), RelationEntry("r", TypeLabel(RelationType.FRIEND), row),
            phone, phone, NoteEntry("n", row), EventEntry(null, 1, 2, TypeLabel(EventType.OTHER), row), NicknameEntry(row),
            PostalAddressEntry(typeLabel = TypeLabel(PostalAddressType.HOME), metadata = row)
        )
        // Most kinds give the row id "3". Kind 1 gives the email's primary flag, false, and kind 6
        // gives the phone's, true.
        val expected = listOf("3", false, "3", "3", "3", "3", true, "3", "3", "3", "3", "3")
        assertEquals(expected, arguments.mapIndexed { kind, argument -> LambdaDispatcher(kind)(argument) })
    }

    @Test
    fun kindsTwelveToFourteenReturnFixedValues() {
        // Kind 12 ignores its argument, even null.
        assertEquals(Constants.DEFAULT, LambdaDispatcher(12)(null))
        assertEquals("?", LambdaDispatcher(13)("x"))
        assertEquals("?", LambdaDispatcher(14)("x"))
    }

    @Test
    fun kindFifteenAddsTheContainerTypes() {
        val builder = ContainerBuilder()
        // Kind 15 returns Unit, and its effect shows only in the builder.
        assertEquals(Unit, LambdaDispatcher(15)(builder))
        // The three base video types come first, then MimeTypes' four extra video types, then the
        // audio types.
        val expected = listOf(
            MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_VIDEO_MPEG4, MediaFormat.MIMETYPE_VIDEO_H263,
            MediaFormat.MIMETYPE_VIDEO_HEVC, MediaFormat.MIMETYPE_VIDEO_VP9, MediaFormat.MIMETYPE_VIDEO_AV1,
            MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION,
            MediaFormat.MIMETYPE_AUDIO_AAC, MediaFormat.MIMETYPE_AUDIO_AMR_NB, MediaFormat.MIMETYPE_AUDIO_AMR_WB
        )
        assertEquals(expected, builder.build())
    }

    @Test
    fun kindsSixteenToTwentyReportOnlyFailures() {
        val names = listOf(
            "Analyzer.analyze", "DeviceOrientationManager.onDeviceOrientationChanged", "Observer.onChanged",
            "SystemServicesManager.onCameraError", "VideoRecordEventListener.onEvent"
        )
        val error = IllegalStateException("boom")
        for ((i, name) in names.withIndex()) {
            // Kinds 16 to 20 match, in order, the names in the list above.
            val dispatcher = LambdaDispatcher(ErrorReporter(), 16 + i)
            // A success returns null and logs nothing.
            assertNull(dispatcher(OutcomeResult<String, Exception>("ok", null)))
            assertTrue(ShadowLog.getLogsForTag("ErrorReporter").isEmpty())
            // A failure also returns null, and logs once at ERROR under ErrorReporter with the
            // call's name and the exception.
            assertNull(dispatcher(OutcomeResult<String, Exception>(null, error)))
            val log = ShadowLog.getLogsForTag("ErrorReporter").single()
            assertEquals(Log.ERROR, log.type)
            assertTrue(log.msg.contains(name))
            assertEquals(error, log.throwable)
            // Clearing the log lets the next kind's empty and single checks see only its own
            // entries.
            ShadowLog.clear()
        }
    }

    @Test
    fun cameraKindsAreNoOps() {
        // Kind 21 returns null, 22 returns true, and 99 returns Unit.
        assertNull(LambdaDispatcher(21)(CameraState()))
        assertEquals(true, LambdaDispatcher(22)(SessionParam()))
        assertEquals(Unit, LambdaDispatcher(99)(CameraState()))
    }

    @Test
    fun kindsTwentyThreeAndFourLogOnlyWhenLoggable() {
        // With the tag not loggable, kind 23 returns Unit and logs nothing.
        assertEquals(Unit, LambdaDispatcher(23)(null))
        assertTrue(ShadowLog.getLogsForTag("CXCP").isEmpty())
        // Once CXCP is loggable at DEBUG, kinds 23 and 24 each log one fixed message.
        ShadowLog.setLoggable("CXCP", Log.DEBUG)
        LambdaDispatcher(23)(null)
        LambdaDispatcher(24)(RuntimeException())
        val expected = listOf(
            "setTorchIfRequired: torch control completed",
            "setExternalFlashAeModeAsync: state3AControl.updateSignal completed"
        )
        assertEquals(expected, ShadowLog.getLogsForTag("CXCP").map { it.msg })
    }

    @Test
    fun anArgumentOfTheWrongTypeThrows() {
        // Kind 0 rejects a note entry, kind 13 accepts a String but not an Int, and kinds 16 and
        // 99 reject a String.
        for ((kind, argument) in listOf(0 to NoteEntry("n", null), 13 to 1, 16 to "x", 99 to "x")) {
            assertThrows(ClassCastException::class.java) { LambdaDispatcher(kind)(argument) }
        }
    }
}
