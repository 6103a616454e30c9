/*
 * The rashi list's actions: a tap on a row (its position and entry), a tap on a row's view (its
 * position), and the retry of the list's error footer.
 */
package app.ralmeto.list

import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity

typealias RalmetoItemSource = (Int, RalmetoInfoEntity) -> Unit

typealias RalmetoItemClickAction = (Int) -> Unit

typealias RalmetoMessageSource = () -> Unit
