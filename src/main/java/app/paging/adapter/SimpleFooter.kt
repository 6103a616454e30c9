package app.paging.adapter

/**
 * Note: This class is not thread safe
 * */
abstract class SimpleFooter<T : Any>(initialValue: T) : Footer<T>(initialValue)
