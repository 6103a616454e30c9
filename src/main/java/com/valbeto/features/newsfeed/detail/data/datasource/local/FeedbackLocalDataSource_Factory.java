/*
 * Creates FeedbackLocalDataSource instances from five providers held since construction. create
 * and the constructor only store the providers, and nothing is resolved until get(). get() then
 * pulls the two DAOs, the auth uid provider and the app info object, and passes them to
 * newInstance. The FeedbackHelper provider is treated differently: it is not resolved in get().
 */
package com.valbeto.features.newsfeed.detail.data.datasource.local;

import appinfo.IApp;

import auth3.AuthUidProvider;

import app.feedback2.FeedbackHelper;

import app.data.feedback.FeedbackDao;
import app.data.feedback.QuestionnaireDao;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class FeedbackLocalDataSource_Factory implements Factory<FeedbackLocalDataSource> {
  private final Provider<FeedbackDao> feedbackDaoProvider;

  private final Provider<QuestionnaireDao> questionDaoProvider;

  private final Provider<AuthUidProvider> authUidProvider;

  private final Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider;

  /**
   * Never read through its own get() here. It is only handed to DoubleCheck.lazy in get().
   */
  private final Provider<FeedbackHelper> feedbackHandlerProvider;

  public FeedbackLocalDataSource_Factory(Provider<FeedbackDao> feedbackDaoProvider,
      Provider<QuestionnaireDao> questionDaoProvider, Provider<AuthUidProvider> authUidProvider,
      Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      Provider<FeedbackHelper> feedbackHandlerProvider) {
    this.feedbackDaoProvider = feedbackDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.authUidProvider = authUidProvider;
    this.appInfoProvider = appInfoProvider;
    this.feedbackHandlerProvider = feedbackHandlerProvider;
  }

  public static FeedbackLocalDataSource_Factory create(Provider<FeedbackDao> feedbackDaoProvider,
      Provider<QuestionnaireDao> questionDaoProvider, Provider<AuthUidProvider> authUidProvider,
      Provider<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      Provider<FeedbackHelper> feedbackHandlerProvider) {
    return new FeedbackLocalDataSource_Factory(feedbackDaoProvider, questionDaoProvider, authUidProvider, appInfoProvider, feedbackHandlerProvider);
  }

  /**
   * Takes values already resolved, despite the appInfoProvider name, which here holds an IApp
   * object rather than a provider. The helper arrives as a Lazy wrapper, a different type from
   * the Provider providers stored in the fields.
   */
  public static FeedbackLocalDataSource newInstance(FeedbackDao feedbackDao,
      QuestionnaireDao questionDao, AuthUidProvider authUidProvider,
      IApp<String, Integer, Boolean, Float> appInfoProvider,
      dagger.Lazy<FeedbackHelper> feedbackHandler) {
    return new FeedbackLocalDataSource(feedbackDao, questionDao, authUidProvider, appInfoProvider, feedbackHandler);
  }

  @Override
  public FeedbackLocalDataSource get() {
    // The first four arguments are fetched from their providers on every call. The feedback helper
    // is not fetched: its provider goes through DoubleCheck.lazy, and the data source receives the resulting
    // Lazy instead of a FeedbackHelper.
    return newInstance(feedbackDaoProvider.get(), questionDaoProvider.get(), authUidProvider.get(), appInfoProvider.get(), DoubleCheck.lazy(feedbackHandlerProvider));
  }
}
