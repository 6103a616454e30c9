/*
 * ItemManager for header rows, accepting only SimpleFooter items.
 */
package app.paging.adapter

class HeaderManager(headers: List<SimpleFooter<*>>) : ItemManager(headers) {


}
