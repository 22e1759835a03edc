/*
 * Room database declaration with one abstract accessor for each of its three DAOs.
 */
package com.torvozo.data.data;

import androidx.room.RoomDatabase;

import data.dao.DocDao;
import data.dao.FavoriteDao;
import data.dao.RecentDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DocDao docDao();

    public abstract FavoriteDao favoriteDao();

    public abstract RecentDao recentDao();
}
