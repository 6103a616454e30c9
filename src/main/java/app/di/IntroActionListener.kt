/*
 * Callbacks for the intro screen's subscribe, read-free and back actions.
 */
package app.di

interface IntroActionListener {
    fun onSubscribeClicked()

    fun onReadFreeClicked()

    fun onBackClicked()
}
