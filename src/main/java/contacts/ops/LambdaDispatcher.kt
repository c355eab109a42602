/*
 * A single function object whose behaviour is fixed by the integer kind given at construction.
 * invoke casts its argument to the type that kind expects and returns a field of it, a constant,
 * true, or Unit or null after a side effect. Kinds 0 to 11 read data ids or primary flags from
 * contact entries, 15 registers video MIME types on a container builder, 16 to 20 forward failed
 * outcomes to ErrorReporter under a call-site tag, and 23 and 24 write debug logs. An argument of
 * the wrong type for the kind throws ClassCastException, and any kind outside 0 to 24 takes the
 * CameraState branch.
 */
package contacts.ops

import android.util.Log
import camera.CameraState
import camera.SessionParam
import common.Constants
import entries.EmailEntry
import entries.EventEntry
import entries.ImEntry
import entries.NicknameEntry
import entries.NoteEntry
import entries.OrganizationEntry
import entries.PhoneEntry
import entries.PostalAddressEntry
import entries.RelationEntry
import media.ContainerBuilder
import media.MimeTypes
import reporting.ErrorReporter
import reporting.OutcomeResult

class LambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * The reporter argument is dropped; the kinds 16 to 20 call report on ErrorReporter itself
     * rather than on an instance.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") errorReporter: ErrorReporter,
        kind: Int
    ) : this(kind)

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0 and 7 do the same thing, returning the phone entry's dataId, or null when it has
        // no metadata.
        0 -> (p1 as PhoneEntry).metadata?.dataId
        1 -> (p1 as EmailEntry).primary
        2 -> (p1 as OrganizationEntry).metadata?.dataId
        3 -> (p1 as EmailEntry).metadata?.dataId
        4 -> (p1 as ImEntry).metadata?.dataId
        5 -> (p1 as RelationEntry).metadata?.dataId
        6 -> (p1 as PhoneEntry).primary
        7 -> (p1 as PhoneEntry).metadata?.dataId
        8 -> (p1 as NoteEntry).metadata?.dataId
        9 -> (p1 as EventEntry).metadata?.dataId
        10 -> (p1 as NicknameEntry).metadata?.dataId
        11 -> (p1 as PostalAddressEntry).metadata?.dataId
        // Casting to Void? passes only for null, so any non-null argument throws; the result is
        // always Constants.DEFAULT.
        12 -> run { p1 as Void?; Constants.DEFAULT }
        // Kinds 13 and 14 require a String argument but ignore its content and always return "?".
        13 -> run { p1 as String; "?" }
        14 -> run { p1 as String; "?" }
        15 -> {
            val e = p1 as ContainerBuilder
            // Passes the three platform video MIME types plus four from MimeTypes as one list,
            // together with MimeTypes.otherTypes.value; the branch then yields Unit.
            e.add(
                listOf(
                    android.media.MediaFormat.MIMETYPE_VIDEO_AVC,
                    android.media.MediaFormat.MIMETYPE_VIDEO_MPEG4,
                    android.media.MediaFormat.MIMETYPE_VIDEO_H263,
                    MimeTypes.firstExtraVideoType, MimeTypes.secondExtraVideoType,
                    MimeTypes.thirdExtraVideoType, MimeTypes.fourthExtraVideoType
                ),
                MimeTypes.otherTypes.value
            )
            kotlin.Unit
        }
        // Kinds 16 to 20 differ only in the tag passed to ErrorReporter. A failed result is
        // reported with its exception, which the !! requires to be set whenever isFailure is true.
        // Each of these branches returns null, whether or not the result failed.
        16 -> run { val result = p1 as OutcomeResult<*, *>; if (result.isFailure) ErrorReporter.report("Analyzer.analyze", result.exception!!); null }
        17 -> run { val result = p1 as OutcomeResult<*, *>; if (result.isFailure) ErrorReporter.report("DeviceOrientationManager.onDeviceOrientationChanged", result.exception!!); null }
        18 -> run { val result = p1 as OutcomeResult<*, *>; if (result.isFailure) ErrorReporter.report("Observer.onChanged", result.exception!!); null }
        19 -> run { val result = p1 as OutcomeResult<*, *>; if (result.isFailure) ErrorReporter.report("SystemServicesManager.onCameraError", result.exception!!); null }
        20 -> run { val result = p1 as OutcomeResult<*, *>; if (result.isFailure) ErrorReporter.report("VideoRecordEventListener.onEvent", result.exception!!); null }
        21 -> run { p1 as CameraState; null }
        // A non-null SessionParam yields true and null fails the non-nullable cast, so this branch
        // returns true or throws.
        22 -> (p1 as SessionParam) !== null
        23, 24 -> run {
            p1 as Throwable?
            if (Log.isLoggable("CXCP", Log.DEBUG)) Log.d("CXCP", when (kind) {
                23 -> "setTorchIfRequired: torch control completed"
                else -> "setExternalFlashAeModeAsync: state3AControl.updateSignal completed"
            })
            kotlin.Unit
        }
        else -> run { p1 as CameraState; kotlin.Unit }
    }
}
