/*
 * The id types the selection reads return: a selected category's id, and the selected state and
 * city ids (the city DAO's union of both tables).
 */
package app.usersync.repository

typealias SelectedCategoryIds = Long

typealias SelectedStateAndCitiesIds = List<Long>
