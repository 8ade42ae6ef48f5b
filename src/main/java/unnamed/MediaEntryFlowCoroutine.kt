package unnamed

import com.rometools.modules.mediarss.MediaEntryModule
import com.rometools.modules.mediarss.types.MediaContent
import com.rometools.modules.mediarss.types.MediaGroup
import com.rometools.modules.mediarss.types.Thumbnail
import java.net.URL

/**
 * Kind 0 walks a MediaEntryModule, kind 1 one MediaContent, kind 2 an IdBitSet; stateTag, items,
 * index and size hold the loop position across each suspension.
 */
class MediaEntryFlowCoroutine(
    val state: Any,
    completion: Continuation?,
    val kind: Byte,
) : RestrictedSuspendLambda(2, completion), SuspendFunction2 {
    // stateTag records where to resume after a suspended yield
    var stateTag: Byte = 0
    var collector: Any? = null
    var items: Any? = null
    var index: Int = 0
    var size: Int = 0

    /**
     * Only state and kind carry over; value becomes the collector and stateTag starts at 0, so
     * every run begins from the start.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation =
        when (kind.toInt()) {
            0 -> MediaEntryFlowCoroutine(state, completion, 0).also { it.collector = value }
            1 -> MediaEntryFlowCoroutine(state, completion, 1).also { it.collector = value }
            else -> MediaEntryFlowCoroutine(state, completion, 2).also { it.collector = value }
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val module = state as MediaEntryModule
                val collector = this.collector as ItemCollector
                val tag = stateTag.toInt()
                val groups: Array<MediaGroup>
                val groupCount: Int
                var groupIndex: Int
                // Tag 3 resumes the group loop with the saved array and size; index holds the
                // group whose emitAll already finished, hence index + 1.
                if (tag == 3) {
                    groupCount = size
                    groups = items as Array<MediaGroup>
                    ResultKt.throwOnFailure(result)
                    groupIndex = index + 1
                } else {
                    // Tags 0 and 1 share the media-contents loop; tag 0 starts it, tag 1 resumes
                    // after the saved content.
                    if (tag == 0 || tag == 1) {
                        val mediaContents: Array<MediaContent>?
                        val contentCount: Int
                        var contentIndex: Int
                        if (tag == 1) {
                            contentCount = size
                            mediaContents = items as Array<MediaContent>
                            ResultKt.throwOnFailure(result)
                            contentIndex = index + 1
                        } else {
                            ResultKt.throwOnFailure(result)
                            mediaContents = module.mediaContents
                            // A null mediaContents array gives a count of 0, so the loop is
                            // skipped and metadata is read next.
                            contentCount = mediaContents?.size ?: 0
                            contentIndex = 0
                        }
                        if (mediaContents != null) {
                            while (contentIndex < contentCount) {
                                val mediaContent = mediaContents[contentIndex]
                                // Each content is expanded by a kind 1 instance with no
                                // completion, and its images are forwarded through emitAll.
                                val contentItems = MediaEntryFlowCoroutine(mediaContent, null, 1)
                                // Position is saved before emitting because this object is the
                                // continuation; a resume reads it back instead of locals.
                                this.collector = collector
                                items = mediaContents
                                index = contentIndex
                                size = contentCount
                                stateTag = 1
                                if (collector.emitAll(IteratorBuilders.build(contentItems), this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                    return CoroutineSingletons.COROUTINE_SUSPENDED
                                }
                                contentIndex++
                            }
                        }
                        val metadata = module.metadata
                        if (metadata != null) {
                            val thumbnails = metadata.thumbnail
                            if (thumbnails != null) {
                                // Thumbnails that toImage maps to null are dropped; an empty list
                                // skips emitAll and carries on to the groups.
                                val images = thumbnails.mapNotNull { ThumbnailImages.toImage(it) }
                                this.collector = collector
                                items = null
                                // Tag 2 resumes straight at the group stage, since nothing else in
                                // the content stage is left.
                                stateTag = 2
                                val emitted = if (images.isEmpty()) UnitValue.INSTANCE else collector.emitAll(images.iterator(), this)
                                if (emitted === CoroutineSingletons.COROUTINE_SUSPENDED) {
                                    return CoroutineSingletons.COROUTINE_SUSPENDED
                                }
                            }
                        }
                    } else if (tag == 2) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        // Any other tag is reported through FontLog.fail and the call returns
                        // null.
                        FontLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A null mediaGroups array ends the whole walk here.
                    groups = module.mediaGroups ?: return UnitValue.INSTANCE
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
                    stateTag = 3
                    if (collector.emitAll(IteratorBuilders.build(groupItems), this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    groupIndex++
                }
                return UnitValue.INSTANCE
            }

            1 -> {
                val content = state as MediaContent
                val tag = stateTag.toInt()
                // Tag 2 is set only after the reference image was emitted, so a resume there has
                // nothing left to do.
                if (tag == 2) {
                    ResultKt.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                val collector = this.collector as ItemCollector
                var thumbnails: Array<Thumbnail>? = null
                var thumbnailCount = 0
                var thumbnailIndex = 0
                if (tag == 1) {
                    thumbnailCount = size
                    thumbnails = items as Array<Thumbnail>
                    ResultKt.throwOnFailure(result)
                    thumbnailIndex = index + 1
                } else if (tag == 0) {
                    ResultKt.throwOnFailure(result)
                    val metadata = content.metadata
                    if (metadata != null) {
                        thumbnails = metadata.thumbnail
                        if (thumbnails != null) {
                            thumbnailCount = thumbnails.size
                        }
                    }
                } else {
                    FontLog.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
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
                            // The return value of emit is ignored; this step always reports
                            // suspension and resumes at tag 1 with the next thumbnail.
                            collector.emit(this, image)
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        thumbnailIndex++
                    }
                }
                // When medium is not "image", only a reference whose URL path ends in one of the
                // listed extensions, in any case, goes on; a query string is not part of url.path.
                val medium = content.medium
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
                            return UnitValue.INSTANCE
                        }
                    } catch (_: Exception) {
                        return UnitValue.INSTANCE
                    }
                }
                // A null reference emits nothing, even when medium is "image".
                val reference = content.reference ?: return UnitValue.INSTANCE
                val image = ImageInfo(content.width, content.height, reference.toString())
                // Collector cleared and tag 2 set because nothing follows this last emission.
                this.collector = null
                items = null
                stateTag = 2
                collector.emit(this, image)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            else -> {
                // Emits belowBound entries, then lowerBound + bit for each set bit of lowerSet,
                // then lowerBound + 64 + bit for upperSet; lowerBound 100, lowerSet 0b101 and
                // upperSet 1 give 100, 102, 164.
                val idSet = state as IdBitSet
                val upperSet = idSet.upperSet
                val lowerBound = idSet.lowerBound
                val lowerSet = idSet.lowerSet
                val collector = this.collector as ItemCollector
                val tag = stateTag.toInt()
                var upperBit: Int
                // Tag 3 resumes the upper scan, tag 2 the lower scan, tag 1 the belowBound array,
                // each at the saved index + 1.
                if (tag == 3) {
                    ResultKt.throwOnFailure(result)
                    upperBit = index + 1
                } else {
                    var lowerBit = 0
                    var scanLower = true
                    if (tag == 2) {
                        ResultKt.throwOnFailure(result)
                        lowerBit = index + 1
                    } else if (tag == 0 || tag == 1) {
                        val belowBound: LongArray?
                        val count: Int
                        val next: Int
                        if (tag == 1) {
                            count = size
                            belowBound = items as LongArray
                            ResultKt.throwOnFailure(result)
                            next = index + 1
                        } else {
                            ResultKt.throwOnFailure(result)
                            belowBound = idSet.belowBound
                            count = belowBound?.size ?: 0
                            next = 0
                        }
                        // One belowBound entry per suspension; index records the slot just
                        // emitted.
                        if (belowBound != null && next < count) {
                            this.collector = collector
                            items = belowBound
                            index = next
                            size = count
                            stateTag = 1
                            collector.emit(this, belowBound[next])
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        // An empty lowerSet skips the 64-step scan; after a tag 2 resume scanLower
                        // stays true.
                        scanLower = lowerSet != 0L
                    } else {
                        FontLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (scanLower) {
                        while (lowerBit < 64) {
                            // Bit 63 gives Long.MIN_VALUE, which is still non-zero, so the top bit
                            // is tested like the others.
                            if (lowerSet and (1L shl lowerBit) != 0L) {
                                this.collector = collector
                                items = null
                                index = lowerBit
                                stateTag = 2
                                collector.emit(this, lowerBound + lowerBit)
                                return CoroutineSingletons.COROUTINE_SUSPENDED
                            }
                            lowerBit++
                        }
                    }
                    // An empty upperSet ends the walk without scanning.
                    if (upperSet == 0L) {
                        return UnitValue.INSTANCE
                    }
                    upperBit = 0
                }
                while (upperBit < 64) {
                    if (upperSet and (1L shl upperBit) != 0L) {
                        this.collector = collector
                        items = null
                        index = upperBit
                        stateTag = 3
                        collector.emit(this, lowerBound + upperBit + 64L)
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    upperBit++
                }
                return UnitValue.INSTANCE
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as Continuation?, p1) as MediaEntryFlowCoroutine).invokeSuspend(UnitValue.INSTANCE)
}
