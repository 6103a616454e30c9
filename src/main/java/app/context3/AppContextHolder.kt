/*
 * Takes a Context when constructed; the class declares no properties or methods.
 */
package app.context3

import android.content.Context

class AppContextHolder(context: Context) {

}
