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

import jv.a_2;

import injection.c_2;
import injection.d_2;

public final class FeedbackLocalDataSource_Factory implements d_2<FeedbackLocalDataSource> {
  private final a_2<FeedbackDao> feedbackDaoProvider;

  private final a_2<QuestionnaireDao> questionDaoProvider;

  private final a_2<AuthUidProvider> authUidProvider;

  private final a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider;

  /**
   * Never read through its own get() here. It is only handed to c_2.a in get().
   */
  private final a_2<FeedbackHelper> feedbackHandlerProvider;

  public FeedbackLocalDataSource_Factory(a_2<FeedbackDao> feedbackDaoProvider,
      a_2<QuestionnaireDao> questionDaoProvider, a_2<AuthUidProvider> authUidProvider,
      a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      a_2<FeedbackHelper> feedbackHandlerProvider) {
    this.feedbackDaoProvider = feedbackDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.authUidProvider = authUidProvider;
    this.appInfoProvider = appInfoProvider;
    this.feedbackHandlerProvider = feedbackHandlerProvider;
  }

  public static FeedbackLocalDataSource_Factory create(a_2<FeedbackDao> feedbackDaoProvider,
      a_2<QuestionnaireDao> questionDaoProvider, a_2<AuthUidProvider> authUidProvider,
      a_2<IApp<String, Integer, Boolean, Float>> appInfoProvider,
      a_2<FeedbackHelper> feedbackHandlerProvider) {
    return new FeedbackLocalDataSource_Factory(feedbackDaoProvider, questionDaoProvider, authUidProvider, appInfoProvider, feedbackHandlerProvider);
  }

  /**
   * Takes values already resolved, despite the appInfoProvider name, which here holds an IApp
   * object rather than a provider. The helper arrives as a vu.a_2 wrapper, a different type from
   * the jv.a_2 providers stored in the fields.
   */
  public static FeedbackLocalDataSource newInstance(FeedbackDao feedbackDao,
      QuestionnaireDao questionDao, AuthUidProvider authUidProvider,
      IApp<String, Integer, Boolean, Float> appInfoProvider,
      vu.a_2<FeedbackHelper> feedbackHandler) {
    return new FeedbackLocalDataSource(feedbackDao, questionDao, authUidProvider, appInfoProvider, feedbackHandler);
  }

  @Override
  public FeedbackLocalDataSource get() {
    // The first four arguments are fetched from their providers on every call. The feedback helper
    // is not fetched: its provider goes through c_2.a, and the data source receives the resulting
    // vu.a_2 instead of a FeedbackHelper.
    return newInstance(feedbackDaoProvider.get(), questionDaoProvider.get(), authUidProvider.get(), appInfoProvider.get(), c_2.a(feedbackHandlerProvider));
  }
}
