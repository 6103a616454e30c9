/*
 * Abstract BottomSheetDialogFragment base for the app's bottom sheets, with no added members.
 */
package app.ui.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment()
