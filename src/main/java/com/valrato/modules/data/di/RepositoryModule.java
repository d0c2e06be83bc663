/*
 * Tells Hilt which implementation stands behind each repository interface in the singleton
 * component. Each @Binds method maps one interface, such as MoviesRepository, to its Imp class,
 * with no body and no extra wrapper object. Because the module is installed in SingletonComponent
 * and each binding is @Singleton, all injection points within one such component share one
 * instance of each repository. Every Imp type must itself be obtainable from the graph, normally
 * through an injectable constructor, or the component fails to build.
 */
package com.valrato.modules.data.di;

import com.valrato.modules.data.repository.EventTriggerRepository;
import com.valrato.modules.data.repository.EventTriggerRepositoryImp;
import com.valrato.modules.data.repository.GamePlayOrShareRepository;
import com.valrato.modules.data.repository.GamePlayOrShareRepositoryImp;
import com.valrato.modules.data.repository.MoviesRepository;
import com.valrato.modules.data.repository.MoviesRepositoryImp;
import com.valrato.modules.data.repository.PaymentRepository;
import com.valrato.modules.data.repository.PaymentRepositoryImp;
import com.valrato.modules.data.repository.TvRepository;
import com.valrato.modules.data.repository.TvRepositoryImp;
import com.valrato.modules.data.repository.UsersRepository;
import com.valrato.modules.data.repository.UsersRepositoryImp;
import com.valrato.modules.data.repository.UtilsRepository;
import com.valrato.modules.data.repository.UtilsRepositoryImp;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract class RepositoryModule {
    @Binds
    @Singleton
    @NotNull
    public abstract UtilsRepository provideUtilsRepository(@NotNull UtilsRepositoryImp utilsRepositoryImp);

    @Binds
    @Singleton
    @NotNull
    public abstract MoviesRepository provideMoviesRepository(@NotNull MoviesRepositoryImp moviesRepositoryImp);

    @Binds
    @Singleton
    @NotNull
    public abstract TvRepository provideTvRepository(@NotNull TvRepositoryImp tvRepositoryImp);

    @Binds
    @Singleton
    @NotNull
    public abstract UsersRepository provideUsersRepository(@NotNull UsersRepositoryImp usersRepositoryImp);

    @Binds
    @Singleton
    @NotNull
    public abstract PaymentRepository providePaymentRepository(@NotNull PaymentRepositoryImp paymentRepositoryImp);

    @Binds
    @Singleton
    @NotNull
    public abstract EventTriggerRepository provideEventTriggersRepository(@NotNull EventTriggerRepositoryImp eventTriggerRepositoryImp);

    @Binds
    @Singleton
    @NotNull
    public abstract GamePlayOrShareRepository provideGamePlayOrShareRepository(@NotNull GamePlayOrShareRepositoryImp gamePlayOrShareRepositoryImp);
}
