/*
 * Dagger module that gives the graph its app-wide objects: the Application as Context, one Gson
 * set up for AccountResponse, and the App* implementations behind each helper interface. All but
 * the preference name are cached as singletons.
 */
package by.zenvelia.uaround.dagger

import android.app.Application
import android.content.Context

import by.zenvelia.uaround.db.prefs.AppPrefHelper
import by.zenvelia.uaround.db.prefs.PrefHelper
import by.zenvelia.uaround.db.prefs.PreferenceInfo
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.repo.AppRepoHelper
import by.zenvelia.uaround.repo.RepoHelper
import by.zenvelia.uaround.task.AppNetHelper
import by.zenvelia.uaround.task.NetHelper
import by.zenvelia.uaround.task.responses.AccountResponse
import by.zenvelia.uaround.task.responses.AccountResponseDeserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AndroidModule {

    @Provides
    @Singleton
    internal fun provideContext(application: Application): Context {
        // Injecting Context gives the Application, not an Activity.
        return application
    }

    @Provides
    @Singleton
    internal fun provideGson(): Gson {
        // The registered adapter replaces reflective parsing for AccountResponse, and lenient mode
        // lets Gson accept loosely formed JSON.
        return GsonBuilder()
                .registerTypeAdapter(AccountResponse::class.java, AccountResponseDeserializer())
                .setLenient()
                .create()
    }

    @Provides
    @Singleton
    internal fun providePreferencesHelper(appPreferencesHelper: AppPrefHelper): PrefHelper {
        // Code that asks for PrefHelper gets the one AppPrefHelper instance Dagger builds; the
        // other helper bindings below work the same way.
        return appPreferencesHelper
    }

    @Provides
    @Singleton
    internal fun provideProfileHelper(appProfileHelper: AppProfileHelper): ProfileHelper {
        return appProfileHelper
    }

    @Provides
    @Singleton
    internal fun provideNetHelper(appNetHelper: AppNetHelper): NetHelper {
        return appNetHelper
    }

    @Provides
    @Singleton
    internal fun provideRepoHelper(appRepoHelper: AppRepoHelper): RepoHelper {
        return appRepoHelper
    }

    @Provides
    @PreferenceInfo
    internal fun providePreferenceName(): String {
        return "uaround_pref"
    }
}
