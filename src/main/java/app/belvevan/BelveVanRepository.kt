/*
 * The local source of the e-paper city list: the city_edition DAO.
 */
package app.belvevan

class BelveVanRepository(val belveVanDao: BelveVanDao)
