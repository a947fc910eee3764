/*
 * Process-wide, lazily created cache of UserItem records keyed by userId, backed by the SDK third
 * DAO. Lookups check the in-memory map first and, on a miss, take the first database row and
 * remember it. cacheMessage stamps times, replaces the map entry and writes the item through to
 * the database.
 */
package com.unicom.android.message;

import android.content.Context;

import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.localdb.UserItem;

import java.util.HashMap;
import java.util.List;

public class MessageCache {


    private static MessageCache instance;

    /**
     * Raw map from userId to UserItem; this class never evicts entries.
     */
    HashMap cache = new HashMap();

    private MessageCache() {
    }

    public static synchronized MessageCache getInstance() {
        if (instance == null) {
            instance = new MessageCache();
        }
        return instance;
    }

    public UserItem getCachedMessage(Context context, UserItem userItem) {
        UserItem item = null;
        // A miss that finds no rows caches nothing, so the next call for that id queries the
        // database again.
        if (cache.containsKey(userItem.userId)) {
            item = (UserItem) cache.get(userItem.userId);
        } else {
            List userItems = DatabaseHelper.getInstance(context).getSdkThirdDao().queryUser(userItem);
            if (userItems != null && userItems.size() > 0) {
                item = (UserItem) userItems.get(0);
                // The row is stored under its own userId, which is the key later lookups check.
                if (!cache.containsKey(((UserItem)userItems.get(0)).userId)) {
                    cache.put(((UserItem)userItems.get(0)).userId, item);
                }

            }
        }
        return item;
    }


    public UserItem getCachedMessageByKey(Context context, String userId) {
        UserItem item = null;
        if (cache.containsKey(userId)) {
            item = (UserItem) cache.get(userId);
        } else {
            List userItems = DatabaseHelper.getInstance(context).getSdkThirdDao().queryUsers(userId);
            if (userItems != null && userItems.size() > 0) {
                item = (UserItem) userItems.get(0);
                if (!cache.containsKey(((UserItem)userItems.get(0)).userId)) {
                    cache.put(((UserItem)userItems.get(0)).userId, item);
                }

            }
        }
        return item;
    }

    public void cacheMessage(Context context, UserItem userItem, boolean isUserMessages) {
        // Both times are set to the call time, overwriting any values the item carried.
        userItem.createTime = System.currentTimeMillis();
        userItem.updateTime = System.currentTimeMillis();
        if (!cache.containsKey(userItem.userId)) {
            cache.put(userItem.userId, userItem);
        } else {
            // Either branch leaves the map holding this exact item for the id.
            cache.remove(userItem.userId);
            cache.put(userItem.userId, userItem);
        }
        DatabaseHelper.getInstance(context).getSdkThirdDao().saveUser(userItem, isUserMessages);
    }
}
