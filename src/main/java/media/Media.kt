/*
 * Collects sample MIME type strings in the order they are added, and holds the extra video types
 * and the lazily built audio list. The test expects dispatcher kind 15 to add base video types,
 * these four extra ones, and then the audio types.
 */
package media

import android.media.MediaFormat

/** Collects the sample MIME types that a container accepts. */
class ContainerBuilder {
    /**
     * Duplicates are kept, because add does not check for them.
     */
    private val mimeTypes = mutableListOf<String>()

    fun add(videoTypes: List<String>, otherTypes: List<String>) {
        mimeTypes += videoTypes
        mimeTypes += otherTypes
    }

    /**
     * Returns a copy, so later calls to add do not change a list that has already been returned.
     */
    fun build(): List<String> = mimeTypes.toList()
}

object MimeTypes {
    val firstExtraVideoType: String = MediaFormat.MIMETYPE_VIDEO_HEVC
    val secondExtraVideoType: String = MediaFormat.MIMETYPE_VIDEO_VP9
    val thirdExtraVideoType: String = MediaFormat.MIMETYPE_VIDEO_AV1
    val fourthExtraVideoType: String = MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION
    /**
     * A Lazy, so callers read .value, and the list is built on first access.
     */
    val otherTypes = lazy {
        listOf(MediaFormat.MIMETYPE_AUDIO_AAC, MediaFormat.MIMETYPE_AUDIO_AMR_NB, MediaFormat.MIMETYPE_AUDIO_AMR_WB)
    }
}
