/*
 * ItemManager for footer rows, accepting any BaseFooter items.
 */
package app.paging.adapter

class FooterManager(footers: List<BaseFooter<*>>) : ItemManager(footers) {

}
