/*
 * Pushes one search text into the view model's query channel.
 */
package countrycode.login

class QueryList (
    private val viewModel : CountryCodeViewModel,
    private val queryText : String)
{
    suspend operator fun invoke(){
        viewModel.query.send(queryText)
    }
}
