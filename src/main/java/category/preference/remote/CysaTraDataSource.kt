/*
 * Holds the category-preference API service so callers reach it through this class.
 */
package category.preference.remote

class CysaTraDataSource (val cysaTraAPIService: CysaTraApiService)
