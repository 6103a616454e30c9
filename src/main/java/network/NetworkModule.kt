/*
 * The video summary screen's network module, on which its graph declares the video API, the video
 * feed's shared preferences and the FTUE preferences (see modulefactories and factories.ModuleFactory).
 */
package network

class NetworkModule
