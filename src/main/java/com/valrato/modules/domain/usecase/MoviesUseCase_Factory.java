/*
 * Supplies MoviesUseCase objects to Dagger's object graph by holding one Provider for each of the
 * 26 movie-related use cases that the MoviesUseCase constructor takes. The static create method
 * wraps the constructor and stores the providers. Each later get() call pulls one value from every
 * provider and hands all 26 to newInstance, which calls the MoviesUseCase constructor. The
 * factory's only state is its final fields, which are set once in the constructor and never
 * changed, so one factory can serve any number of get() calls. newInstance is static and skips the
 * providers entirely, for code that already holds the use cases.
 */
package com.valrato.modules.domain.usecase;

import com.valrato.modules.domain.usecase.movie.GetBlockItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetBlockUseCase;
import com.valrato.modules.domain.usecase.movie.GetBlocksVodDetailUseCase;
import com.valrato.modules.domain.usecase.movie.GetCategoryUseCase;
import com.valrato.modules.domain.usecase.movie.GetFollowUseCase;
import com.valrato.modules.domain.usecase.movie.GetHighlightItemUseCase;
import com.valrato.modules.domain.usecase.movie.GetHighlightItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetHighlightUseCase;
import com.valrato.modules.domain.usecase.movie.GetHistoryUseCase;
import com.valrato.modules.domain.usecase.movie.GetNextPlaylistItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetNextVideoItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetPeopleInfoUseCase;
import com.valrato.modules.domain.usecase.movie.GetPlaylistUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchTopUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchTrendingUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchUseCase;
import com.valrato.modules.domain.usecase.movie.GetSearchV2UseCase;
import com.valrato.modules.domain.usecase.movie.GetVodDetailUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodHighlightItemUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodHighlightItemsUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodHighlightUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodPeopleUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodRatingUseCase;
import com.valrato.modules.domain.usecase.movie.GetVodStreamUseCase;
import com.valrato.modules.domain.usecase.movie.HasLockCategoryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier annotations carry no arguments, so no scope name or qualifier is
 * recorded here for MoviesUseCase; Factory<MoviesUseCase> is the contract through which callers
 * obtain instances with get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoviesUseCase_Factory implements Factory<MoviesUseCase> {
  /**
   * Each field holds the provider for one MoviesUseCase constructor argument, declared in the same
   * order as the parameters of the constructor, create and newInstance; adding or removing a use
   * case means changing all four lists, plus the get() call, at the same position.
   */
  private final Provider<GetHighlightUseCase> getHighlightUseCaseProvider;

  private final Provider<GetHighlightItemUseCase> getHighlightItemUseCaseProvider;

  private final Provider<GetHighlightItemsUseCase> getHighlightItemsUseCaseProvider;

  private final Provider<GetFollowUseCase> getFollowUseCaseProvider;

  private final Provider<GetHistoryUseCase> getHistoryUseCaseProvider;

  private final Provider<GetVodHighlightUseCase> getVodHighlightUseCaseProvider;

  private final Provider<GetVodHighlightItemUseCase> getVodHighlightItemUseCaseProvider;

  private final Provider<GetVodHighlightItemsUseCase> getVodHighlightItemsUseCaseProvider;

  private final Provider<GetSearchUseCase> getSearchUseCaseProvider;

  /**
   * The plain search provider and the V2 search provider are separate dependencies, and get() asks
   * both for a value on every call even though they sit side by side.
   */
  private final Provider<GetSearchV2UseCase> getSearchV2UseCaseProvider;

  private final Provider<GetSearchSuggestUseCase> getSearchSuggestUseCaseProvider;

  private final Provider<GetSearchTopUseCase> getSearchTopUseCaseProvider;

  private final Provider<GetSearchTrendingUseCase> getSearchTrendingUseCaseProvider;

  private final Provider<GetVodDetailUseCase> getVodDetailUseCaseProvider;

  private final Provider<GetVodPeopleUseCase> getVodPeopleUseCaseProvider;

  private final Provider<GetPeopleInfoUseCase> getPeopleInfoUseCaseProvider;

  private final Provider<GetVodStreamUseCase> getVodStreamUseCaseProvider;

  private final Provider<GetBlocksVodDetailUseCase> getBlocksVodDetailUseCaseProvider;

  private final Provider<GetBlockUseCase> getBlockUseCaseProvider;

  private final Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider;

  private final Provider<GetCategoryUseCase> getCategoryUseCaseProvider;

  /**
   * The field name uses getPlayListUseCaseProvider while the type is GetPlaylistUseCase; that
   * spelling appears in the constructor, get, create and newInstance, so a rename has to touch
   * each of them.
   */
  private final Provider<GetPlaylistUseCase> getPlayListUseCaseProvider;

  private final Provider<HasLockCategoryUseCase> hasLockCategoryUseCaseProvider;

  private final Provider<GetNextVideoItemsUseCase> getNextVideoItemsUseCaseProvider;

  private final Provider<GetNextPlaylistItemsUseCase> getNextPlaylistItemsUseCaseProvider;

  private final Provider<GetVodRatingUseCase> getVodRatingUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built and no use case is
   * requested until get(); a null provider is accepted here and fails with a NullPointerException
   * only when get() dereferences it.
   */
  public MoviesUseCase_Factory(Provider<GetHighlightUseCase> getHighlightUseCaseProvider,
      Provider<GetHighlightItemUseCase> getHighlightItemUseCaseProvider,
      Provider<GetHighlightItemsUseCase> getHighlightItemsUseCaseProvider,
      Provider<GetFollowUseCase> getFollowUseCaseProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<GetVodHighlightUseCase> getVodHighlightUseCaseProvider,
      Provider<GetVodHighlightItemUseCase> getVodHighlightItemUseCaseProvider,
      Provider<GetVodHighlightItemsUseCase> getVodHighlightItemsUseCaseProvider,
      Provider<GetSearchUseCase> getSearchUseCaseProvider,
      Provider<GetSearchV2UseCase> getSearchV2UseCaseProvider,
      Provider<GetSearchSuggestUseCase> getSearchSuggestUseCaseProvider,
      Provider<GetSearchTopUseCase> getSearchTopUseCaseProvider,
      Provider<GetSearchTrendingUseCase> getSearchTrendingUseCaseProvider,
      Provider<GetVodDetailUseCase> getVodDetailUseCaseProvider,
      Provider<GetVodPeopleUseCase> getVodPeopleUseCaseProvider,
      Provider<GetPeopleInfoUseCase> getPeopleInfoUseCaseProvider,
      Provider<GetVodStreamUseCase> getVodStreamUseCaseProvider,
      Provider<GetBlocksVodDetailUseCase> getBlocksVodDetailUseCaseProvider,
      Provider<GetBlockUseCase> getBlockUseCaseProvider,
      Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider,
      Provider<GetCategoryUseCase> getCategoryUseCaseProvider,
      Provider<GetPlaylistUseCase> getPlayListUseCaseProvider,
      Provider<HasLockCategoryUseCase> hasLockCategoryUseCaseProvider,
      Provider<GetNextVideoItemsUseCase> getNextVideoItemsUseCaseProvider,
      Provider<GetNextPlaylistItemsUseCase> getNextPlaylistItemsUseCaseProvider,
      Provider<GetVodRatingUseCase> getVodRatingUseCaseProvider) {
    // Plain reference assignments, one per parameter; no provider is wrapped, so the factory
    // shares the very Provider objects passed to the constructor or to create.
    this.getHighlightUseCaseProvider = getHighlightUseCaseProvider;
    this.getHighlightItemUseCaseProvider = getHighlightItemUseCaseProvider;
    this.getHighlightItemsUseCaseProvider = getHighlightItemsUseCaseProvider;
    this.getFollowUseCaseProvider = getFollowUseCaseProvider;
    this.getHistoryUseCaseProvider = getHistoryUseCaseProvider;
    this.getVodHighlightUseCaseProvider = getVodHighlightUseCaseProvider;
    this.getVodHighlightItemUseCaseProvider = getVodHighlightItemUseCaseProvider;
    this.getVodHighlightItemsUseCaseProvider = getVodHighlightItemsUseCaseProvider;
    this.getSearchUseCaseProvider = getSearchUseCaseProvider;
    this.getSearchV2UseCaseProvider = getSearchV2UseCaseProvider;
    this.getSearchSuggestUseCaseProvider = getSearchSuggestUseCaseProvider;
    this.getSearchTopUseCaseProvider = getSearchTopUseCaseProvider;
    this.getSearchTrendingUseCaseProvider = getSearchTrendingUseCaseProvider;
    this.getVodDetailUseCaseProvider = getVodDetailUseCaseProvider;
    this.getVodPeopleUseCaseProvider = getVodPeopleUseCaseProvider;
    this.getPeopleInfoUseCaseProvider = getPeopleInfoUseCaseProvider;
    this.getVodStreamUseCaseProvider = getVodStreamUseCaseProvider;
    this.getBlocksVodDetailUseCaseProvider = getBlocksVodDetailUseCaseProvider;
    this.getBlockUseCaseProvider = getBlockUseCaseProvider;
    this.getBlockItemsUseCaseProvider = getBlockItemsUseCaseProvider;
    this.getCategoryUseCaseProvider = getCategoryUseCaseProvider;
    this.getPlayListUseCaseProvider = getPlayListUseCaseProvider;
    this.hasLockCategoryUseCaseProvider = hasLockCategoryUseCaseProvider;
    this.getNextVideoItemsUseCaseProvider = getNextVideoItemsUseCaseProvider;
    this.getNextPlaylistItemsUseCaseProvider = getNextPlaylistItemsUseCaseProvider;
    // After this assignment every field is set and none is written again, which is what lets get()
    // be called repeatedly on one factory without rebuilding it.
    this.getVodRatingUseCaseProvider = getVodRatingUseCaseProvider;
  }

  /**
   * Each call builds a new MoviesUseCase because newInstance runs new every time; whether the 26
   * arguments themselves are new or shared depends on each provider, not on this factory.
   */
  @Override
  public MoviesUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, from
    // getHighlightUseCaseProvider through getVodRatingUseCaseProvider; one get() therefore makes
    // 26 provider calls and one constructor call, and if any provider throws, the providers after
    // it are not called and no MoviesUseCase is made.
    return newInstance(getHighlightUseCaseProvider.get(), getHighlightItemUseCaseProvider.get(), getHighlightItemsUseCaseProvider.get(), getFollowUseCaseProvider.get(), getHistoryUseCaseProvider.get(), getVodHighlightUseCaseProvider.get(), getVodHighlightItemUseCaseProvider.get(), getVodHighlightItemsUseCaseProvider.get(), getSearchUseCaseProvider.get(), getSearchV2UseCaseProvider.get(), getSearchSuggestUseCaseProvider.get(), getSearchTopUseCaseProvider.get(), getSearchTrendingUseCaseProvider.get(), getVodDetailUseCaseProvider.get(), getVodPeopleUseCaseProvider.get(), getPeopleInfoUseCaseProvider.get(), getVodStreamUseCaseProvider.get(), getBlocksVodDetailUseCaseProvider.get(), getBlockUseCaseProvider.get(), getBlockItemsUseCaseProvider.get(), getCategoryUseCaseProvider.get(), getPlayListUseCaseProvider.get(), hasLockCategoryUseCaseProvider.get(), getNextVideoItemsUseCaseProvider.get(), getNextPlaylistItemsUseCaseProvider.get(), getVodRatingUseCaseProvider.get());
  }

  /**
   * Static entry point wrapping the constructor; it forwards the 26 providers in unchanged order
   * and adds no checks or caching of its own.
   */
  public static MoviesUseCase_Factory create(Provider<GetHighlightUseCase> getHighlightUseCaseProvider,
      Provider<GetHighlightItemUseCase> getHighlightItemUseCaseProvider,
      Provider<GetHighlightItemsUseCase> getHighlightItemsUseCaseProvider,
      Provider<GetFollowUseCase> getFollowUseCaseProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<GetVodHighlightUseCase> getVodHighlightUseCaseProvider,
      Provider<GetVodHighlightItemUseCase> getVodHighlightItemUseCaseProvider,
      Provider<GetVodHighlightItemsUseCase> getVodHighlightItemsUseCaseProvider,
      Provider<GetSearchUseCase> getSearchUseCaseProvider,
      Provider<GetSearchV2UseCase> getSearchV2UseCaseProvider,
      Provider<GetSearchSuggestUseCase> getSearchSuggestUseCaseProvider,
      Provider<GetSearchTopUseCase> getSearchTopUseCaseProvider,
      Provider<GetSearchTrendingUseCase> getSearchTrendingUseCaseProvider,
      Provider<GetVodDetailUseCase> getVodDetailUseCaseProvider,
      Provider<GetVodPeopleUseCase> getVodPeopleUseCaseProvider,
      Provider<GetPeopleInfoUseCase> getPeopleInfoUseCaseProvider,
      Provider<GetVodStreamUseCase> getVodStreamUseCaseProvider,
      Provider<GetBlocksVodDetailUseCase> getBlocksVodDetailUseCaseProvider,
      Provider<GetBlockUseCase> getBlockUseCaseProvider,
      Provider<GetBlockItemsUseCase> getBlockItemsUseCaseProvider,
      Provider<GetCategoryUseCase> getCategoryUseCaseProvider,
      Provider<GetPlaylistUseCase> getPlayListUseCaseProvider,
      Provider<HasLockCategoryUseCase> hasLockCategoryUseCaseProvider,
      Provider<GetNextVideoItemsUseCase> getNextVideoItemsUseCaseProvider,
      Provider<GetNextPlaylistItemsUseCase> getNextPlaylistItemsUseCaseProvider,
      Provider<GetVodRatingUseCase> getVodRatingUseCaseProvider) {
    // Each call returns a new factory, so two calls with the same providers give two independent
    // factories that share those providers.
    return new MoviesUseCase_Factory(getHighlightUseCaseProvider, getHighlightItemUseCaseProvider, getHighlightItemsUseCaseProvider, getFollowUseCaseProvider, getHistoryUseCaseProvider, getVodHighlightUseCaseProvider, getVodHighlightItemUseCaseProvider, getVodHighlightItemsUseCaseProvider, getSearchUseCaseProvider, getSearchV2UseCaseProvider, getSearchSuggestUseCaseProvider, getSearchTopUseCaseProvider, getSearchTrendingUseCaseProvider, getVodDetailUseCaseProvider, getVodPeopleUseCaseProvider, getPeopleInfoUseCaseProvider, getVodStreamUseCaseProvider, getBlocksVodDetailUseCaseProvider, getBlockUseCaseProvider, getBlockItemsUseCaseProvider, getCategoryUseCaseProvider, getPlayListUseCaseProvider, hasLockCategoryUseCaseProvider, getNextVideoItemsUseCaseProvider, getNextPlaylistItemsUseCaseProvider, getVodRatingUseCaseProvider);
  }

  /**
   * Builds MoviesUseCase directly from use cases that are already resolved; get() also ends here,
   * so both paths construct the object through the same call.
   */
  public static MoviesUseCase newInstance(GetHighlightUseCase getHighlightUseCase,
      GetHighlightItemUseCase getHighlightItemUseCase,
      GetHighlightItemsUseCase getHighlightItemsUseCase, GetFollowUseCase getFollowUseCase,
      GetHistoryUseCase getHistoryUseCase, GetVodHighlightUseCase getVodHighlightUseCase,
      GetVodHighlightItemUseCase getVodHighlightItemUseCase,
      GetVodHighlightItemsUseCase getVodHighlightItemsUseCase, GetSearchUseCase getSearchUseCase,
      GetSearchV2UseCase getSearchV2UseCase, GetSearchSuggestUseCase getSearchSuggestUseCase,
      GetSearchTopUseCase getSearchTopUseCase, GetSearchTrendingUseCase getSearchTrendingUseCase,
      GetVodDetailUseCase getVodDetailUseCase, GetVodPeopleUseCase getVodPeopleUseCase,
      GetPeopleInfoUseCase getPeopleInfoUseCase, GetVodStreamUseCase getVodStreamUseCase,
      GetBlocksVodDetailUseCase getBlocksVodDetailUseCase, GetBlockUseCase getBlockUseCase,
      GetBlockItemsUseCase getBlockItemsUseCase, GetCategoryUseCase getCategoryUseCase,
      GetPlaylistUseCase getPlayListUseCase, HasLockCategoryUseCase hasLockCategoryUseCase,
      GetNextVideoItemsUseCase getNextVideoItemsUseCase,
      GetNextPlaylistItemsUseCase getNextPlaylistItemsUseCase,
      GetVodRatingUseCase getVodRatingUseCase) {
    // Passes the arguments to the MoviesUseCase constructor in parameter order without a null
    // check of its own, so any null use case reaches that constructor unchanged.
    return new MoviesUseCase(getHighlightUseCase, getHighlightItemUseCase, getHighlightItemsUseCase, getFollowUseCase, getHistoryUseCase, getVodHighlightUseCase, getVodHighlightItemUseCase, getVodHighlightItemsUseCase, getSearchUseCase, getSearchV2UseCase, getSearchSuggestUseCase, getSearchTopUseCase, getSearchTrendingUseCase, getVodDetailUseCase, getVodPeopleUseCase, getPeopleInfoUseCase, getVodStreamUseCase, getBlocksVodDetailUseCase, getBlockUseCase, getBlockItemsUseCase, getCategoryUseCase, getPlayListUseCase, hasLockCategoryUseCase, getNextVideoItemsUseCase, getNextPlaylistItemsUseCase, getVodRatingUseCase);
  }
}
