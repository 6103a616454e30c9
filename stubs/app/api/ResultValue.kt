/*
 * Stand-in for the outcome Play services hands to a result callback (see Defaults2): success or not.
 */
package app.api

class ResultValue(val isSuccess: Boolean)
