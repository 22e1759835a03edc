package com.torvozo.data.data;

import R0.p_2;

import data.dao.DocDao;
import data.dao.FavoriteDao;
import data.dao.RecentDao;

/**
 * Entry point for the three DAOs, implemented by AppDatabase_Impl.
 */
public abstract class AppDatabase extends p_2 {
    public abstract DocDao docDao();

    public abstract FavoriteDao favoriteDao();

    public abstract RecentDao recentDao();
}
