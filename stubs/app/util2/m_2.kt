/*
 * Stand-in for the balloon library's fragment-bound lazy balloon under the second name R8 gave it
 * (the e-paper reader's): the same class as FragmentLazy.
 */
package app.util2

typealias m_2<T> = FragmentLazy<T>
