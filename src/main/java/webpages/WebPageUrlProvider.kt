/*
 * The addresses of the app's web pages (publisher details, policies, terms, FAQ, grievances, job
 * posting), each on the environment's web host.
 */
package webpages

interface WebPageUrlProvider {
    fun publisherDetailsUrl(): String

    fun subscriptionPrivacyPolicyUrl(): String

    fun termsAndConditionsUrl(): String

    fun subscriptionFaqUrl(): String

    fun privacyPolicyUrl(): String

    fun grievancesUrl(): String

    fun postJobUrl(): String
}
