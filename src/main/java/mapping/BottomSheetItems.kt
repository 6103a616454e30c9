/*
 * The in-app prompt sheet's rows: the sheet shows its one card, as one row of the card adapter.
 */
package mapping

import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard

fun toItems(card: GenericBottomSheetCard): List<GenericBottomSheetCard> = listOf(card)
