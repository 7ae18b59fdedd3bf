package by.zenvelia.uaround.dagger

import android.app.Application

import by.zenvelia.uaround.UaroundApplication

/**
 * The application's object graph. DaggerApplicationComponent implements it; the application
 * builds it once in onCreate and injects itself.
 */
interface ApplicationComponent {

    fun inject(application: UaroundApplication)

    interface Builder {
        /**
         * Required before build(): it is the Application that every Context in the graph resolves
         * to.
         */
        fun application(application: Application): Builder

        fun build(): ApplicationComponent
    }
}
