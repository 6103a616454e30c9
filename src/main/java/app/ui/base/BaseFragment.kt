package app.ui.base

import androidx.fragment.app.Fragment

/** Base Fragment class for the application */
abstract class BaseFragment : Fragment()
