/*
 * Sends a refresh signal, which restarts the country list load.
 */
package countrycode.login

class RefreshJob(
    private val viewModel: CountryCodeViewModel
) {
    suspend operator fun invoke(){
        viewModel.refreshTrigger.send(Unit)
    }

}
