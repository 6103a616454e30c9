/*
 * The bottom-sheet refresh worker's switching provider, in the shape R8 gives Dagger's generated
 * SwitchingProvider: get builds the object that its id names. Id 11 is the bottom-sheet API,
 * created on the app's Retrofit through the API module.
 */
package factory

import android.content.Context
import bottomsheet2.BottomSheetApi
import javax.inject.Provider
import network.ApiModule

class IndexedProvider(
    private val context: Context,
    private val apiModule: ApiModule,
    private val id: Int,
) : Provider<Any> {
    override fun get(): Any = when (id) {
        11 -> apiModule.create(BottomSheetApi::class.java)
        else -> throw AssertionError(id)
    }
}
