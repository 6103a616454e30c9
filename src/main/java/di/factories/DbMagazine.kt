/*
 * Pairs a magazine list with the response's status code and display message.
 */
package di.factories

import com.valbeto.epaper.magazine.data.MagazineInfo

data class DbMagazine(
  val statCode: Int,
  val displayMsg: String,
  val list: List<MagazineInfo>,
)
