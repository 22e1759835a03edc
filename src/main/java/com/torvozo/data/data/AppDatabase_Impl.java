package com.torvozo.data.data;

import H7.j_2;

import R0.i;
import R0.k_2;

import V0.a_2;
import V0.b_2;

import android.content.Context;

import data.dao.DocDao;
import data.dao.FavoriteDao;
import data.dao.RecentDao;

import database.AppDatabaseOpenDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO is created lazily and at most once per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile lets the unlocked fast path in each accessor see only a fully constructed DAO.
     */
    public volatile FavoriteDao favoriteDao;
    public volatile RecentDao recentDao;
    public volatile DocDao docDao;

    @Override
    public final k_2 d() {
        return new k_2(this, new HashMap(0), new HashMap(0), "favorite", "recent", "doc");
    }

    @Override
    public final b_2 e(R0.b_2 config) {
        j_2 callback = new j_2(config, new AppDatabaseOpenDelegate(this), "7b3245c435e47b69ca0b8ada820f1758", "6cdda4bb0b500a20f84fe8467843ccfb");
        Context context = config.b;
        i configuration = new i(context, config.a, callback, false, false);
        return ((a_2) config.k).b(configuration);
    }

    @Override
    public final List f() {
        return Arrays.asList(new S0.a_2[0]);
    }

    @Override
    public final Set g() {
        return new HashSet();
    }

    @Override
    public final Map h() {
        HashMap map = new HashMap();
        map.put(FavoriteDao.class, Collections.emptyList());
        map.put(RecentDao.class, Collections.emptyList());
        map.put(DocDao.class, Collections.emptyList());
        return map;
    }

    @Override // com.torvozo.data.data.AppDatabase
    public final DocDao docDao() {
        DocDao dao;
        // Fast path with no lock once the DAO exists.
        if (this.docDao != null) {
            return this.docDao;
        }
        synchronized (this) {
            try {
                // Check again under the lock so two threads racing past the first check create
                // only one DAO.
                if (this.docDao == null) {
                    this.docDao = new DocDao(this);
                }
                dao = this.docDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return dao;
    }

    @Override // com.torvozo.data.data.AppDatabase
    public final FavoriteDao favoriteDao() {
        FavoriteDao dao;
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        }
        synchronized (this) {
            try {
                // Same double check as docDao.
                if (this.favoriteDao == null) {
                    this.favoriteDao = new FavoriteDao(this);
                }
                dao = this.favoriteDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return dao;
    }

    @Override // com.torvozo.data.data.AppDatabase
    public final RecentDao recentDao() {
        RecentDao dao;
        if (this.recentDao != null) {
            return this.recentDao;
        }
        synchronized (this) {
            try {
                // Same double check as docDao.
                if (this.recentDao == null) {
                    this.recentDao = new RecentDao(this);
                }
                dao = this.recentDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return dao;
    }
}
