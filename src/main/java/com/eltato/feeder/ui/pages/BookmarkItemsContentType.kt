/*
 * Gives a lazy list the content type of items[index], computed by the given function.
 */
package com.eltato.feeder.ui.pages

class BookmarkItemsContentType(function1: Function1<Any, Any?>, list: List<Any>) : Function1<Int, Any?> {
    private val contentType = function1
    val items = list

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
