/*
 * Orders city entities by selected in descending order, because compareValues gets its arguments
 * swapped, so true sorts before false.
 */
package locationselection

import com.valbeto.libraries.appcoredatabase.city.CityDataEntity

class CityDataEntityComparator : Comparator<CityDataEntity> {
    override fun compare(o1: CityDataEntity, o2: CityDataEntity): Int {
        return compareValues(o2.selected, o1.selected)
    }

}
