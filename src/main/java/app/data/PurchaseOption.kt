/*
 * Holds one checkout choice; PurchaseBottomSheet routes clicks by its id.
 */
package app.data

class PurchaseOption(val id: Int, val title: String, private val iconRes: Int)
