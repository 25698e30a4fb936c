/*
 * Handles broadcasts that carry an article under key "article" inside a Bundle extra named
 * "bundle". ACTION_SAVE writes the article to the local Realm file bookmark.fRealm, tagged from
 * the selected_language preference, then shows a toast. ACTION_SHARE passes the headline, URL and
 * id to ShareContent.shareFromNotification. Other actions are ignored.
 */
package com.zalsalio.android.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalsalio.android.model.Item;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class FEBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Bundle extras = intent.getBundleExtra("bundle");
        final Item article = extras.getParcelable("article");

        if(Constants.ACTION_SAVE.equals(action)) {
            // add the bookmarked article to a local database
            RealmConfiguration config = new RealmConfiguration.Builder().name(
                    "bookmark.fRealm").schemaVersion(0).deleteRealmIfMigrationNeeded()
                    .build();
            // Because the config uses deleteRealmIfMigrationNeeded, a schema mismatch deletes the
            // stored bookmarks instead of migrating them.
            Realm realm = Realm.getInstance(config);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Defaults to "en" when unset. Any value other than "en", compared
                    // case-insensitively, is stored as "hi".
                    String selectedLanguage = SharedPrefManager.read("selected_language", "en");
                    if (selectedLanguage.equalsIgnoreCase("en")) {
                        article.setBookmarkType("en");
                    } else {
                        article.setBookmarkType("hi");
                    }
                    realm.insertOrUpdate(article);
                }
            });
            // executeTransaction runs synchronously, so the realm can be closed right after it.
            realm.close();
            Toast.makeText(context, "Article added to your offline reading list",Toast.LENGTH_LONG).show();
        } else if(Constants.ACTION_SHARE.equals(action)) {
            try {
                // Share failures are swallowed with no message to the user.
                ShareContent.shareFromNotification(context, article.getHeadline(), article.getPostUrl(), article.getId());
            } catch (Exception ex) {}
        }

    }

}
