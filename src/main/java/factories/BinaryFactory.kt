/*
 * A part of the magazine list's graph made from two others: kind 3 its data sources (stored and
 * remote magazines), kind 4 its view model (the context and the magazines use case).
 */
package factories

import android.content.Context
import app.magazine.MagazineFlowUseCase
import app.magazine.ui.MagazineViewModel
import di.factories.MagazineDataSources
import di.factories.MagazineLocalDataSource
import di.factories.MagazineRemoteDataSource
import javax.inject.Provider

class BinaryFactory(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        3 -> MagazineDataSources(first.get() as MagazineLocalDataSource, second.get() as MagazineRemoteDataSource)
        4 -> MagazineViewModel(first.get() as Context, second.get() as MagazineFlowUseCase)
        else -> throw AssertionError(kind)
    }
}
