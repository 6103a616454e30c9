/*
 * Abstract DialogFragment base for the app's dialogs, with no added members.
 */
package app.ui.base

import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment()
