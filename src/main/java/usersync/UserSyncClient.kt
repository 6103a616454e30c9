/*
 * Wraps a UserSyncApi, exposed as a public property, without further behaviour.
 */
package usersync

class UserSyncClient(val syncApi: UserSyncApi) {

}
