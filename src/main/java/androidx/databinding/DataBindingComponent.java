/*
 * The data-binding component that the databinding compiler generates for the app: the binding
 * classes take it in their constructors and inflate methods. The app's layouts use only static
 * binding adapters, so it declares no adapter getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
