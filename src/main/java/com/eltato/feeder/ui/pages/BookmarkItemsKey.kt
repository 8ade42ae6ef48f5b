/*
 * Gives a lazy list the key of items[index], computed by the given function.
 */
package com.eltato.feeder.ui.pages

class BookmarkItemsKey(function1: Function1<Any, Any>, list: List<Any>) : Function1<Int, Any> {
    private val key = function1
    val items = list

    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
