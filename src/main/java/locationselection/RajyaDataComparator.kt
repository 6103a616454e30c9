/*
 * Orders Rajya entities so that those with selected true come before those with false.
 */
package locationselection

import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity

class RajyaDataComparator : Comparator<RajyaDataEntity> {
    // Descending order of selected
    override fun compare(a: RajyaDataEntity, b: RajyaDataEntity): Int {
        return compareValues(b.selected, a.selected)
    }
}
