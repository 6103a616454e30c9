/*
 * The e-paper entry screen's binding under the name its fragment gives it: the binding that the
 * e-paper mapper builds for fragment_epaper_main.
 */
package databinding

typealias FragmentEpaperMainBinding = app.databinding2.SimpleLayoutBinding
