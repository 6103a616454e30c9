/*
 * The e-paper list graph's service module: its services (the editions and cities APIs) come from
 * the app component's Retrofit, so it holds nothing of its own.
 */
package services

class ServiceModule
