/*
 * The discriminators (the external deep links' base URIs) that the deep-link serializer knows.
 */
package app.categorygrid

class DiscriminatorsProvider(val discriminators: List<String>)
