/*
 * MenuRoot is the top-level menu and configuration payload decoded from JSON, where every part
 * except id may be absent. It also implements Parcelable by hand so the whole tree can be
 * flattened into an Android Parcel and rebuilt. writeToParcel and CREATOR.createFromParcel must
 * walk the same fields in the same order with the same encoding, because a Parcel carries no field
 * names. Nested objects and list elements are written by their own writeToParcel and rebuilt by
 * their own creators. A new property therefore needs a write, a read at the matching position, and
 * a constructor argument.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Gson maps JSON keys to the property names exactly as written, unless a SerializedName gives the
 * JSON key: the capitalised keys ("Sections", "Splashscreen", ...) and "market-insight" reach
 * lowerCamel properties that way. The Room columns keep the JSON names (MyDatabase_Impl).
 */
data class MenuRoot(
    val id: Int = 0,
    val AdLite: AdLite? = null,
    @SerializedName("Detail") val detail: Detail? = null,
    val Links: List<Link>? = null,
    @SerializedName("Liveblog") val liveblog: Liveblog? = null,
    @SerializedName("Menu") val menu: List<String>? = null,
    @SerializedName("Sections") val sections: List<Section>? = null,
    @SerializedName("Splashscreen") val splashscreen: Splashscreen? = null,
    @SerializedName("TopMenu") val topMenu: List<TopMenu>? = null,
    val User_Topics: List<String>? = null,
    val baseAPICalls: BaseAPICalls? = null,
    val config: Config? = null,
    @SerializedName("Auto") val auto: List<Section>? = null,
    @SerializedName("MobileLogin") val mobileLogin: MobileLogin? = null,
    @SerializedName("Customize_User_Topics") val customize_User_Topics: List<String>? = null,
    @SerializedName("Default_Topics") val default_Topics: List<String>? = null,
    @SerializedName("MarketWatch") val marketWatch: MarketWatch? = null,
    @SerializedName("Newsletter") val newsletter: NewsLetter? = null,
    @SerializedName("Commodity") val commodity: Commodity? = null,
    val iFrameWidget: IFrameWidget? = null,
    @SerializedName("market-insight") val marketInsight: List<MarketInsight>? = null,
    val marketDataBand: MarketDataBand? = null,
    val notificationBottomCard: NotificationBottomCard? = null
) : Parcelable {

    /**
     * Writes id first and then every property in declaration order. A single object gets an int
     * presence flag followed by its own payload. A list gets the flag, then its size, then each
     * element. For example, two Links write 1, 2, link0, link1, a null Links writes only 0, and an
     * empty Links writes 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // In this method AdLite is the instance property, which shadows the type of the same name.
        if (AdLite == null) parcel.writeInt(0) else { parcel.writeInt(1); AdLite!!.writeToParcel(parcel, flags) }
        if (detail == null) parcel.writeInt(0) else { parcel.writeInt(1); detail!!.writeToParcel(parcel, flags) }
        if (Links == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(Links!!.size); Links!!.forEach { it.writeToParcel(parcel, flags) } }
        if (liveblog == null) parcel.writeInt(0) else { parcel.writeInt(1); liveblog!!.writeToParcel(parcel, flags) }
        // writeStringList records a null list on its own, so no presence flag is written here.
        // createStringArrayList reads such a list back as null.
        parcel.writeStringList(menu)
        if (sections == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sections!!.size); sections!!.forEach { it.writeToParcel(parcel, flags) } }
        if (splashscreen == null) parcel.writeInt(0) else { parcel.writeInt(1); splashscreen!!.writeToParcel(parcel, flags) }
        if (topMenu == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(topMenu!!.size); topMenu!!.forEach { it.writeToParcel(parcel, flags) } }
        parcel.writeStringList(User_Topics)
        if (baseAPICalls == null) parcel.writeInt(0) else { parcel.writeInt(1); baseAPICalls!!.writeToParcel(parcel, flags) }
        if (config == null) parcel.writeInt(0) else { parcel.writeInt(1); config!!.writeToParcel(parcel, flags) }
        // auto holds Section elements, like sections, and uses the same size-then-elements layout.
        if (auto == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(auto!!.size); auto!!.forEach { it.writeToParcel(parcel, flags) } }
        if (mobileLogin == null) parcel.writeInt(0) else { parcel.writeInt(1); mobileLogin!!.writeToParcel(parcel, flags) }
        parcel.writeStringList(customize_User_Topics)
        parcel.writeStringList(default_Topics)
        if (marketWatch == null) parcel.writeInt(0) else { parcel.writeInt(1); marketWatch!!.writeToParcel(parcel, flags) }
        if (newsletter == null) parcel.writeInt(0) else { parcel.writeInt(1); newsletter!!.writeToParcel(parcel, flags) }
        if (commodity == null) parcel.writeInt(0) else { parcel.writeInt(1); commodity!!.writeToParcel(parcel, flags) }
        if (iFrameWidget == null) parcel.writeInt(0) else { parcel.writeInt(1); iFrameWidget!!.writeToParcel(parcel, flags) }
        if (marketInsight == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(marketInsight!!.size); marketInsight!!.forEach { it.writeToParcel(parcel, flags) } }
        if (marketDataBand == null) parcel.writeInt(0) else { parcel.writeInt(1); marketDataBand!!.writeToParcel(parcel, flags) }
        // This is the last value in the stream. A new field added after it must also be read after
        // notificationBottomCard.
        if (notificationBottomCard == null) parcel.writeInt(0) else { parcel.writeInt(1); notificationBottomCard!!.writeToParcel(parcel, flags) }
    }

    /**
     * Returns 0, so no special content flags are reported for this object.
     */
    override fun describeContents(): Int = 0

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android's Parcel
     * machinery looks up by name.
     */
    companion object CREATOR : Parcelable.Creator<MenuRoot> {
        // Reads the fields in the order writeToParcel writes them; each nullable value is preceded by a 0/1 presence flag.
        override fun createFromParcel(parcel: Parcel): MenuRoot {
            val id = parcel.readInt()
            // There is no MenuRoot instance inside the companion, so AdLite here resolves to the
            // type and its CREATOR.
            val adLite = parcel.readInt().let { if (it == 0) null else AdLite.CREATOR.createFromParcel(parcel) }
            val detail = parcel.readInt().let { if (it == 0) null else Detail.CREATOR.createFromParcel(parcel) }
            // The size is read only after a nonzero flag, and it presets the list capacity. A
            // stream of 1, 0 rebuilds an empty list rather than null.
            val links = parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Link>(size)
                repeat(size) { list.add(Link.CREATOR.createFromParcel(parcel)) }
                list
            } }
            val liveblog = parcel.readInt().let { if (it == 0) null else Liveblog.CREATOR.createFromParcel(parcel) }
            // createStringArrayList returns null when writeStringList was given null, keeping
            // menu's null state without a flag.
            val menu = parcel.createStringArrayList()
            val sections = parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Section>(size)
                // parcelableCreator from kotlinx.parcelize fetches Section's creator by type. The
                // other fields reference their CREATOR directly, but the decoding is the same.
                repeat(size) { list.add(parcelableCreator<Section>().createFromParcel(parcel)) }
                list
            } }
            val splashscreen = parcel.readInt().let { if (it == 0) null else Splashscreen.CREATOR.createFromParcel(parcel) }
            val topMenu = parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<TopMenu>(size)
                repeat(size) { list.add(TopMenu.CREATOR.createFromParcel(parcel)) }
                list
            } }
            // userTopics feeds the User_Topics property.
            val userTopics = parcel.createStringArrayList()
            val baseAPICalls = parcel.readInt().let { if (it == 0) null else BaseAPICalls.CREATOR.createFromParcel(parcel) }
            val config = parcel.readInt().let { if (it == 0) null else Config.CREATOR.createFromParcel(parcel) }
            val auto = parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Section>(size)
                repeat(size) { list.add(parcelableCreator<Section>().createFromParcel(parcel)) }
                list
            } }
            val mobileLogin = parcel.readInt().let { if (it == 0) null else MobileLogin.CREATOR.createFromParcel(parcel) }
            // customize_User_Topics and default_Topics are read in this order, matching the two
            // writes.
            val customizeUserTopics = parcel.createStringArrayList()
            val defaultTopics = parcel.createStringArrayList()
            val marketWatch = parcel.readInt().let { if (it == 0) null else MarketWatch.CREATOR.createFromParcel(parcel) }
            val newsletter = parcel.readInt().let { if (it == 0) null else NewsLetter.CREATOR.createFromParcel(parcel) }
            val commodity = parcel.readInt().let { if (it == 0) null else Commodity.CREATOR.createFromParcel(parcel) }
            val iFrameWidget = parcel.readInt().let { if (it == 0) null else IFrameWidget.CREATOR.createFromParcel(parcel) }
            val marketInsight = parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<MarketInsight>(size)
                repeat(size) { list.add(MarketInsight.CREATOR.createFromParcel(parcel)) }
                list
            } }
            val marketDataBand = parcel.readInt().let { if (it == 0) null else MarketDataBand.CREATOR.createFromParcel(parcel) }
            val notificationBottomCard = parcel.readInt().let { if (it == 0) null else NotificationBottomCard.CREATOR.createFromParcel(parcel) }
            // The arguments are positional and must follow the primary constructor's order. menu,
            // User_Topics, customize_User_Topics and default_Topics are all List<String>?, so
            // swapping any two would still compile but put data in the wrong property.
            return MenuRoot(
                id, adLite, detail, links, liveblog, menu, sections, splashscreen, topMenu, userTopics,
                baseAPICalls, config, auto, mobileLogin, customizeUserTopics, defaultTopics, marketWatch,
                newsletter, commodity, iFrameWidget, marketInsight, marketDataBand, notificationBottomCard
            )
        }

        /**
         * Returns an array of nulls, which the Parcel fills when it reads arrays of MenuRoot.
         */
        override fun newArray(size: Int): Array<MenuRoot?> = arrayOfNulls(size)
    }
}
