/*
 * Holds a EvtaNexDao passed in at construction and declares nothing else.
 */
package evtaNex

import app.dao2.EvtaNexDao

class EvtaNexRepository(
    val dao: EvtaNexDao,
)
