/*
 * Exposes the app-wide navigation actions to the payment router screen by passing each call
 * unchanged to HomeNavDirections, so this screen can start global navigation without building
 * destinations itself. Each method returns the NavDirections that HomeNavDirections produces,
 * which a NavController can navigate with.
 */
package com.valrato.modules.tv.features.payment_v2

import androidx.navigation.NavDirections
import com.valrato.modules.tv.HomeNavDirections

class PaymentRouterFragmentDirections {

    companion object {

        /**
         * Every argument defaults to an empty string or false, so callers name only the fields
         * they need. The arguments are passed on in the same order they are declared.
         */
        public fun actionGlobalToCategoryNavigation(title:String = "", structureId:String ="" ,
            structureType:String = "", blockType:String = "" , blockTypeContent:String = "" , pageId:String = "", customData:String ="" ,searchQuery:String = "" , searchType:String = "" ,
            isComingSoon:Boolean = false , isWatchable:Boolean = false ): NavDirections =
            HomeNavDirections.actionGlobalToCategoryNavigation(title,structureId,structureType,blockType, blockTypeContent, pageId,customData,searchQuery,searchType, isComingSoon,isWatchable)

        public fun actionGlobalToGoogleSearch(): NavDirections =
            HomeNavDirections.actionGlobalToGoogleSearch()

        public fun actionGlobalToNotification(): NavDirections =
            HomeNavDirections.actionGlobalToNotification()

        public fun actionGlobalToSearch(textToSearch:String = ""): NavDirections =
            HomeNavDirections.actionGlobalToSearch(textToSearch)

        public fun actionGlobalToSettingNav(): NavDirections =
            HomeNavDirections.actionGlobalToSettingNav()

        public fun actionGlobalToSportDetailNavigation(pageId:String = "" , title:String = "" ): NavDirections =
            HomeNavDirections.actionGlobalToSportDetailNavigation(pageId,title)

        /**
         * Unlike the other actions, several arguments here have non-empty defaults, so a call with
         * no arguments still sends those fixed id, title, type and block type values.
         */
        public fun actionGlobalToSportTournament(id:String = "63" , pageId:String = "" , title:String = "Premier league" ,
            isComingSoon:Boolean = false , type:String = "table_league_detail" , blockType:String = "sport_sidebyside" , numberOfColumns:Int = 0 , customData:String = ""): NavDirections =
            HomeNavDirections.actionGlobalToSportTournament(id,pageId,title,isComingSoon,type,blockType,numberOfColumns,customData)

        public fun actionGlobalToUserControlPanel(): NavDirections =
            HomeNavDirections.actionGlobalToUserControlPanel()
    }
}
