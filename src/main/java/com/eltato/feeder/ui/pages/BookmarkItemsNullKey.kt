package com.eltato.feeder.ui.pages

// Default content type for the bookmark list items.
object BookmarkItemsNullKey : Function1<Any, Nothing?> {
    /**
     * Ignores the item, so every item gets the same null value.
     */
    override fun invoke(item: Any): Nothing? = null
}
