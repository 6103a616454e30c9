/*
 * The factory that a worker nests for the app's WorkerFactory (app.work.MapWorkerFactory): the
 * worker registry maps each worker class to a provider of one of these, which builds the worker.
 */
package worker

import work.WorkerFactory2

interface ChildWorkerFactory : WorkerFactory2
