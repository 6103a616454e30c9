/*
 * A view model with no state or behaviour of its own.
 */
package app.injection2

import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel()
