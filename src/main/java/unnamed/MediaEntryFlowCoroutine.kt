/*
 * Turns RSS media metadata into a lazy stream of image entries, using a sequence coroutine whose
 * resume points are handled by hand. For an entry module it first yields everything a kind-1
 * coroutine yields for each MediaContent. Next come the images built from the entry's metadata
 * thumbnails, then everything MediaGroupFlowCoroutine yields for each media group. For one
 * MediaContent it yields an image for each convertible thumbnail, then one ImageInfo for the
 * content's own reference when that looks like an image.
 */
@file:Suppress("UNCHECKED_CAST")
package unnamed

import com.rometools.modules.mediarss.MediaEntryModule
import com.rometools.modules.mediarss.types.MediaContent
import com.rometools.modules.mediarss.types.MediaGroup
import com.rometools.modules.mediarss.types.Thumbnail
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.sequences.SequenceScope

/**
 * Kind 0 walks a MediaEntryModule, kind 1 one MediaContent (kind 2, an IdBitSet, moved to
 * MediaEntryFlowCoroutineLibraryParts); stateTag, items, index and size hold the loop position
 * across each suspension.
 */
class MediaEntryFlowCoroutine(
    val state: Any,
    completion: Continuation<*>?,
    val kind: Byte,
) : RestrictedSuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    // stateTag records where to resume after a suspended yield
    var stateTag: Byte = 0
    var collector: Any? = null
    var items: Any? = null
    var index: Int = 0
    var size: Int = 0

    /**
     * Builds a fresh instance with the same state and kind and stores the argument, which each
     * step casts to the sequence scope, as its collector; the receiver itself is left unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind.toInt()) {
            0 -> MediaEntryFlowCoroutine(state, completion, 0).also { it.collector = value }
            1 -> MediaEntryFlowCoroutine(state, completion, 1).also { it.collector = value }
            else -> MediaEntryFlowCoroutine(state, completion, 2).also { it.collector = value }
        }

    /**
     * Dispatches on kind, then on stateTag: tag 0 is a fresh start, and each nonzero tag names the
     * yield the coroutine suspended in, whose saved loop fields are restored before the loop goes
     * on.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                val module = state as MediaEntryModule
                val collector = this.collector as SequenceScope<Any?>
                val tag = stateTag.toInt()
                val groups: Array<MediaGroup>
                val groupCount: Int
                var groupIndex: Int
                // Tag 3 means a group's items were being yielded, so the array and count are
                // restored and the next group follows; suspending on group 1 of 3 resumes at group
                // 2.
                if (tag == 3) {
                    groupCount = size
                    groups = items as Array<MediaGroup>
                    result.getOrThrow()
                    groupIndex = index + 1
                } else {
                    // Tags 0 and 1 both run the content loop, then the thumbnail step, then the
                    // group loop; tag 2 goes straight on to the groups.
                    if (tag == 0 || tag == 1) {
                        val mediaContents: Array<MediaContent>?
                        val contentCount: Int
                        var contentIndex: Int
                        // Tag 1 resumes the content loop one past the content whose sequence was
                        // being yielded.
                        if (tag == 1) {
                            contentCount = size
                            mediaContents = items as Array<MediaContent>
                            result.getOrThrow()
                            contentIndex = index + 1
                        } else {
                            result.getOrThrow()
                            mediaContents = module.mediaContents
                            // A null content array gives a count of zero, and the loop below is
                            // skipped.
                            contentCount = mediaContents?.size ?: 0
                            contentIndex = 0
                        }
                        if (mediaContents != null) {
                            while (contentIndex < contentCount) {
                                val mediaContent = mediaContents[contentIndex]
                                val contentItems = MediaEntryFlowCoroutine(mediaContent, null, 1)
                                // The loop position goes into fields before yielding because
                                // locals do not survive a suspension; on resume, tag 1 restores
                                // them.
                                this.collector = collector
                                items = mediaContents
                                index = contentIndex
                                size = contentCount
                                stateTag = 1
                                if (SequenceYields.yieldAll(collector, iterator(contentItems as suspend SequenceScope<Any?>.() -> Unit), this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                contentIndex++
                            }
                        }
                        val metadata = module.metadata
                        if (metadata != null) {
                            val thumbnails = metadata.thumbnail
                            if (thumbnails != null) {
                                // Thumbnails that toImage maps to null are dropped.
                                val images = thumbnails.mapNotNull { ThumbnailImages.toImage(it) }
                                this.collector = collector
                                // Nothing needs restoring after this yield, so items is cleared
                                // and tag 2 only marks that the group loop comes next.
                                items = null
                                stateTag = 2
                                // An empty image list is not passed to yieldAll; Unit is never
                                // COROUTINE_SUSPENDED, so control falls through to the groups.
                                val emitted = if (images.isEmpty()) Unit else SequenceYields.yieldAll(collector, images.iterator(), this)
                                if (emitted === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    } else if (tag == 2) {
                        // Resuming after the thumbnail images only rethrows a failed result before
                        // moving on to the groups.
                        result.getOrThrow()
                    } else {
                        // Any other tag is reported by an IllegalStateException.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // With no media groups the walk ends here, after the contents and thumbnails.
                    groups = module.mediaGroups ?: return Unit
                    groupCount = groups.size
                    groupIndex = 0
                }
                while (groupIndex < groupCount) {
                    val mediaGroup = groups[groupIndex]
                    val groupItems = MediaGroupFlowCoroutine(mediaGroup, null)
                    this.collector = collector
                    items = groups
                    index = groupIndex
                    size = groupCount
                    // Tag 3 lets the next resume skip the content and thumbnail steps and continue
                    // this loop from index + 1.
                    stateTag = 3
                    if (SequenceYields.yieldAll(collector, iterator(groupItems), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    groupIndex++
                }
                return Unit
            }

            1 -> {
                val content = state as MediaContent
                val tag = stateTag.toInt()
                // Tag 2 is the final ImageInfo yield, so resuming there just finishes.
                if (tag == 2) {
                    result.getOrThrow()
                    return Unit
                }
                val collector = this.collector as SequenceScope<Any?>
                // If the metadata or its thumbnail array is null, thumbnails stays null and the
                // count stays 0, so the loop is skipped.
                var thumbnails: Array<Thumbnail>? = null
                var thumbnailCount = 0
                var thumbnailIndex = 0
                if (tag == 1) {
                    thumbnailCount = size
                    thumbnails = items as Array<Thumbnail>
                    result.getOrThrow()
                    // Continues after the thumbnail whose image was yielded: with 3 thumbnails and
                    // index 0 saved, the loop resumes at 1.
                    thumbnailIndex = index + 1
                } else if (tag == 0) {
                    result.getOrThrow()
                    val metadata = content.metadata
                    if (metadata != null) {
                        thumbnails = metadata.thumbnail
                        if (thumbnails != null) {
                            thumbnailCount = thumbnails.size
                        }
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (thumbnails != null) {
                    while (thumbnailIndex < thumbnailCount) {
                        val image = ThumbnailImages.toImage(thumbnails[thumbnailIndex])
                        if (image != null) {
                            this.collector = collector
                            items = thumbnails
                            index = thumbnailIndex
                            size = thumbnailCount
                            stateTag = 1
                            // One image is yielded per step; COROUTINE_SUSPENDED is returned
                            // without checking the yield result, and the next resume comes back
                            // through tag 1.
                            SequenceYields.yield(collector, image, this)
                            return COROUTINE_SUSPENDED
                        }
                        thumbnailIndex++
                    }
                }
                val medium = content.medium
                // Content whose medium is not "image" still counts when its reference parses as a
                // URL whose path ends in .jpg, .jpeg, .gif, .png or .webp, ignoring case; .PNG
                // passes, while .mp4 ends the walk with nothing more yielded.
                if (medium != "image") {
                    val referenceText = content.reference.toString()
                    try {
                        val url = URL(referenceText)
                        if (!url.path.endsWith(".jpg", ignoreCase = true) &&
                            !url.path.endsWith(".jpeg", ignoreCase = true) &&
                            !url.path.endsWith(".gif", ignoreCase = true) &&
                            !url.path.endsWith(".png", ignoreCase = true) &&
                            !url.path.endsWith(".webp", ignoreCase = true)
                        ) {
                            return Unit
                        }
                    } catch (_: Exception) {
                        return Unit
                    }
                }
                val reference = content.reference ?: return Unit
                val image = ImageInfo(content.width, content.height, reference.toString())
                // No later step reads the collector or items, so both are cleared before the last
                // yield.
                this.collector = null
                items = null
                stateTag = 2
                SequenceYields.yield(collector, image, this)
                return COROUTINE_SUSPENDED
            }

            // Kind 2 (a library body) moved to MediaEntryFlowCoroutineLibraryParts.
            else -> throw IllegalStateException("Unexpected kind: " + kind)
        }
    }

    /**
     * Each call starts a fresh copy from tag 0, with p1 as its collector and p2 as its completion.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MediaEntryFlowCoroutine).invokeSuspend(Result.success(Unit))
}
