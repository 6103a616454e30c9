/*
 * Supplies a fragment's arguments on demand; requireArguments throws IllegalStateException when
 * none are set.
 */
package com.valbeto.features.mediapreview.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.requireArguments()
    }
}
