/*
 * Holds one Room DAO for a caller that takes it by its own type (LogoutRepository reads the
 * bookmark DAO from it).
 */
package app.support2

class DaoHolder(val dao: Any)
