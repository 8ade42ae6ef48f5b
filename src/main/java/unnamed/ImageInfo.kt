package unnamed

/** An image named by a feed entry's media elements, with its size when the feed gives one. */
data class ImageInfo(val width: Int?, val height: Int?, val url: String)
