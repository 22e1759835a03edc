/*
 * Wraps one private SharedPreferences file and keeps settings in it, some as plain values and
 * several (user, reward, page filter, view options) as Gson JSON strings under fixed keys. Each
 * JSON getter parses on every call with a new Gson. getUser and getUserReward first write a
 * default when their key is empty, so their first call changes storage. Each setter serialises its
 * argument and writes it through PrefsHelper.putString under the same key its getter reads, so
 * renaming a key on one side means renaming it on the other.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvozo.data.model.Filter;
import com.torvozo.data.model.User;
import com.torvozo.data.model.UserReward;
import com.torvozo.data.model.ViewFileOptions;

import prefs.PrefsHelper;

import app.share.FileHelper;
import app.share.ShareHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import com.google.gson.Gson;

public final class AppPreferences {
    public final Context context;
    public final SharedPreferences preferences;

    /**
     * Mode 0 is Context.MODE_PRIVATE. Every instance opens the same "preference_file_key" file, so
     * separate instances share state.
     */
    public AppPreferences(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("preference_file_key", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    public final long getViewFileRate() {
        return this.preferences.getLong("view_file_rate", 0);
    }

    /**
     * A missing or empty value makes this save a default User and read it back, so later calls see
     * that same stored default. Any exception returns a fresh new User() that is not saved. This
     * includes a null parse result, which fails the not-null check inside the try.
     */
    public final User getUser() {
        SharedPreferences prefs = this.preferences;
        try {
            String string = prefs.getString("user", "");
            if (string == null || string.length() == 0) {
                setUser(new User(FileHelper.formatDate(3, 0L), 0L, 0L, 0, System.currentTimeMillis()));
                string = prefs.getString("user", "");
            }
            Gson gsonHelper = new Gson();
            Object fromJson = gsonHelper.fromJson(string, User.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
            return (User) fromJson;
        } catch (Exception e) {
            return new User();
        }
    }

    public final void setUser(User user) {
        Intrinsics.checkNotNullParameter(user, "u");
        Gson gsonHelper = new Gson();
        String json = gsonHelper.toJson(user);
        Intrinsics.checkNotNull(json);

        PrefsHelper.putString("user", this.preferences, json);
    }

    /**
     * Works like getUser, but the default reward carries the value 50. On an exception it returns
     * a newly built default without writing it. A null parse result is returned as is rather than
     * replaced.
     */
    public final UserReward getUserReward() {
        SharedPreferences prefs = this.preferences;

        try {
            String string = prefs.getString("user_reward", "");
            if (string == null || string.length() == 0) {
                setUserReward(new UserReward(FileHelper.formatDate(3, 0L), 50));
                string = prefs.getString("user_reward", "");
            }
            Gson gsonHelper = new Gson();
            Object fromJson = gsonHelper.fromJson(string, UserReward.class);
            return (UserReward) fromJson;
        } catch (Exception e) {
            return new UserReward(FileHelper.formatDate(3, 0L), 50);
        }
    }

    public final void setUserReward(UserReward userReward) {
        Gson gsonHelper = new Gson();
        String json = gsonHelper.toJson(userReward);
        Intrinsics.checkNotNull(json);

        PrefsHelper.putString("user_reward", this.preferences, json);
    }

    /**
     * The stored value goes through ShareHelper.decrypt. Any exception during the read or the
     * decrypt yields an empty string, so callers cannot tell a failure from an unset key.
     */
    public final String getCloudApiKey() {
        String string;
        try {
            string = ShareHelper.decrypt(PrefsHelper.getString(this.preferences, "preference_cloud_api_key"));
        } catch (Exception e) {
            string = "";
        }
        return string;
    }

    /**
     * There is no try here, unlike the other JSON getters. A stored string that Gson cannot parse
     * makes its exception reach the caller.
     */
    public final Filter getPageDocFilter() {
        Gson gsonHelper = new Gson();
        String string = PrefsHelper.getString(this.preferences, "page_doc_filter");
        Object fromJson = gsonHelper.fromJson(string, Filter.class);
        return (Filter) fromJson;
    }

    /**
     * Stores Filter.withoutTextSearch(filter) instead of the argument, so getPageDocFilter later
     * returns that copy, not the filter passed in.
     */
    public final void setPageDocFilter(Filter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        Filter copyWithoutTextSearch = Filter.withoutTextSearch(filter);
        Gson gsonHelper = new Gson();
        String json = gsonHelper.toJson(copyWithoutTextSearch);
        Intrinsics.checkNotNull(json);

        PrefsHelper.putString("page_doc_filter", this.preferences, json);
    }

    /**
     * Returns a default ViewFileOptions both when the key is absent and when parsing throws.
     * Neither case writes anything back.
     */
    public final ViewFileOptions getViewFileOptions() {
        String string = this.preferences.getString("option_view_save", null);
        ViewFileOptions viewFileOptions;
        if (string != null) {
            try {
                Gson gsonHelper = new Gson();
                Object fromJson = gsonHelper.fromJson(string, ViewFileOptions.class);
                viewFileOptions = (ViewFileOptions) fromJson;
            } catch (Exception e) {
                viewFileOptions = new ViewFileOptions();
            }
        } else {
            viewFileOptions = new ViewFileOptions();
        }
        return viewFileOptions;
    }

    public final void setViewFileOptions(ViewFileOptions option) {
        Intrinsics.checkNotNullParameter(option, "option");
        Gson gsonHelper = new Gson();
        String json = gsonHelper.toJson(option);
        Intrinsics.checkNotNull(json);

        PrefsHelper.putString("option_view_save", this.preferences, json);
    }

    public final boolean isDarkTheme() {
        return this.preferences.getBoolean("is_dark_them", false);
    }

    public final boolean isVip() {
        return this.preferences.getBoolean("vip", false);
    }

    /**
     * Uses the first locale of the current resource configuration and falls back to English only
     * when that list is empty. No stored preference is read.
     */
    public final Locale getLocale() {
        Locale locale = new Locale("en");
        return this.context.getResources().getConfiguration().getLocales().size() > 0 ? this.context.getResources().getConfiguration().getLocales().get(0) : locale;
    }

}
