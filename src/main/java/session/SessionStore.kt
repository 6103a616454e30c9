/*
 * The feature dependencies that the edit-profile screen hands to its graph (AppDependencies). The
 * screen creates it empty; the graph takes the profile API from the core component's Retrofit.
 */
package session

class SessionStore
