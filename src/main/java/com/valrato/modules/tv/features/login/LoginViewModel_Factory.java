/*
 * Builds a LoginViewModel from 27 injected dependencies. The constructor, or the static create,
 * only stores one Provider per dependency, and nothing is resolved until get() is called. Each
 * get() asks every provider for its value and hands all 27 values to newInstance, which calls
 * LoginViewModel's constructor directly. newInstance can also be called on its own with ready-made
 * objects, skipping the providers. The 27 parameters appear in the same order in the constructor,
 * create, get, newInstance and the LoginViewModel constructor call, so a change to the view
 * model's constructor needs the same change in all five places.
 */
package com.valrato.modules.tv.features.login;

import androidx.lifecycle.SavedStateHandle;

import com.valrato.modules.domain.model.ads.AdsInfor;
import com.valrato.modules.domain.usecase.MoviesUseCase;
import com.valrato.modules.domain.usecase.payment.GetUserPackageCheckPlanUseCase;
import com.valrato.modules.domain.usecase.user.ConvertTokenUseCase;
import com.valrato.modules.domain.usecase.user.CreatePasswordUseCase;
import com.valrato.modules.domain.usecase.user.GetInformationQuickLoginUseCase;
import com.valrato.modules.domain.usecase.user.GetUserInforUseCase;
import com.valrato.modules.domain.usecase.user.LoginChangePasswordUseCase;
import com.valrato.modules.domain.usecase.user.LoginOtpPasswordUseCase;
import com.valrato.modules.domain.usecase.user.LoginPhoneUseCase;
import com.valrato.modules.domain.usecase.user.LoginQrCodeTvUseCase;
import com.valrato.modules.domain.usecase.user.LoginResendOtpUseCase;
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase;
import com.valrato.modules.domain.usecase.user.LoginVerifyOtpUseCase;
import com.valrato.modules.domain.usecase.user.ResendOtpUseCase;
import com.valrato.modules.domain.usecase.user.ResetPasswordOtpUseCase;
import com.valrato.modules.domain.usecase.user.ResetPasswordUseCase;
import com.valrato.modules.domain.usecase.user.ResetTokenUseCase;
import com.valrato.modules.domain.usecase.user.SubscribeUserUseCase;
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase;
import com.valrato.modules.domain.usecase.user.UserResetPinUseCase;
import com.valrato.modules.domain.usecase.user.VerifyOtpUseCase;
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase;
import com.valrato.modules.domain.usecase.util.GetCountryUseCase;
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase;
import com.valrato.modules.util.fplay.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata are empty, so the binding carries no scope and none of its
 * inputs are qualified; get() itself never caches, and every call constructs a fresh
 * LoginViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Resolved on each get() as the first constructor argument; it is kept as a Provider rather than
   * a value, so the handle is looked up when a view model is built, not when the factory is
   * created.
   */
  public final Provider<SavedStateHandle> savedStateProvider;

  public final Provider<GetCountryUseCase> getCountryUseCaseProvider;

  /**
   * LoginOtpPasswordUseCase, LoginSendOtpUseCase, LoginResendOtpUseCase and LoginVerifyOtpUseCase
   * are separate types from ResendOtpUseCase and VerifyOtpUseCase; each one is resolved through
   * its own provider and reaches the view model as a separate argument.
   */
  public final Provider<LoginOtpPasswordUseCase> loginOtpPasswordUseCaseProvider;

  public final Provider<ResetTokenUseCase> resetTokenUseCaseProvider;

  public final Provider<ResendOtpUseCase> resendOtpUseCaseProvider;

  /**
   * The field is named getUserInformationUseCaseProvider although its type is GetUserInforUseCase;
   * the matching newInstance parameter keeps the same name, which matters when searching by type.
   */
  public final Provider<GetUserInforUseCase> getUserInformationUseCaseProvider;

  public final Provider<ConvertTokenUseCase> convertTokenUseCaseProvider;

  /**
   * Holds a GetUserPackageCheckPlanUseCase even though the name says package user; it is the
   * eighth argument in every parameter list.
   */
  public final Provider<GetUserPackageCheckPlanUseCase> getPackageUserUseCaseProvider;

  public final Provider<GetInformationQuickLoginUseCase> getInformationQuickLoginUseCaseProvider;

  public final Provider<LoginQrCodeTvUseCase> loginQrCodeTvUseCaseProvider;

  public final Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider;

  public final Provider<ResetPasswordOtpUseCase> resetPasswordOtpUseCaseProvider;

  public final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  public final Provider<CreatePasswordUseCase> createPasswordUseCaseProvider;

  public final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public final Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  public final Provider<LoginChangePasswordUseCase> loginChangePasswordUseCaseProvider;

  public final Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider;

  public final Provider<LoginResendOtpUseCase> loginResendOtpUseCaseProvider;

  public final Provider<LoginVerifyOtpUseCase> loginVerifyOtpUseCaseProvider;

  /**
   * The type is the project's own SharedPreferences from util.fplay, not
   * android.content.SharedPreferences, so the import must stay on that package.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * AdsInfor is a domain model rather than a use case, yet it is resolved on every get() exactly
   * like the use cases around it.
   */
  public final Provider<AdsInfor> adsInforProvider;

  /**
   * Like every field here it is public and final, so other code can read the provider but can
   * never replace it after construction.
   */
  public final Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider;

  public final Provider<MoviesUseCase> moviesUseCaseProvider;

  public final Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinUseCaseProvider;

  public final Provider<UserCheckPinUseCase> userCheckPinUseCaseProvider;

  public final Provider<UserResetPinUseCase> userResetPinUseCaseProvider;

  /**
   * Stores the 27 providers without calling any of them, so building the factory creates no
   * dependency; each parameter maps one to one onto the field of the same name.
   */
  public LoginViewModel_Factory(Provider<SavedStateHandle> savedStateProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<LoginOtpPasswordUseCase> loginOtpPasswordUseCaseProvider,
      Provider<ResetTokenUseCase> resetTokenUseCaseProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider,
      Provider<GetUserInforUseCase> getUserInformationUseCaseProvider,
      Provider<ConvertTokenUseCase> convertTokenUseCaseProvider,
      Provider<GetUserPackageCheckPlanUseCase> getPackageUserUseCaseProvider,
      Provider<GetInformationQuickLoginUseCase> getInformationQuickLoginUseCaseProvider,
      Provider<LoginQrCodeTvUseCase> loginQrCodeTvUseCaseProvider,
      Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider,
      Provider<ResetPasswordOtpUseCase> resetPasswordOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<CreatePasswordUseCase> createPasswordUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<LoginChangePasswordUseCase> loginChangePasswordUseCaseProvider,
      Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider,
      Provider<LoginResendOtpUseCase> loginResendOtpUseCaseProvider,
      Provider<LoginVerifyOtpUseCase> loginVerifyOtpUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<AdsInfor> adsInforProvider,
      Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider,
      Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinUseCaseProvider,
      Provider<UserCheckPinUseCase> userCheckPinUseCaseProvider,
      Provider<UserResetPinUseCase> userResetPinUseCaseProvider) {
    // Plain assignment with no null check; a null provider is noticed only when get() dereferences
    // it.
    this.savedStateProvider = savedStateProvider;
    this.getCountryUseCaseProvider = getCountryUseCaseProvider;
    this.loginOtpPasswordUseCaseProvider = loginOtpPasswordUseCaseProvider;
    this.resetTokenUseCaseProvider = resetTokenUseCaseProvider;
    this.resendOtpUseCaseProvider = resendOtpUseCaseProvider;
    this.getUserInformationUseCaseProvider = getUserInformationUseCaseProvider;
    this.convertTokenUseCaseProvider = convertTokenUseCaseProvider;
    this.getPackageUserUseCaseProvider = getPackageUserUseCaseProvider;
    this.getInformationQuickLoginUseCaseProvider = getInformationQuickLoginUseCaseProvider;
    this.loginQrCodeTvUseCaseProvider = loginQrCodeTvUseCaseProvider;
    this.loginPhoneUseCaseProvider = loginPhoneUseCaseProvider;
    this.resetPasswordOtpUseCaseProvider = resetPasswordOtpUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.createPasswordUseCaseProvider = createPasswordUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.getNotificationUseCaseProvider = getNotificationUseCaseProvider;
    this.loginChangePasswordUseCaseProvider = loginChangePasswordUseCaseProvider;
    this.loginSendOtpUseCaseProvider = loginSendOtpUseCaseProvider;
    this.loginResendOtpUseCaseProvider = loginResendOtpUseCaseProvider;
    this.loginVerifyOtpUseCaseProvider = loginVerifyOtpUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.adsInforProvider = adsInforProvider;
    this.subscribeUserUseCaseProvider = subscribeUserUseCaseProvider;
    this.moviesUseCaseProvider = moviesUseCaseProvider;
    this.userPassManagementCreatePinUseCaseProvider = userPassManagementCreatePinUseCaseProvider;
    this.userCheckPinUseCaseProvider = userCheckPinUseCaseProvider;
    this.userResetPinUseCaseProvider = userResetPinUseCaseProvider;
  }

  /**
   * Implements Factory, so a caller can request a LoginViewModel without knowing any of its
   * dependencies.
   */
  @Override
  public LoginViewModel get() {
    // Java evaluates the 27 arguments left to right in constructor order. If one provider's get()
    // throws, the providers after it are never called and no view model is built.
    return newInstance(savedStateProvider.get(), getCountryUseCaseProvider.get(), loginOtpPasswordUseCaseProvider.get(), resetTokenUseCaseProvider.get(), resendOtpUseCaseProvider.get(), getUserInformationUseCaseProvider.get(), convertTokenUseCaseProvider.get(), getPackageUserUseCaseProvider.get(), getInformationQuickLoginUseCaseProvider.get(), loginQrCodeTvUseCaseProvider.get(), loginPhoneUseCaseProvider.get(), resetPasswordOtpUseCaseProvider.get(), verifyOtpUseCaseProvider.get(), createPasswordUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), getNotificationUseCaseProvider.get(), loginChangePasswordUseCaseProvider.get(), loginSendOtpUseCaseProvider.get(), loginResendOtpUseCaseProvider.get(), loginVerifyOtpUseCaseProvider.get(), sharedPreferencesProvider.get(), adsInforProvider.get(), subscribeUserUseCaseProvider.get(), moviesUseCaseProvider.get(), userPassManagementCreatePinUseCaseProvider.get(), userCheckPinUseCaseProvider.get(), userResetPinUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching or checks, and code that
   * holds providers can use it instead of new.
   */
  public static LoginViewModel_Factory create(Provider<SavedStateHandle> savedStateProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<LoginOtpPasswordUseCase> loginOtpPasswordUseCaseProvider,
      Provider<ResetTokenUseCase> resetTokenUseCaseProvider,
      Provider<ResendOtpUseCase> resendOtpUseCaseProvider,
      Provider<GetUserInforUseCase> getUserInformationUseCaseProvider,
      Provider<ConvertTokenUseCase> convertTokenUseCaseProvider,
      Provider<GetUserPackageCheckPlanUseCase> getPackageUserUseCaseProvider,
      Provider<GetInformationQuickLoginUseCase> getInformationQuickLoginUseCaseProvider,
      Provider<LoginQrCodeTvUseCase> loginQrCodeTvUseCaseProvider,
      Provider<LoginPhoneUseCase> loginPhoneUseCaseProvider,
      Provider<ResetPasswordOtpUseCase> resetPasswordOtpUseCaseProvider,
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<CreatePasswordUseCase> createPasswordUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider,
      Provider<LoginChangePasswordUseCase> loginChangePasswordUseCaseProvider,
      Provider<LoginSendOtpUseCase> loginSendOtpUseCaseProvider,
      Provider<LoginResendOtpUseCase> loginResendOtpUseCaseProvider,
      Provider<LoginVerifyOtpUseCase> loginVerifyOtpUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<AdsInfor> adsInforProvider,
      Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider,
      Provider<MoviesUseCase> moviesUseCaseProvider,
      Provider<UserPassManagementCreatePinUseCase> userPassManagementCreatePinUseCaseProvider,
      Provider<UserCheckPinUseCase> userCheckPinUseCaseProvider,
      Provider<UserResetPinUseCase> userResetPinUseCaseProvider) {
    // Passes the providers through in the same positional order the constructor declares.
    return new LoginViewModel_Factory(savedStateProvider, getCountryUseCaseProvider, loginOtpPasswordUseCaseProvider, resetTokenUseCaseProvider, resendOtpUseCaseProvider, getUserInformationUseCaseProvider, convertTokenUseCaseProvider, getPackageUserUseCaseProvider, getInformationQuickLoginUseCaseProvider, loginQrCodeTvUseCaseProvider, loginPhoneUseCaseProvider, resetPasswordOtpUseCaseProvider, verifyOtpUseCaseProvider, createPasswordUseCaseProvider, resetPasswordUseCaseProvider, getNotificationUseCaseProvider, loginChangePasswordUseCaseProvider, loginSendOtpUseCaseProvider, loginResendOtpUseCaseProvider, loginVerifyOtpUseCaseProvider, sharedPreferencesProvider, adsInforProvider, subscribeUserUseCaseProvider, moviesUseCaseProvider, userPassManagementCreatePinUseCaseProvider, userCheckPinUseCaseProvider, userResetPinUseCaseProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, with no provider involved, so a
   * caller can pass its own instances as long as they come in this exact order.
   */
  public static LoginViewModel newInstance(SavedStateHandle savedState,
      GetCountryUseCase getCountryUseCase, LoginOtpPasswordUseCase loginOtpPasswordUseCase,
      ResetTokenUseCase resetTokenUseCase, ResendOtpUseCase resendOtpUseCase,
      GetUserInforUseCase getUserInformationUseCase, ConvertTokenUseCase convertTokenUseCase,
      GetUserPackageCheckPlanUseCase getPackageUserUseCase,
      GetInformationQuickLoginUseCase getInformationQuickLoginUseCase,
      LoginQrCodeTvUseCase loginQrCodeTvUseCase, LoginPhoneUseCase loginPhoneUseCase,
      ResetPasswordOtpUseCase resetPasswordOtpUseCase, VerifyOtpUseCase verifyOtpUseCase,
      CreatePasswordUseCase createPasswordUseCase, ResetPasswordUseCase resetPasswordUseCase,
      GetNotificationUseCase getNotificationUseCase,
      LoginChangePasswordUseCase loginChangePasswordUseCase,
      LoginSendOtpUseCase loginSendOtpUseCase, LoginResendOtpUseCase loginResendOtpUseCase,
      LoginVerifyOtpUseCase loginVerifyOtpUseCase, SharedPreferences sharedPreferences,
      AdsInfor adsInfor, SubscribeUserUseCase subscribeUserUseCase, MoviesUseCase moviesUseCase,
      UserPassManagementCreatePinUseCase userPassManagementCreatePinUseCase,
      UserCheckPinUseCase userCheckPinUseCase, UserResetPinUseCase userResetPinUseCase) {
    // Forwards every argument unchanged; the call binds by position, not by name, so this order
    // must match LoginViewModel's constructor.
    return new LoginViewModel(savedState, getCountryUseCase, loginOtpPasswordUseCase, resetTokenUseCase, resendOtpUseCase, getUserInformationUseCase, convertTokenUseCase, getPackageUserUseCase, getInformationQuickLoginUseCase, loginQrCodeTvUseCase, loginPhoneUseCase, resetPasswordOtpUseCase, verifyOtpUseCase, createPasswordUseCase, resetPasswordUseCase, getNotificationUseCase, loginChangePasswordUseCase, loginSendOtpUseCase, loginResendOtpUseCase, loginVerifyOtpUseCase, sharedPreferences, adsInfor, subscribeUserUseCase, moviesUseCase, userPassManagementCreatePinUseCase, userCheckPinUseCase, userResetPinUseCase);
  }
}
