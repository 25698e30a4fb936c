/*
 * Drives the paid-title screens through a plan purchase, web checkout and the cart, checking which
 * activities get started and what StandInServer records. Each test first calls boot(), then
 * usually login(). It then launches an activity with an extra naming a title or volume. waitFor is
 * given a label and a condition and is used before each check that depends on loaded data.
 * choose() needs the title screen's buy button to be shown, because it clicks that button and then
 * picks one option row from the purchase sheet.
 */
package android.wl.paidlib

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.wl.paidlib.activity.CartActivity
import android.wl.paidlib.activity.CheckoutActivity
import android.wl.paidlib.activity.SsoLoginActivity
import android.wl.paidlib.activity.TitleDescriptionActivity
import android.wl.paidlib.activity.VolumeActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.data.PurchaseBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.server.StandInServer

class PurchaseAndCartTest : EpaperTestBase() {

    /**
     * Each call builds a fresh TitleDescriptionActivity for title "3001", so the second call in
     * the plan test shows the state left after both purchase attempts.
     */
    private fun title() = launch(TitleDescriptionActivity::class.java, Intent(app, TitleDescriptionActivity::class.java).putExtra("title_id", "3001"))

    private fun choose(screen: TitleDescriptionActivity, option: String) {
        screen.findViewById<View>(R.id.brinetra_buy_button).performClick()
        // The sheet arrives after the click, so it is looked up inside the wait. The nullable cast
        // keeps the wait going while no fragment has tag "o", and the view check makes sure
        // requireView below cannot throw.
        var sheet: PurchaseBottomSheet? = null
        waitFor("the purchase sheet") { sheet = screen.supportFragmentManager.findFragmentByTag("o") as PurchaseBottomSheet?; sheet?.view != null }
        // The chosen row is the first direct child of optionsRV whose texts contain the option
        // label; first() throws when no row matches, which fails the test.
        val options = sheet!!.requireView().findViewById<RecyclerView>(R.id.optionsRV)
        (0 until options.childCount).map { options.getChildAt(it) }.first { texts(it).contains(option) }.performClick()
    }

    @Test
    fun aPlanPurchaseWithoutAStoreLeavesTheTitleUnpaidAndWebCheckoutOpensTheServersLink() {
        boot()
        login("meera@example.com", "Meera@1234")
        val screen = title()
        // Both conditions are needed: the heading shows the plans have loaded, and choose() clicks
        // the buy button.
        waitFor("the plans") { shows(screen, "Morning Ledger plans") && screen.findViewById<View>(R.id.brinetra_buy_button).isShown }
        choose(screen, "Pay with Google Play")
        // The Google Play choice is only checked as far as the server recording a purchase; the
        // test then switches to the website option.
        waitFor("the started purchase") { StandInServer.start().records("purchase").isNotEmpty() }
        choose(screen, "Pay on the website")
        var checkout: Intent? = null
        // The wait keeps reading started intents until one targets CheckoutActivity.
        waitFor("the checkout") { checkout = nextStarted(); checkout?.component?.className == CheckoutActivity::class.java.name }
        // The checkout URL must start with the server's session-link path.
        assertTrue(checkout!!.getStringExtra("url")!!.startsWith("https://www.newsshelf.example/user/session/link/"))
        val again = title()
        // Reopening the title must still show "Preview" with purchasedPB hidden, so neither
        // purchase attempt marked the title as paid.
        waitFor("the read status") { shows(again, "Preview") && !again.findViewById<View>(R.id.purchasedPB).isShown }
        // None of the recorded purchases may have reached the state "not verified".
        assertTrue(StandInServer.start().records("purchase").none { it["state"].asString == "not verified" })
    }

    @Test
    fun anIssueBoughtGoesToTheCartWhichListsAndRemovesIt() {
        boot()
        login("meera@example.com", "Meera@1234")
        val issue = launch(VolumeActivity::class.java, Intent(app, VolumeActivity::class.java).putExtra("volume_id", "300104"))
        waitFor("the buy button") { issue.findViewById<View>(R.id.btn_buy).isShown }
        issue.findViewById<View>(R.id.btn_buy).performClick()
        // The buy tap finishes VolumeActivity, so the test waits on isFinishing before reading the
        // started intent.
        waitFor("the checkout") { issue.isFinishing }
        assertEquals(CheckoutActivity::class.java.name, nextStarted()!!.component!!.className)
        val cart = launch(CartActivity::class.java, Intent(app, CartActivity::class.java))
        // The cart row must show both the issue's name and its price.
        waitFor("the cart") { shows(cart, "The Morning Ledger 15 Mar 2025") && shows(cart, "INR 10.00") }
        // Collects every Toolbar depth-first; views that are neither a Toolbar nor a ViewGroup
        // contribute an empty list.
        fun toolbars(v: View): List<Toolbar> = if (v is Toolbar) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toolbars(g.getChildAt(it)) } } ?: emptyList()
        val menu = toolbars(cart.window.decorView).first { it.isShown }.menu
        cart.onPrepareOptionsMenu(menu) // as when the overflow opens
        // After onPrepareOptionsMenu the menu must hold action_cart exactly once.
        assertEquals(1, (0 until menu.size()).count { menu.getItem(it).itemId == R.id.action_cart })
        // Deleting the only item must leave the cart showing its empty message.
        cart.findViewById<View>(R.id.iv_delete).performClick()
        waitFor("the empty cart") { shows(cart, "Your cart is empty") }
    }

    @Test
    fun buyingWithoutASessionAsksForALogin() {
        boot()
        val issue = launch(VolumeActivity::class.java, Intent(app, VolumeActivity::class.java).putExtra("volume_id", "300104"))
        waitFor("the buy button") { issue.findViewById<View>(R.id.btn_buy).isShown }
        issue.findViewById<View>(R.id.btn_buy).performClick()
        // Without login the buy tap starts SsoLoginActivity at once, so no wait precedes the
        // check.
        assertEquals(SsoLoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
