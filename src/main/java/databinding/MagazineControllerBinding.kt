/*
 * The magazine router's binding under the name its fragment gives it: the binding that the e-paper
 * mapper builds for fragment_magazine_controller.
 */
package databinding

typealias MagazineControllerBinding = app.databinding2.FragmentMagazineControllerBinding
