/*
 * A one-input binding of the widget series screen's graph: variant 4, the series store over its DAO.
 */
package dependencies

import app.dao2.EvtaNexDao
import evtaNex.EvtaNexRepository
import javax.inject.Provider

class SingleDependencyFactory(private val dao: Provider<EvtaNexDao>, @Suppress("unused") private val variant: Int) : Provider<Any> {
    override fun get(): Any = EvtaNexRepository(dao.get())
}
