/*
 * The media-preview video screen reads its binding's views by their layout ids' names.
 */
package mediabinding

val PlayerScreenBinding.appbarMediaPreviewVideo get() = appBar
val PlayerScreenBinding.layoutPremiumVideoLock get() = header
val PlayerScreenBinding.layoutVideoLock get() = controls
val PlayerScreenBinding.playerViewMediaPreview get() = playerView
val PlayerScreenBinding.toolbarMediaPreviewVideo get() = toolbar
