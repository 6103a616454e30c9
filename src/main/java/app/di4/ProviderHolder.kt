/*
 * Declares three accessors, returning a TaskScheduler, an m1_2 and an IoDispatcher.
 */
package app.di4

import gw.m1_2

interface ProviderHolder {
    fun scheduler(): TaskScheduler

    fun logger(): m1_2

    fun errorReporter(): IoDispatcher
}
