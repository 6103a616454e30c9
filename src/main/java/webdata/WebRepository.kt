/*
 * Holds a ThemePrefsHolder as webLocalDataSource, adding no behaviour.
 */
package webdata

import app.theme.ThemePrefsHolder

class WebRepository(val webLocalDataSource: ThemePrefsHolder) {
}
