/*
 * The module that the auth-uid observer is built with, holding its numbered migration module. R8
 * merged it into app.update.GenericAdapter (the kind built from a MigrationHolder).
 */
package setup

import migration.MigrationHolder

class InterceptorModule(val migrationHolder: MigrationHolder)
