/*
 * Mutable holder for batch size and retry limit, defaulting to 400 and 8.
 */
package notification

class BatchConfig {
    var batchSize: Int = 400
    var retryLimit: Int = 8
    var status: Int = 0
    var code: Int = 0
}
