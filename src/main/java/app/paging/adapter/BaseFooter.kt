package app.paging.adapter

/*
 * Note: This class is not thread safe
 * */
open abstract class BaseFooter<T : Any>(initialValue: T) : Footer<T>(initialValue)
