package unnamed

import com.rometools.modules.mediarss.types.Thumbnail

/** Media thumbnails as images. */
object ThumbnailImages {
    /** The thumbnail as an image, or null when it names no URL. */
    @JvmStatic
    fun toImage(thumbnail: Thumbnail): ImageInfo? {
        val url = thumbnail.url ?: return null
        return ImageInfo(thumbnail.width, thumbnail.height, url.toString())
    }
}
