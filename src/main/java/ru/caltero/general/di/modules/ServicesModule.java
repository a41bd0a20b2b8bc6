/*
 * Binds three application services as singletons, each created directly with its constructor.
 * AuthService and VersionService are built from the ApiProvider and SibecoPrefs supplied by the
 * included ApiModule and PrefsModule. BadgeUpdateService is built from three repositories bound
 * elsewhere.
 */
package ru.caltero.general.di.modules;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.caltero.general.app.SibecoPrefs;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.repository.FeedbackRepository;
import ru.caltero.general.presentation.repository.NewsRepository;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.service.AuthService;
import ru.caltero.general.presentation.service.BadgeUpdateService;
import ru.caltero.general.presentation.service.VersionService;

@Module(includes = {ApiModule.class, PrefsModule.class})
public class ServicesModule {

    @Singleton
    @Provides
    AuthService provideAuthService(ApiProvider apiProvider, SibecoPrefs sibecoPrefs) {
        return new AuthService(apiProvider, sibecoPrefs);
    }

    @Singleton
    @Provides
    BadgeUpdateService provideBadgeUpdateService(PublicControlRepository publicControlRepository,
                                                 FeedbackRepository feedbackRepository,
                                                 NewsRepository newsRepository) {
        // The three repositories are passed in the constructor's order: public control, feedback,
        // news.
        return new BadgeUpdateService(publicControlRepository, feedbackRepository, newsRepository);
    }

    @Singleton
    @Provides
    VersionService provideVersionService(ApiProvider apiProvider, SibecoPrefs sibecoPrefs) {
        return new VersionService(apiProvider, sibecoPrefs);
    }
}
