package unnamed

import com.rometools.modules.mediarss.types.MediaGroup
import kotlin.coroutines.Continuation
import kotlin.sequences.SequenceScope

/**
 * The images of a media group as a sequence body: each content's images (as MediaEntryFlowCoroutine
 * kind 1 gives them), then the group's own thumbnails.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
fun MediaGroupFlowCoroutine(group: MediaGroup, completion: Continuation<*>?): suspend SequenceScope<Any?>.() -> Unit = {
    for (content in group.contents ?: emptyArray()) {
        yieldAll(iterator(MediaEntryFlowCoroutine(content, null, 1) as suspend SequenceScope<Any?>.() -> Unit))
    }
    val thumbnails = group.metadata?.thumbnail
    if (thumbnails != null) {
        yieldAll(thumbnails.mapNotNull { ThumbnailImages.toImage(it) })
    }
}
