/*
 * Closes an e-paper screen: leaves its destination for the one it came from.
 */
package com.valbeto.epaper.epaperedition.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

internal fun Fragment.close() {
    findNavController().navigateUp()
}
